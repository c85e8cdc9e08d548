/*
 * Runnable posted after a failed serial-number lookup; it clears the scan overlay, then resumes
 * scanning on the same activity.
 */
package com.brarofen.abroad.ui.scan;

import camera.ScanController;

public final class ScanRetryTask implements Runnable {
    public final ScanSnCallback task;

    @Override
    public final void run() {
        ScanSnCallback scanSnCallback = this.task;
        scanSnCallback.activity.resetScanOverlay();
        ((ScanController) scanSnCallback.activity.getOptionsBuilder()).resumeScan();
    }

    public ScanRetryTask(ScanSnCallback scanSnCallback) {
        this.task = scanSnCallback;
    }
}
