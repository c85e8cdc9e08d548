/*
 * Posted 800 ms after a fetched record matched the serial; resumes decoding unless the activity
 * has started finishing in the meantime.
 */
package com.zenvarix.customer.ui;

final class ResultReadyRunnable implements Runnable {
    private final OutStoreRecordFetchCallback handler;

    ResultReadyRunnable(OutStoreRecordFetchCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.isFinishing()) {
            return;
        }
        handler.activity.resumeDecoding();
    }
}
