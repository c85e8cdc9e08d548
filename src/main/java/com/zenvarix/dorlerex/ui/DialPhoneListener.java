/*
 * Opens the phone dialer with the given number when the call option of the call dialog is chosen,
 * then closes that dialog.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.net.Uri;

import com.zenvarix.dialog.CallBuyerDialog;

import app.res9.StringResources;

final class DialPhoneListener implements CallBuyerDialog.CallBuyerListener {
    final EmployeeDetailActivity activity;
    final String phoneNumber;
    final CallBuyerDialog dialog;

    DialPhoneListener(EmployeeDetailActivity activity, String phoneNumber, CallBuyerDialog dialog) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.dialog = dialog;
    }

    @Override
    public void onCallBuyer() {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        try {
            activity.startActivity(dialIntent);
        } catch (Exception e) {
            activity.showToastResource(StringResources.str_unable_to_call_the_dialing_software, false);
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {

    }
}
