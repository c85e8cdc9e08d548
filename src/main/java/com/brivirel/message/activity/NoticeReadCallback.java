/*
 * Completes the notice mark-read request with no effect either way; the item, the unread count and
 * the event are all updated beforehand.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class NoticeReadCallback
extends OblatixCallBack<JSONObject> {

    @Override
    public void onFail(String code, String message, JSONObject jSONObject) {
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
    }
}
