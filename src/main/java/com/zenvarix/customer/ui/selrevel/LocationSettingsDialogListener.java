/*
 * Handles ScanPurchaseAct's locationDialog: confirm opens the system location source settings
 * screen and then dismisses the dialog; cancel leaves both the dialog and the activity untouched.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class LocationSettingsDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ScanPurchaseAct activity;

    @Override
    public final void onConfirmClick() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
        this.activity.locationDialog.dismiss();
    }

    LocationSettingsDialogListener(ScanPurchaseAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {

    }

}
