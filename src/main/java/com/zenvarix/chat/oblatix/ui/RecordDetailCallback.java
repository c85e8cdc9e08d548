/*
 * Receives a record detail response for RedPacketRecordActivity. A non-null success is parsed into
 * the activity's detail and bound. A failure shows the load-failed state, and both paths do
 * nothing once the activity is finishing.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.RedPacketRecordDetail;

final class RecordDetailCallback implements OblatixCallBack.IRequestResponse{
    RecordDetailCallback(RedPacketRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj){
        JSONObject response = (JSONObject)obj;
        if(!activity.isFinishing()){
            if(response!=null){
                activity.detail = JSON.toJavaObject(response, RedPacketRecordDetail.class);
                RedPacketRecordActivity.bindRecordData(activity);
            }
        }
    }

    final RedPacketRecordActivity activity;

    @Override
    public final void onFail(String s1, String s2, Object obj){
        JSONObject errorInfo = (JSONObject)obj;
        if(!activity.isFinishing()){
            RedPacketRecordActivity.showLoadFailed(activity);
        }
    }
}
