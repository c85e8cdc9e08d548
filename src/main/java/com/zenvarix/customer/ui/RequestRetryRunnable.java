/*
 * Posted 3000 ms after a failed record fetch; calls resumeDecoding on the callback's activity
 * unless that activity is already finishing.
 */
package com.zenvarix.customer.ui;

final class RequestRetryRunnable implements Runnable {
    private final OutStoreRecordFetchCallback handler;

    RequestRetryRunnable(OutStoreRecordFetchCallback handler) {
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
