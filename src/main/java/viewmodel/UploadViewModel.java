package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * An upload's state, shared by the screen that uploads and its progress dialog: 0 while it runs,
 * 1 when it succeeded, 2 when it failed; and its progress in percent.
 */
public class UploadViewModel extends ViewModel {
    public final MutableLiveData<Integer> uploadState = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> uploadProgress = new MutableLiveData<>(0);
}
