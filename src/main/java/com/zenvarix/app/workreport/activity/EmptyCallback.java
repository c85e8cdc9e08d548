/*
 * Request callback that takes no action on either a success or a failure reply; it only casts the
 * reply to JSONObject.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class EmptyCallback implements OblatixCallBack.IRequestResponse {
    @Override
    public final void onSuccess(Object object) {
        JSONObject jsonObject = (JSONObject) object;
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject jsonObject = (JSONObject) object;
    }
}
