/*
 * Discards the reply of a gateway request: both handlers only cast the response to a JSONObject
 * and keep nothing.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final    class EmptyResponseCallback implements
            OblatixCallBack.IRequestResponse {

        EmptyResponseCallback() {

        }

        @Override
        public void onFail(String code, String msg, Object response) {
            JSONObject result = (JSONObject) response;

        }

        @Override
        public void onSuccess(Object response) {
            JSONObject data = (JSONObject) response;
        }
    }
