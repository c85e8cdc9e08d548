/*
 * Handles the server reply to the group-user deletion sent by
 * GroupMemberDeleteActivity.deleteMembers; a success on a live activity reaches onDeleteSuccess,
 * which shows a toast and closes the screen.
 */
package com.zenvarix.chat.oblatix.ui;

import app.res3.StringIds;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class DeleteMembersCallback implements OblatixCallBack.IRequestResponse {
    final GroupMemberDeleteActivity owner;

    DeleteMembersCallback(GroupMemberDeleteActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject result = (JSONObject)object;
        // If the activity is already finishing, a toast is shown instead of the success steps.
        if(owner.isFinishing()) {
            owner.showToastResource(StringIds.str_net_unknown, true);
        } else {
            GroupMemberDeleteActivity.onDeleteSuccess(owner);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage, Object object) {
        JSONObject result = (JSONObject)object;
    }
}
