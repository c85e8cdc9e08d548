/*
 * Handles the two buttons of the label view's permission dialog. Cancel only closes it; confirm
 * closes it, then opens the system location source settings and hands the return to
 * LocationSettingsResultHandler.
 */
package com.zenvarix.wedgit;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.result.ActivityResultHelper;

final class LocationLabelConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final LocationLabelView labelView;

    LocationLabelConfirmListener(LocationLabelView locationLabelView) {
        this.labelView = locationLabelView;
    }

    @Override
    public void onCancelClick() {
        this.labelView.permissionDialog.dismiss();
    }

    @Override
    public void onConfirmClick() {
        this.labelView.permissionDialog.dismiss();
        // The view's context must be a FragmentActivity or this cast throws; request code 1 tags
        // the launch.
        ActivityResultHelper.with((FragmentActivity) this.labelView.getContext()).startForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1, new LocationSettingsResultHandler(this));
    }
}
