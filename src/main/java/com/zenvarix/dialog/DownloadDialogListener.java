/*
 * Connects a file-download task to its progress dialog. It turns progress callbacks into a
 * percentage on the dialog. On completion it shows 100 percent, passes the save path to the
 * dialog's listener and then dismisses the dialog. On error it dismisses the dialog without
 * notifying the listener. The pending, paused and warn events are deliberately left empty.
 */
package com.zenvarix.dialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

final class DownloadDialogListener extends FileDownloadListener {
    final DownloadProgressDialog dialog;

    @Override
    protected final void completed(BaseDownloadTask task) {
        // Forces the bar to 100 so it ends full even if the last progress callback stopped short.
        dialog.setProgressPercent(100);
        if (dialog.listener != null) {
            dialog.listener.onDownloaded(dialog.savePath);
        }
        dialog.dismiss();
    }

    @Override
    protected final void error(BaseDownloadTask task, Throwable throwable) {
        // The state-loss variant lets the dialog close even after the host has saved its state.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    protected final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        com.twitter.sdk.android.core.models.AppHelper.logD("SydeTroDownloadProgressDialog", "soFarBytes: " + soFarBytes + " totalBytes:" + totalBytes);
        // The math is done in float so a fraction survives: 512 of 2048 bytes gives 0.25 × 100 =
        // 25 percent. Integer division would give 0 until the end.
        dialog.setProgressPercent((int)((float)soFarBytes / (float)totalBytes * 100));
    }

    @Override
    protected final void warn(BaseDownloadTask task) {
    }

    DownloadDialogListener(DownloadProgressDialog downloadProgressDialog) {
        dialog = downloadProgressDialog;
    }
}
