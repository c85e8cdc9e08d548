/*
 * Saves a fetched group member list locally and then opens the team chat. The reply is mapped to
 * GroupMemberList. When that mapping succeeds, the group version is stored for teamId, and the
 * members are saved only if the list field is present. A failed request does nothing, so the chat
 * is not opened.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;

final    class GroupSyncCallback implements
            OblatixCallBack.IRequestResponse {

        final FragmentMessageList messageList;
        final String teamId;

        GroupSyncCallback(final FragmentMessageList messageList, String teamId) {
            this.messageList=messageList;
            this.teamId = teamId;
        }

        @Override
        public void onFail(String code, String msg, Object response) {

        }

        @Override
        public void onSuccess(Object response) {
            JSONObject result = (JSONObject) response;
            GroupMemberList groupMemberList =
                    JSON.toJavaObject(result, GroupMemberList.class);

            GroupMemberDao groupMemberDao = new GroupMemberDao();
            if (groupMemberList != null) {
                groupMemberDao.updateGroupVersion(teamId, groupMemberList.group_version);
                if (groupMemberList.list != null) {
                    groupMemberDao.saveGroupMembers(groupMemberList.list,teamId);
                }
            }

            // This runs even when the reply maps to null, so the chat opens with whatever members
            // were already stored.
            NimUIKit.startTeamSession(messageList.getActivity(), teamId);
        }
    }
