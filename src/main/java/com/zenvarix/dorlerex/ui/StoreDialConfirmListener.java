/*
 * Opens the system dialer with the store's phone number filled in when the call dialog is
 * confirmed, then closes callDialog.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.net.Uri;

import app.common.StringUtils;

import com.zenvarix.dialog.CallBuyerDialog;

final class StoreDialConfirmListener implements CallBuyerDialog.CallBuyerListener {

    final StoreDetailActivity activity;
    final String phone;

    StoreDialConfirmListener(StoreDetailActivity context, String phoneNo) {
        this.activity = context;
        this.phone = phoneNo;
    }

    @Override
    public final void onCallBuyer() {
        // Example: phone 12345 becomes the URI tel:12345. ACTION_DIAL only shows the number and
        // places no call.
        Intent i = new Intent("android.intent.action.DIAL", Uri.parse(StringUtils.newBuilder("tel:").append(phone).toString()));
        try {
            activity.startActivity(i);
        } catch (Exception e) {
            // A failed launch shows a fixed toast instead of crashing, and the dialog below is
            // dismissed either way.
            activity.showToastMessage("无法调用拨号软件", false);
        }
        activity.callDialog.dismiss();
    }

    @Override
    public final void onDismiss() {
    }
}
