/*
 * Holds one task's event with a fixed total. Each setData overwrites the progress and notifies
 * with that same object, and when done is true it detaches all observers.
 */
package com.zalterel.brivirel.networklib.progress;

import java.util.Observable;

/**
 * 每个文件的观察者用于传递这个文件的上传进度
 *
 */
public class ProgressObservable extends Observable {

    private ProgressEvent progressEvent = new ProgressEvent();

    public ProgressObservable(long total) {
        progressEvent.total = total;
    }

    /**
     * 设置进度
     *
     * @param progress
     * @param done
     */
    public void setData(long progress, boolean done) {
        progressEvent.progress = progress;
        setChanged();
        notifyObservers(progressEvent);
        if (done) {
            this.deleteObservers();
        }
    }

    public ProgressEvent getData() {
        return progressEvent;
    }
}
