/*
 * Builds a QR watermark for the share screen from the share url and the activity card's company
 * name, contact way and QR code, then posts a non-null result to the main thread.
 */
package com.brivirel.material;

import com.zenvarix.uicomp.utils.MainThreadUtils;

import app.clicklistener2.StringResources;
import app.util.WatermarkUtils;

final class MaterialShareQrTask implements Runnable {
    final MaterialShareActivity activity;
    final String shareUrl;

    MaterialShareQrTask(MaterialShareActivity materialShareActivity, String str) {
        this.activity = materialShareActivity;
        this.shareUrl = str;
    }

    @Override
    public final void run() {
        String buildQrWatermark = WatermarkUtils.buildQrWatermark(this.shareUrl, this.activity.card.contactCompanyName, this.activity.card.contactWay, this.activity.card.qrCode, this.activity.getString(StringResources.customer_qr_code_hint));
        // A null result posts nothing, so the dismiss and cover steps of the save task never run.
        if (buildQrWatermark != null) {
            MainThreadUtils.runOnMainThread(new MaterialShareQrSaveTask(this, buildQrWatermark));
        }
    }
}
