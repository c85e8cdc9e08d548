/*
 * Once the earlier step reports success, sends an unlogged SMS login through sendPresenter, using
 * captcha parameters built from the stored phone. If the check-SMS screen is already finishing, it
 * only dismisses the progress dialog instead.
 */
package com.brarofen.abroad.ui.register;

import app.auth.DoneCallback;

final class CheckSmsSuccessCallback implements DoneCallback {
    final AbroadCheckSmsActivity activity;
    final String phone;

    CheckSmsSuccessCallback(AbroadCheckSmsActivity abroadCheckSmsActivity, String phone) {
        this.activity = abroadCheckSmsActivity;
        this.phone = phone;
    }

    @Override
    public final void onSuccess() {
        if (this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            return;
        }
        this.activity.sendPresenter.loginBySmsUnlogged(this.activity.buildCaptchaParams(this.phone));
    }
}
