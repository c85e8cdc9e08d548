/*
 * Handles the response to the sent-records request for RedPacketRecordActivity in the same way as
 * the received-records callback. Success parses the body into the activity's detail and redraws.
 * Failure stops loading with more data still allowed.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.RedPacketRecordDetail;

final class RedPacketRecordCallback implements OblatixCallBack.IRequestResponse {
   final RedPacketRecordActivity activity;

   RedPacketRecordCallback(RedPacketRecordActivity redPacketRecordActivity) {
      this.activity = redPacketRecordActivity;
   }

   @Override
   public final void onSuccess(Object data) {
      JSONObject result = (JSONObject)data;
      // Nothing happens once the activity is finishing or when the body is null.
      if (!this.activity.isFinishing() && result != null) {
         this.activity.detail = JSON.toJavaObject(result, RedPacketRecordDetail.class);
         RedPacketRecordActivity.bindRecordData(this.activity);
      }

   }

   @Override
   public final void onFail(String code, String message, Object data) {
      JSONObject result = (JSONObject)data;
      if (!this.activity.isFinishing()) {
         this.activity.finishLoading(true);
      }

   }
}
