/*
 * Listener for the CallBuyerDialog opened from ApprovalDetailFragment. Choosing to call opens the
 * dialer with a tel: URI built from the number, and ACTION_DIAL only prefills it. If starting the
 * activity throws, for example when no app handles the intent, a toast is shown instead. The
 * dialog is dismissed in both cases. onDismiss does nothing.
 */
package app.contract;

import android.content.Intent;
import android.net.Uri;

import app.common.StringUtils;
import com.zenvarix.dialog.CallBuyerDialog;

final class PhoneDialListener implements CallBuyerDialog.CallBuyerListener {

    final ApprovalDetailFragment fragment;
    final CallBuyerDialog dialog;
    final String phoneNumber;

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCallBuyer() {
        Intent intent = new Intent(
                "android.intent.action.DIAL",
                Uri.parse(StringUtils.newBuilder("tel:").append(phoneNumber).toString())
        );
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            fragment.showToastText("无法调用拨号软件", false);
        }
        // Runs after both the success and the caught-failure paths, so the dialog closes either
        // way.
        dialog.dismiss();
    }

    PhoneDialListener(ApprovalDetailFragment fragment, String phoneNumber, CallBuyerDialog
            callBuyerDialog) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.dialog = callBuyerDialog;
    }
}
