/*
 * Dialog listener for freezeDialog. Cancel does nothing. Confirm opens SetPwdActivity with set-pwd
 * type 1 under request code 1, then dismisses freezeDialog.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SetPwdCancelListener implements CommonTwoButtonDialog.CommonDialogListener {
    final RedPacketBaseActivity outerActivity;

    SetPwdCancelListener(RedPacketBaseActivity rbpa) {
        this.outerActivity = rbpa;
    }

    public final void onCancelClick() {
    }

    public final void onConfirmClick() {
        Intent intent = new Intent(outerActivity, SetPwdActivity.class);
        intent.putExtra("intent_set_pwd_type", 1);
        outerActivity.startActivityForResult(intent,1);
        outerActivity.freezeDialog.dismiss();
    }
}
