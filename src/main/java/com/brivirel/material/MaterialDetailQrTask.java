/*
 * Builds a QR watermark from the given url and the activity card's company name, contact way, QR
 * code and hint string, saves a non-null result to the gallery, then sends message code 18 to the
 * activity's handler.
 */
package com.brivirel.material;

import android.os.Message;

import app.core.ImageUtils;
import app.clicklistener2.StringResources;
import app.util.WatermarkUtils;

final class MaterialDetailQrTask implements Runnable {
    final MaterialDetailActivity activity;
    final String url;
    final String path;

    MaterialDetailQrTask(MaterialDetailActivity materialDetailActivity, String str, String str2) {
        this.activity = materialDetailActivity;
        this.url = str;
        this.path = str2;
    }

    @Override
    public final void run() {
        String buildQrWatermark = WatermarkUtils.buildQrWatermark(this.url, this.activity.card.contactCompanyName, this.activity.card.contactWay, this.activity.card.qrCode, this.activity.getString(StringResources.customer_qr_code_hint));
        // A null result stops here: nothing is saved and no message is sent.
        if (buildQrWatermark != null) {
            ImageUtils.saveImageToGallery(this.activity.getApplication(), buildQrWatermark);
            if (this.activity.handler != null) {
                Message obtain = Message.obtain();
                // The message carries the path given to the constructor, not the string just
                // built.
                obtain.obj = this.path;
                obtain.what = 18;
                this.activity.handler.sendMessage(obtain);
            }
        }
    }
}
