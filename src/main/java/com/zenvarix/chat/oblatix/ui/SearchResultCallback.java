/*
 * Handles the response to a SetPasswordFragment request. On success, while the fragment is
 * visible, it shows a success dialog that is created once and then reused through pendingDialog.
 * On failure it shows a dialog with the server message for one error code only.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.dialog.SetSuccessDialog;
import app.res3.ResStyle;

final class SearchResultCallback implements OblatixCallBack.IRequestResponse {
    final SetPasswordFragment owner;

    SearchResultCallback(SetPasswordFragment setPasswordFragment) {
        this.owner = setPasswordFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject object = (JSONObject) obj;
        if (this.owner.isVisible()) {
            if (this.owner.pendingDialog == null) {
                this.owner.pendingDialog = new SetSuccessDialog(this.owner.getActivity(), ResStyle.dialog_untran);
                this.owner.pendingDialog.setListener(new GroupDialogConfirmListener(this));
            }
            this.owner.pendingDialog.show();
        }
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject object = (JSONObject) obj;
        // Any other code, an empty code, or a hidden fragment produces no dialog here.
        if (this.owner.isVisible() && !TextUtils.isEmpty(str) && str.equals("90105")) {
            this.owner.showDialog(str2);
        }
    }
}
