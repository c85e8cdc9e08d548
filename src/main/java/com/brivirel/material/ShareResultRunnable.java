/*
 * Applies a share dialog result on the main thread: with the flag set the path goes to the
 * saved-image handler, otherwise the url and path go to the QR code save step.
 */
package com.brivirel.material;

final class ShareResultRunnable implements Runnable {
    final ShareDialogCallback callback;
    final boolean imgshare;
    final String path;
    final String url;

    ShareResultRunnable(ShareDialogCallback shareDialogCallback, boolean z, String str, String str2) {
        this.callback = shareDialogCallback;
        this.imgshare = z;
        this.path = str;
        this.url = str2;
    }

    @Override
    public final void run() {
        if (this.imgshare) {
            this.callback.activity.onImageSaved(this.path);
        } else {
            this.callback.activity.saveQrCodeImage(this.url, this.path);
        }
    }
}
