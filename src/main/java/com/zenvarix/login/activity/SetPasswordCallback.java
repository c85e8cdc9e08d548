/*
 * Handles the setPassword reply. On success it shows a success toast chosen by mode and returns to
 * ActivityLogin, passing the mobile number and the typed password as login extras; failures get no
 * handling here.
 */
package com.zenvarix.login.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SetPasswordCallback implements OblatixCallBack.IRequestResponse {
    final SetAccPasswdAct setPasswdActivity;

    SetPasswordCallback(SetAccPasswdAct setAccPasswdAct) {
        this.setPasswdActivity = setAccPasswdAct;
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, Object response) {
        JSONObject jsonObject = (JSONObject) response;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (!this.setPasswdActivity.isFinishing()) {
            if (this.setPasswdActivity.isRegisterMode()) {
                // The toast says registration succeeded in register mode and that setting
                // succeeded otherwise.
                androidx.camera.core.impl.utils.a_2.showSuccessToast(this.setPasswdActivity, "注册成功", 0);
            } else {
                androidx.camera.core.impl.utils.a_2.showSuccessToast(this.setPasswdActivity, "设置成功", 0);
            }
            Intent intent = new Intent(this.setPasswdActivity, ActivityLogin.class);
            // CLEAR_TOP reuses a login activity already in the task and removes the screens
            // stacked above it, including this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("intent_hash_timeout", false);
            intent.putExtra("extra_login_username", this.setPasswdActivity.mobileNumber);
            // Read from the field at reply time, so this is the typed text, not the Md5 value that
            // was sent.
            intent.putExtra("extra_login_pwd", this.setPasswdActivity.passwordInput.getText().toString());
            this.setPasswdActivity.startActivity(intent);
        }
    }
}
