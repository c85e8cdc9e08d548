/*
 * Receives the result of the group-creation request from GroupSearchActivity.requestCreateGroup. A
 * non-null JSON result goes on to onGroupCreated; a null one shows the unknown-network-error
 * toast.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.res3.StringIds;

final class GroupCreateCallback implements OblatixCallBack.IRequestResponse {
    final GroupSearchActivity owner;

    GroupCreateCallback(GroupSearchActivity groupSearchActivity) {
        this.owner = groupSearchActivity;
    }

    @Override
    public final void onFail(String errorCode, String Msg, Object data) { 
        JSONObject object = (JSONObject) data;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject object = (JSONObject) obj;
        if (object == null) {
            this.owner.showToastResource(StringIds.str_net_unknown, true);
        } else {
            GroupSearchActivity.onGroupCreated(owner, object);
        }
    }
}
