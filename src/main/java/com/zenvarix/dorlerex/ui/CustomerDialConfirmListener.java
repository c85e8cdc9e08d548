/*
 * When the user confirms a call from the CustomerHomePageAct dialog, opens the system dialer with
 * the stored phone number filled in; dismissing the dialog needs no action.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.net.Uri;

import app.common.StringUtils;
import app.res9.StringResources;

import com.zenvarix.dialog.CallBuyerDialog;

final class CustomerDialConfirmListener implements CallBuyerDialog.CallBuyerListener {

    final CustomerHomePageAct activity;
    final String phone;

    CustomerDialConfirmListener(CustomerHomePageAct context, String phoneNo) {
        this.activity = context;
        this.phone = phoneNo;
    }

    @Override
    public final void onCallBuyer() {
        // ACTION_DIAL only fills in the number and places no call. For phone 12345 the URI is
        // tel:12345.
        Intent i = new Intent("android.intent.action.DIAL", Uri.parse(StringUtils.newBuilder("tel:").append(phone).toString()));
        try {
            activity.startActivity(i);
        } catch (Exception e) {
            // Any launch failure, such as no installed app handling the intent, becomes a short
            // toast instead of a crash.
            activity.showToastResource(StringResources.str_unable_to_call_the_dialing_software, false);
        }
    }

    @Override
    public final void onDismiss() {
    }
}
