package com.zenvarix.app.workreport.activity.member;

import scan.ScanDelegate;

/**
 * Posted to resume scanning for the ScanResultCallback's activity.
 */
public final class RefreshRunnable implements Runnable {
    public final ScanMemberQrCodeAct.ScanResultCallback holder;

    @Override
    public final void run() {
        // The stored result is cleared before scanning resumes. The delegate must be a
        // ScanDelegate or the cast throws.
        holder.activity.resetScanResult();
        ((ScanDelegate)holder.activity.getScanDelegate()).resumeScan();
    }

    public RefreshRunnable(ScanMemberQrCodeAct.ScanResultCallback holder) {
        this.holder = holder;
    }
}
