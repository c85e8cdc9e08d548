/*
 * Runs on a pool thread and passes the image at shareUrl, the activity card's company name,
 * contact way and QR code, and a hint string to WatermarkUtils.buildQrWatermark. It then hands the
 * returned path to QrCodeCallback on the main thread. activity.card must be non-null when run
 * executes.
 */
package com.brivirel.material;

import app.clicklistener2.StringResources;
import app.util.WatermarkUtils;
import com.zenvarix.uicomp.utils.MainThreadUtils;

final class QrCodeTask implements Runnable {
    final MaterialShareActivity activity;
    final String shareUrl;
    final String key;

    @Override
    public final void run() {
        String result = WatermarkUtils.buildQrWatermark(
                shareUrl,
                this.activity.card.contactCompanyName,
                this.activity.card.contactWay,
                this.activity.card.qrCode,
                this.activity.getString(StringResources.customer_qr_code_hint)
        );
        MainThreadUtils.runOnMainThread(new QrCodeCallback(this, result));
    }

    QrCodeTask(MaterialShareActivity activity, String shareUrl, String key) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.key = key;
    }
}
