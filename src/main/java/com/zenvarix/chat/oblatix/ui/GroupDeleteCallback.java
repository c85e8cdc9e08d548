/*
 * Receives the team service result for removing members. A failure or exception hides the loading
 * dialog and shows a delete-failed toast; success removes the same names from the local database,
 * hides the dialog, then starts the server-side deletion through deleteMembers.
 */
package com.zenvarix.chat.oblatix.ui;

import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nimlib.sdk.RequestCallback;

import app.res3.StringIds;

final class GroupDeleteCallback implements RequestCallback {
    final GroupMemberDeleteActivity owner;

    @Override
    public void onException(Throwable exception) {
        this.owner.dismissDialog();
        this.owner.showToastResource(StringIds.group_delete_failed, false);
    }

    @Override
    public void onFailed(int param) {
        this.owner.dismissDialog();
        this.owner.showToastResource(StringIds.group_delete_failed, false);
    }

    @Override
    public void onSuccess(Object param) {
        Void returnValue = (Void) param;
        IMDBManager manager = IMDBManager.getInstance();
        // deleteNames was filled in onClick before the team call, so the local delete covers the
        // same members sent to the service.
        manager.delGroupMember(this.owner.groupId, this.owner.deleteNames);
        this.owner.dismissDialog();
        GroupMemberDeleteActivity.deleteMembers(this.owner);
    }

    GroupDeleteCallback(GroupMemberDeleteActivity groupMemberDeleteActivity) {
        owner = groupMemberDeleteActivity;
    }
}
