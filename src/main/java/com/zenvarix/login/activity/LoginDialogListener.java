/*
 * Confirm handler for the login screen's freeze dialog. It dismisses the dialog, reads the
 * username and password fields through FieldText.trimmed, and passes both with the activity to
 * ActivityLogin.loginUnfreeze; cancel does nothing.
 */
package com.zenvarix.login.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class LoginDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ActivityLogin loginActivity;

    LoginDialogListener(ActivityLogin activityLogin) {
        this.loginActivity = activityLogin;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.loginActivity.freezeDialog.dismiss();
        ActivityLogin activityLogin = this.loginActivity;
        String userName = com.airbnb.lottie.parser.moshi.FieldText.trimmed(activityLogin.userNameEdit);
        String password = com.airbnb.lottie.parser.moshi.FieldText.trimmed(this.loginActivity.passwordEdit);
        ActivityLogin.loginUnfreeze(activityLogin, userName, password);
    }
}
