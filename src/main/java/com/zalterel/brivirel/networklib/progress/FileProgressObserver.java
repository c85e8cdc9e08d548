/*
 * Republishes the combined progress of all source events as one reused event whenever any source
 * notifies.
 */
package com.zalterel.brivirel.networklib.progress;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 发布当前所有任务之和
 *
 */
public class FileProgressObserver extends Observable implements Observer {

    private long progress;

    private ProgressEvent progressEvent = new ProgressEvent();

    private List<ProgressEvent> mSources;

    FileProgressObserver(List<ProgressEvent> sources) {
        mSources = sources;
    }

    @Override
    public void update(Observable o, Object arg) {

        if (null == mSources) {
            return;
        }

        // 获得任务总大小
        if (progressEvent.total == 0) {
            // The total is summed only while it is still zero. Sources of 100 and 300 give 400,
            // and progress values of 50 and 300 then publish 350 of 400.
            for (ProgressEvent source : mSources) {
                progressEvent.total += source.total;
            }
        }
        // 当前进度
        progress = 0;
        for (ProgressEvent source : mSources) {
            progress += source.progress;
        }

        progressEvent.progress = progress;

        setChanged();
        notifyObservers(progressEvent);
    }
}
