/*
 * Runnable posted after a failed meeting check-in; it clears the scan overlay first and then
 * resumes the scanner of the activity the callback holds.
 */
package com.brarofen.abroad.ui.scan;

import camera.ScanController;

public final class MeetingRetryTask implements Runnable {
    public final MeetingCheckInCallback task;

    @Override
    public final void run() {
        MeetingCheckInCallback meetingCheckInCallback = this.task;
        meetingCheckInCallback.activity.resetScanOverlay();
        ((ScanController) meetingCheckInCallback.activity.getOptionsBuilder()).resumeScan();
    }

    public MeetingRetryTask(MeetingCheckInCallback meetingCheckInCallback) {
        this.task = meetingCheckInCallback;
    }
}
