package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * Once the code is sent, tells the parent fragment's presenter, which moves on to the code
 * check. Failures are ignored.
 */
final class ParentRefreshCallback implements OblatixCallBack.IRequestResponse {
    final SetPwdInputFragment parent;

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        parent.presenter.onConfirm();
    }

    ParentRefreshCallback(SetPwdInputFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String code, String message, Object result) {
        JSONObject json = (JSONObject) result;
    }
}
