/*
 * Posted 3000 ms after a fetched record did not match the serial; resumes decoding unless the
 * activity has started finishing in the meantime.
 */
package com.zenvarix.customer.ui;

final class ResultRetryRunnable implements Runnable {
    private final OutStoreRecordFetchCallback handler;

    ResultRetryRunnable(OutStoreRecordFetchCallback handler) {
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
