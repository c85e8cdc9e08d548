package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * On success, refreshes the parent fragment's presenter. Failures are ignored.
 */
final class ParentRefreshCallback implements OblatixCallBack.IRequestResponse {
    final SetPwdInputFragment parent;

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        parent.presenter.refresh();
    }

    ParentRefreshCallback(SetPwdInputFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String code, String message, Object result) {
        JSONObject json = (JSONObject) result;
    }
}
