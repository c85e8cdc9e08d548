package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * Hands the group's member list to GroupInfoActivity. On failure the members already stored stay
 * shown.
 */
final class GroupUsersCallback implements OblatixCallBack.IRequestResponse {
    final GroupInfoActivity activity;

    GroupUsersCallback(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorCode, String errorMessage, Object object) {
    }

    @Override
    public void onSuccess(Object object) {
        GroupInfoActivity.onGroupUsersLoaded(this.activity, (JSONObject) object);
    }
}
