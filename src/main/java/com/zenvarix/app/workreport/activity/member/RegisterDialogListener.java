/*
 * Confirm handler for the member-not-found dialog built in QueryMemberCallback. It opens
 * registration from the search activity and then dismisses the dialog; cancel takes no action.
 */
package com.zenvarix.app.workreport.activity.member;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class RegisterDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final QueryMemberCallback outerCallback;

    RegisterDialogListener(QueryMemberCallback callback, CommonTwoButtonDialog dialog) {
        outerCallback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirmClick() {
        Intent intent = new Intent(outerCallback.activity, RegisterMemberAct.class);
        outerCallback.activity.startActivity(intent);
        // The dialog is dismissed after the start call, so it is already gone when the user comes
        // back to the search screen.
        dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
    }

    final CommonTwoButtonDialog dialog;
}
