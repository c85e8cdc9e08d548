/*
 * Second step of the share QR flow, run on the main thread: closes the share activity's loading
 * dialog, then shows the blurred cover using the string the QR task built, held in shareUrl.
 */
package com.brivirel.material;

public final class MaterialShareQrSaveTask implements Runnable {
    public final MaterialShareQrTask shareTask;
    public final String shareUrl;

    public MaterialShareQrSaveTask(MaterialShareQrTask materialShareQrTask, String str) {
        this.shareTask = materialShareQrTask;
        this.shareUrl = str;
    }

    @Override
    public final void run() {
        MaterialShareQrTask materialShareQrTask = this.shareTask;
        String str = this.shareUrl;
        materialShareQrTask.activity.dismissLoadingDialog();
        materialShareQrTask.activity.showBlurredCover(str);
    }
}
