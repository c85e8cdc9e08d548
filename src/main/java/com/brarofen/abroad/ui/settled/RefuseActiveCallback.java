package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * Answer to refusing a company's invitation. The screen already shows the role choice before the
 * request is sent, so neither answer changes it.
 */
final class RefuseActiveCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    @Override
    public void onSuccess(JSONObject data) {
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
