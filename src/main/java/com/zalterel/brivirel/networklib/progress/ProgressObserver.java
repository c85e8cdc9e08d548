/*
 * Copies progress and total out of a ProgressEvent when notified, then posts onProgress to the
 * main looper. Queued values can't change through later updates, and arguments that are not
 * ProgressEvent are ignored.
 */
package com.zalterel.brivirel.networklib.progress;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

public abstract class ProgressObserver implements Observer {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ProgressEvent) {
            final long progress = ((ProgressEvent) arg).progress;
            final long total = ((ProgressEvent) arg).total;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onProgress(progress, total);
                }
            });
        }
    }

    public abstract void onProgress(long progress, long total);
}
