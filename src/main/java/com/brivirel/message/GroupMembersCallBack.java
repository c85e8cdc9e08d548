/*
 * Handles the server reply for one group's member list. The stored group version is updated first.
 * Members are then either saved from the reply or, when the reply carries no list, read back from
 * the local database. When fetchLocal is set, whichever list results is passed to
 * MessageModuleInit.cacheGroupMembers along with moduleInit.
 */
package com.brivirel.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.ArrayList;

final class GroupMembersCallBack extends OblatixCallBack<JSONObject> {
    final String groupId;
    /**
     * When true, the resulting member list is also handed to the module's in-memory cache.
     */
    final boolean fetchLocal;
    final MessageModuleInit moduleInit;

    @Override
    public void onSuccess(JSONObject response) {
        GroupMemberList list = JSON.toJavaObject(response, GroupMemberList.class);

        GroupMemberDao dao = new GroupMemberDao();
        if (list != null) {
            dao.updateGroupVersion(groupId, list.group_version);
            if (list.list != null) {
                dao.saveGroupMembers(list.list, groupId);
                if (fetchLocal) {
                    MessageModuleInit.cacheGroupMembers(moduleInit, list.list);
                }
            } else  {
                com.twitter.sdk.android.core.models.AppHelper.logD("MessageModuleInit", "group version is newest: " + groupId);
                if (fetchLocal) {
                    ArrayList<GroupMember> memberList = dao.getGroupMembers(groupId);
                    MessageModuleInit.cacheGroupMembers(moduleInit, memberList);
                }
            }
        }
    }

    @Override
    public void onFail(String errorCode, String msg, JSONObject response) {
        JSONObject jsonObject = response;
    }

    GroupMembersCallBack(MessageModuleInit moduleInitParam, String groupParam, boolean boolParam) {
        moduleInit = moduleInitParam;
        groupId = groupParam;
        fetchLocal = boolParam;
    }
}
