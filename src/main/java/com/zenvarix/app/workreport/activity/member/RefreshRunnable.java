package com.zenvarix.app.workreport.activity.member;

import camera.ScanController;

/**
 * Posted to resume scanning on the member scan screen.
 */
public final class RefreshRunnable implements Runnable {
    public final ScanMemberQrCodeAct activity;

    @Override
    public final void run() {
        // The stored result is cleared before scanning resumes. The scanner must be a
        // ScanController or the cast throws.
        activity.showScanning();
        ((ScanController)activity.getOptionsBuilder()).resumeScan();
    }

    public RefreshRunnable(ScanMemberQrCodeAct activity) {
        this.activity = activity;
    }
}
