/*
 * Connects the login security-check dialog to ActivityLogin. The dialog asks this listener for
 * request parameters, which come from ActivityLogin.buildRefreshCodeParams, and reports back
 * through onFailed.
 */
package com.zenvarix.login.activity;

import com.zenvarix.dialog.SydeTroSecurityCheckDialog;

import java.util.Map;

final class LoginSecurityCheckListener implements SydeTroSecurityCheckDialog.SecurityCheckListener {
    final ActivityLogin loginActivity;

    LoginSecurityCheckListener(ActivityLogin activityLogin) {
        this.loginActivity = activityLogin;
    }

    @Override
    public final Map<String, String> getRequestParams() {
        return ActivityLogin.buildRefreshCodeParams(this.loginActivity);
    }

    /**
     * The code argument is forwarded as the verification code of a new login attempt, together
     * with the username and password read through FieldText.trimmed.
     */
    @Override
    public final void onFailed(String code) {
        ActivityLogin activityLogin = this.loginActivity;
        String userName = com.airbnb.lottie.parser.moshi.FieldText.trimmed(activityLogin.userNameEdit);
        String password = com.airbnb.lottie.parser.moshi.FieldText.trimmed(this.loginActivity.passwordEdit);
        ActivityLogin.loginWithVerificationCode(activityLogin, userName, password, code);
    }
}
