/*
 * Runnable bound to a photo scan task that closes the activity dialog and passes the text of the
 * first scan result to the scan view.
 */
package com.zenvarix.app.integral.activity;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

import java.util.List;

public final class ScanResultRunnable implements Runnable {
    public final NewIntegralScanActivity.PhotoScanTask owner;
    public final List results;

    public ScanResultRunnable(NewIntegralScanActivity.PhotoScanTask task, List list) {
        this.owner = task;
        this.results = list;
    }

    @Override
    public final void run() {
        NewIntegralScanActivity.PhotoScanTask task = this.owner;
        List list = this.results;
        task.activity.dismissDialog();
        // Element 0 is read unconditionally, so the list must hold at least one result; any later
        // results are ignored.
        task.activity.scanView.showScanResults(new String[]{((MPScanResult) list.get(0)).getText()});
    }
}
