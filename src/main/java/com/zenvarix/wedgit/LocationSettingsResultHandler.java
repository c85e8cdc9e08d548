/*
 * Runs when the user comes back from the location settings screen. It calls locate on the label
 * view only if PermissionUtil reports the permission granted, and otherwise does nothing.
 */
package com.zenvarix.wedgit;

import app.util.PermissionUtil;

import android.content.Intent;

import app.result.ActivityResultHelper;

public final class LocationSettingsResultHandler implements ActivityResultHelper.ActivityResultCallback {
    public final LocationLabelConfirmListener confirmListener;

    public LocationSettingsResultHandler(LocationLabelConfirmListener locationLabelConfirmListener) {
        this.confirmListener = locationLabelConfirmListener;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        LocationLabelConfirmListener locationLabelConfirmListener = this.confirmListener;
        // The result code and intent are ignored; the decision rests on the permission check made
        // after the return.
        if (PermissionUtil.hasPermission(locationLabelConfirmListener.labelView.getContext())) {
            locationLabelConfirmListener.labelView.locate();
        }
    }
}
