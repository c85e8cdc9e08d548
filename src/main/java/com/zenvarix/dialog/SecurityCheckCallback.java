/*
 * Handles the network reply that fetches a captcha for the security check dialog. A failure shows
 * the dialog's error state. A success is converted into the verify-code model, which supplies the
 * image URL and checksum, and the captcha image is then loaded.
 */
package com.zenvarix.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.model.VerityCodeModel;

final class SecurityCheckCallback extends OblatixCallBack<JSONObject> {
    final SydeTroSecurityCheckDialog dialog;

    @Override
    public final void onFail(String errorCode, String errorMessage, JSONObject perfectDataTmp) {
        JSONObject data = perfectDataTmp;
        this.dialog.showError();
    }

    @Override
    public final void onSuccess(JSONObject perfectData) {
        JSONObject data = perfectData;
        // The reply can arrive after the dialog is gone. The data is used only while the dialog
        // still has an activity and is neither detached nor hidden.
        if (this.dialog.getActivity() != null && this.dialog.isDetached() == false && this.dialog.isHidden() == false) {
            VerityCodeModel model = JSON.toJavaObject(data, VerityCodeModel.class);
            // The URL and checksum must be stored before `loadCaptchaImage` runs, since that
            // method works from them.
            this.dialog.setVerifyData(model.url, model.md5Code);
            this.dialog.loadCaptchaImage();
        }
    }

    SecurityCheckCallback(SydeTroSecurityCheckDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
