/*
 * Builds a QR watermark picture for the given text from the detail activity's card (company name,
 * contact way, QR code) and a hint string, then passes the picture's path to the activity's
 * handler as message 19. The card must be non-null when run executes. If no path comes back or the
 * handler is null, no message is sent.
 */
package com.brivirel.material;

import android.os.Message;

import app.util.WatermarkUtils;
import app.clicklistener2.StringResources;

final class MaterialDetailShareRunnable implements Runnable {
    final MaterialDetailActivity detailActivity;
    final String text;

    MaterialDetailShareRunnable(MaterialDetailActivity detailActivity, String text) {
        this.detailActivity = detailActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        String picturePath = WatermarkUtils.buildQrWatermark(this.text, this.detailActivity.card.contactCompanyName, this.detailActivity.card.contactWay, this.detailActivity.card.qrCode, this.detailActivity.getString(StringResources.customer_qr_code_hint));
        if (picturePath != null && this.detailActivity.handler != null) {
            Message message = Message.obtain();
            message.obj = picturePath;
            message.what = 19;
            this.detailActivity.handler.sendMessage(message);
        }
    }


}
