/*
 * Network response handler for GroupInfoActivity: a successful reply is cast to a fastjson
 * JSONObject and passed, with the owning activity, to GroupInfoActivity.onGroupUsersLoaded.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ActivityResponseCallback implements OblatixCallBack.IRequestResponse {
    final GroupInfoActivity owner;
    ActivityResponseCallback(GroupInfoActivity groupInfoActivity) {
        owner = groupInfoActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the success payload is a JSONObject; any other type throws
        // ClassCastException.
        GroupInfoActivity.onGroupUsersLoaded(owner, (JSONObject) obj);
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
