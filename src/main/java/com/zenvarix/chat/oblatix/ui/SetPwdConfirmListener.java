/*
 * Dialog listener for forgetPwdDialog. Cancel shows the password dialog again. Confirm opens
 * SetPwdActivity with set-pwd type 1 under request code 1 and dismisses forgetPwdDialog.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SetPwdConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final RedPacketBaseActivity outerActivity;

    SetPwdConfirmListener(RedPacketBaseActivity rbpa) {
        this.outerActivity = rbpa;
    }

    public final void onCancelClick() {
        outerActivity.showPwdDialog();
    }

    public final void onConfirmClick() {
        Intent intent = new Intent(outerActivity, SetPwdActivity.class);
        intent.putExtra("intent_set_pwd_type", 1);
        outerActivity.startActivityForResult(intent, 1);
        outerActivity.forgetPwdDialog.dismiss();
    }
}
