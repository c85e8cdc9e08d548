/*
 * Posted after a successful feedback send, it finishes the feedback screen and kills the process,
 * unless the screen is already finishing.
 */
package com.sydetro.detector.crash;

import android.os.Process;

final class CrashFinishRunnable implements Runnable {
    final FeedbackCallback callback;

    @Override
    public final void run() {
        if (!callback.activity.isFinishing()) {
            callback.activity.finish();
            Process.killProcess(Process.myPid());
        }
    }

    CrashFinishRunnable(FeedbackCallback callback) {
        this.callback = callback;
    }
}
