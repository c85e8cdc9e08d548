package com.zenvarix.dialog;

final class DownloadDialogListener extends bf.i_2 {
    final DownloadProgressDialog dialog;

    @Override
    protected final void b(bf.a_2 task) {
        // Forces 100% whatever byte count was last reported. The listener is optional, and the
        // dialog closes after it runs.
        dialog.setProgressPercent(100);
        if (dialog.listener != null) {
            dialog.listener.onDownloaded(dialog.savePath);
        }
        dialog.dismiss();
    }

    @Override
    protected final void d(bf.a_2 task, Throwable throwable) {
    }

    @Override
    protected final void e() {
    }

    @Override
    protected final void f() {
    }

    @Override
    protected final void g(int soFarBytes, int totalBytes) {
        com.twitter.sdk.android.core.models.n_2.z("SydeTroDownloadProgressDialog", "soFarBytes: " + soFarBytes + " totalBytes:" + totalBytes);
        // Example: 512 of 2048 bytes gives 25. With totalBytes 0 the result is NaN or Infinity,
        // which the cast turns into 0 or Integer.MAX_VALUE.
        dialog.setProgressPercent((int)((float)soFarBytes / (float)totalBytes * 100));
    }

    @Override
    protected final void j() {
    }

    DownloadDialogListener(DownloadProgressDialog downloadProgressDialog) {
        dialog = downloadProgressDialog;
    }
}
