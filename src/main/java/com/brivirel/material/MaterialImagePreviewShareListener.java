/*
 * After a successful share from the image preview, asks the server to raise the material's share
 * count and posts an ExposureEvent for the same material number on the default EventBus; a
 * cancelled share does nothing.
 */
package com.brivirel.material;

import app.material.MaterialApiClient;
import org.greenrobot.eventbus.EventBus;
import event.ExposureEvent;
import app.dialog2.ShareDialog;

final class MaterialImagePreviewShareListener implements ShareDialog.ShareListener {
    final MaterialImagePreviewActivity activity;

    MaterialImagePreviewShareListener(MaterialImagePreviewActivity materialImagePreviewActivity) {
        this.activity = materialImagePreviewActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        MaterialImagePreviewActivity materialImagePreviewActivity = this.activity;
        String materialNo = materialImagePreviewActivity.materialNo;
        // The reply goes to the refresh callback, which forwards it to the activity's share info
        // handler; the 0 argument is passed as is.
        materialImagePreviewActivity.doNetRequest(MaterialApiClient.getInstance().getService().updateShareCount(materialNo), 0, new MaterialImagePreviewRefreshCallback(materialImagePreviewActivity));
        EventBus.getDefault().post(new ExposureEvent(this.activity.materialNo, true));
    }
}
