/*
 * Delayed task posted by StoreRecordDetailCallback.onFail. When run, it resumes decoding in that
 * callback's activity unless the activity is finishing.
 */
package com.zenvarix.customer.ui;

final class RetryLoadRunnable implements Runnable {
    final StoreRecordDetailCallback host;

    @Override
    public void run() {
        if (host.activity.isFinishing()) return;
        host.activity.resumeDecoding();
    }

    RetryLoadRunnable(StoreRecordDetailCallback host) {
        this.host = host;
    }
}
