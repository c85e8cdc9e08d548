/*
 * Runnable bound to a photo scan task that closes the task's activity dialog and then shows a
 * barcode-not-recognized toast through the application context.
 */
package com.zenvarix.app.integral.activity;

import app.resource.StringResources;
import app.util.ToastUtils;

import android.content.Context;

public final class BarcodeNotRecognizedToast implements Runnable {
    public final NewIntegralScanActivity.PhotoScanTask owner;

    public BarcodeNotRecognizedToast(NewIntegralScanActivity.PhotoScanTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        NewIntegralScanActivity.PhotoScanTask task = this.owner;
        task.activity.dismissDialog();
        Context context = task.activity;
        // The toast is skipped when the resource id is 0, but the dialog has already been
        // dismissed by then.
        int messageId = StringResources.str_barcode_not_recognized_in_photo;
        if (messageId != 0) {
            ToastUtils.show(context.getApplicationContext(), messageId, false);
        }
    }
}
