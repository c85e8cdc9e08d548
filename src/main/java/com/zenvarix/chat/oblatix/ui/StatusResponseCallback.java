/*
 * Handles an add-member response for GroupSearchActivity: non-null data is passed to
 * onAddMemberSuccess, null data shows the unknown-network toast, and a failure changes nothing.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res3.StringIds;

final class StatusResponseCallback implements OblatixCallBack.IRequestResponse{
    final GroupSearchActivity activity;

    @Override
    public final void onSuccess(Object obj){
        JSONObject data = (JSONObject)obj;
        if(data==null){
            activity.showToastResource(StringIds.str_net_unknown, true);
        }
        else{
            GroupSearchActivity.onAddMemberSuccess(activity, data);
        }
    }

    @Override
    public final void onFail(String s1, String s2, Object obj){
        JSONObject response = (JSONObject)obj;
    }

    StatusResponseCallback(GroupSearchActivity activity){
        this.activity = activity;
    }
}
