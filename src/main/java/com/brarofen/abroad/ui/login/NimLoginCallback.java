/*
 * Receives the result of the NIM login that starts after a successful account login. Each outcome
 * is only logged, and a failure also records the error code, the action name and the user's
 * ytx_account through DCLogHelper.
 */
package com.brarofen.abroad.ui.login;

import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.twitter.sdk.android.core.models.AppHelper;
import config.bootstrap.ConfigBootstrap;

final class NimLoginCallback implements RequestCallback<LoginInfo> {
    final UserInfo userInfo;

    NimLoginCallback(NorvoDexAct norvoDexAct, UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        AppHelper.logI("NorvoDexAct","login success");
    }

    @Override
    public void onFailed(int i) {
        AppHelper.logE("NorvoDexAct","login failed");
        // The integer code becomes a string by concatenation, so 5 is recorded as "5".
        DCLogHelper.imErrLog(i + "", "login", userInfo.ytx_account);
        int envType = ConfigBootstrap.bootValue;
    }

    @Override
    public void onException(Throwable throwable) {
        AppHelper.logE("NorvoDexAct","login exception");
    }
}
