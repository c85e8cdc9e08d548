/*
 * Handles a successful team-creation response. It shows a success toast, saves the returned member
 * list and group version through GroupMemberDao, opens the new team's chat session and closes the
 * selection screen. A null body instead shows the unknown-network-error toast and stops.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import app.res9.StringResources;

final class CreateTeamCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    private final ContactsSelectAct activity;

    CreateTeamCallback(ContactsSelectAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (result == null) {
            activity.showToastResource(StringResources.str_net_unknown, true);
            return;
        }
        activity.showToastResource(StringResources.create_team_success, false);
        GroupMemberList groupMemberList = JSON.toJavaObject(result, GroupMemberList.class);
        // Members are saved only when the parsed list exists; the version is written before the
        // members, both under the returned group_id.
        if (groupMemberList != null && groupMemberList.list != null) {
            GroupMemberDao groupMemberDao = new GroupMemberDao();
            groupMemberDao.updateGroupVersion(groupMemberList.group_id, groupMemberList.group_version);
            groupMemberDao.saveGroupMembers(groupMemberList.list, groupMemberList.group_id);
        }
        // Looks up an activity class by name; if present it is passed to startTeamSession,
        // otherwise ClassNotFoundException falls back to the overload without it.
        try {
            Class clazz = Class.forName("com.brarofen.abroad.ui.AbroadMainAct");
            NimUIKit.startTeamSession(activity, groupMemberList.group_id, clazz, null);
        } catch (ClassNotFoundException e) {
            NimUIKit.startTeamSession(activity, groupMemberList.group_id);
        }
        activity.finish();
    }

    @Override
    public void onFail(String code, String msg, JSONObject result) {
    }
}
