/*
 * Handles the reply to the group sync request: success and failure each cast the result to
 * JSONObject and then ignore it.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SyncGroupCallback implements OblatixCallBack.IRequestResponse {
    @Override
    public void onFail(String code, String message, Object result) {
        JSONObject json = (JSONObject) result;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
    }
}
