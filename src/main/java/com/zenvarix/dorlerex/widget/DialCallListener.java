/*
 * A CallBuyerDialog callback that opens the system dialer with the number filled in, then
 * dismisses the owning StoreInfoView's dialog.
 */
package com.zenvarix.dorlerex.widget;

import app.util.ToastUtils;

import android.content.Intent;
import android.net.Uri;

import com.zenvarix.dialog.CallBuyerDialog;

import app.common.StringUtils;

/**
 * 调用拨号软件
 */
final class DialCallListener implements CallBuyerDialog.CallBuyerListener {
    final StoreInfoView storeInfoView;
    final String phoneNumber;

    @Override
    public final void onCallBuyer() {
        // ACTION_DIAL only shows the number; the user still places the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(StringUtils.newBuilder("tel:").append(phoneNumber).toString()));
        try {
            storeInfoView.getContext().startActivity(dialIntent);
        } catch (Exception e) {
            ToastUtils.showToast(storeInfoView.getContext(), "无法调用拨号软件", false);
        }
        // This runs whether or not the dialer started, so the dialog always closes.
        storeInfoView.contactDialog.dismiss();
    }

    @Override
    public final void onDismiss() {

    }

    DialCallListener(StoreInfoView storeInfoView, String phoneNumber) {
        this.storeInfoView = storeInfoView;
        this.phoneNumber = phoneNumber;
    }
}
