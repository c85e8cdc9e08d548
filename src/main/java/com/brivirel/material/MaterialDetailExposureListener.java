/*
 * Reacts to the end of a share dialog by adding one exposure to the current material, showing the
 * new count and reporting the share through the activity.
 */
package com.brivirel.material;

import app.dialog2.ShareDialog;

final class MaterialDetailExposureListener implements ShareDialog.ShareListener {
    final MaterialDetailActivity activity;

    MaterialDetailExposureListener(MaterialDetailActivity materialDetailActivity) {
        this.activity = materialDetailActivity;
    }

    @Override
    public final void onSuccess() {
        this.activity.material.exposureNum = this.activity.material.exposureNum + 1;
        this.activity.downloadNumView.setText(String.valueOf(this.activity.material.exposureNum));
        MaterialDetailActivity.reportShare(this.activity);
    }

    /**
     * Cancelling runs the same three steps as success, so the count goes up by one however the
     * dialog ends; for example 4 becomes 5 either way.
     */
    @Override
    public final void onCancel() {
        this.activity.material.exposureNum = this.activity.material.exposureNum + 1;
        this.activity.downloadNumView.setText(String.valueOf(this.activity.material.exposureNum));
        MaterialDetailActivity.reportShare(this.activity);
    }
}
