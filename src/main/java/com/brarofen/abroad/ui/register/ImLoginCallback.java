/*
 * Only logs the outcome of an IM login made after the password is set. A failure also writes an IM
 * error entry holding the code as text, the action "login" and the user's ytx_account.
 */
package com.brarofen.abroad.ui.register;

import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.twitter.sdk.android.core.models.AppHelper;

final class ImLoginCallback implements RequestCallback<LoginInfo> {
    final UserInfo userInfo;

    ImLoginCallback(AbroadSetPasswordActivity abroadSetPasswordActivity, UserInfo userInfo2) {
        this.userInfo = userInfo2;
    }

    @Override
    public final void onException(Throwable throwable) {
        AppHelper.logW("AbroadSetPasswordActivity", "login exception");
    }

    @Override
    public final void onFailed(int code) {
        AppHelper.logE("AbroadSetPasswordActivity", "login failed");
        // userInfo comes from the constructor and must be non-null here, or this failure report
        // throws.
        DCLogHelper.imErrLog(code + "", "login", this.userInfo.ytx_account);
    }

    @Override
    public final void onSuccess(LoginInfo loginInfo) {
        AppHelper.logD("AbroadSetPasswordActivity", "login success");
    }
}
