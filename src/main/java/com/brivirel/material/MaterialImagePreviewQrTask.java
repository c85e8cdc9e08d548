/*
 * Builds a QR watermark for one preview image from its url and the activity's card data, then
 * reports the outcome to the activity's message handler with the built string and the image
 * position.
 */
package com.brivirel.material;

import android.os.Message;

import app.clicklistener2.StringResources;
import app.util.WatermarkUtils;

final class MaterialImagePreviewQrTask implements Runnable {
    final MaterialImagePreviewActivity activity;
    final String url;
    final int position;
    final boolean isSave;

    /**
     * isSave picks between the save flow and the copy flow; position travels back to the handler
     * in arg1.
     */
    MaterialImagePreviewQrTask(MaterialImagePreviewActivity materialImagePreviewActivity, String str, int i, boolean z) {
        this.activity = materialImagePreviewActivity;
        this.url = str;
        this.position = i;
        this.isSave = z;
    }

    @Override
    public final void run() {
        String buildQrWatermark = WatermarkUtils.buildQrWatermark(this.url, this.activity.cardData.contactCompanyName, this.activity.cardData.contactWay, this.activity.cardData.qrCode, this.activity.getString(StringResources.customer_qr_code_hint));
        Message obtain2 = Message.obtain();
        obtain2.obj = buildQrWatermark;
        obtain2.arg1 = this.position;
        // Three outcomes: the copy flow with a result copies it to the clipboard and sends code
        // 24; the save flow sends code 25 whatever the result, even null; the copy flow with a
        // null result sends code 26.
        if (!this.isSave && buildQrWatermark != null) {
            this.activity.copyToClipboard(buildQrWatermark);
            if (this.activity.messageHandler != null) {
                obtain2.what = 24;
                this.activity.messageHandler.sendMessage(obtain2);
            }
        } else if (this.isSave) {
            if (this.activity.messageHandler != null) {
                obtain2.what = 25;
                this.activity.messageHandler.sendMessage(obtain2);
            }
        } else if (this.activity.messageHandler != null) {
            obtain2.what = 26;
            this.activity.messageHandler.sendMessage(obtain2);
        }
    }
}
