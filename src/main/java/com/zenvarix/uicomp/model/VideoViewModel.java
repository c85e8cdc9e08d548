package com.zenvarix.uicomp.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the video player screen: whether saving the video to the album is under way (true
 * while its download runs).
 */
public class VideoViewModel extends ViewModel {
    private final MutableLiveData<Boolean> saveStatus = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> getSaveStatus() {
        return saveStatus;
    }
}
