/*
 * Handles the result of an add-friend request for ForwardTargetSelectAct. Every outcome dismisses
 * the activity's dialog; success stores the nickname locally and continues forwarding, and
 * failures show a toast.
 */
package com.zenvarix.chat.oblatix.ui;

import app.res3.StringIds;
import com.zalterel.dblib.db.DBUtils;
import com.netease.nimlib.sdk.RequestCallback;

final class AddFriendCallback implements RequestCallback<Void> {

    @Override
    public final void onSuccess(final Void param) {
        // Saves the nickname for targetAccount before forwarding goes on.
        DBUtils.saveFriendNickName(activity.targetAccount, activity.nickName);
        activity.dismissDialog();
        activity.sendForwardMessage(false);
    }

    @Override
    public final void onFailed(final int code) {
        activity.dismissDialog();
        // Code 408 gets the generic server-error text. Any other code is appended in parentheses,
        // so code 500 gives the failure text followed by "(500)".
        if (code == 408) {
            activity.showToastResource(StringIds.errormsg_server, false);
        } else {
            activity.showToastMessage(activity.getString(StringIds.im_addto_friend_failed) + "(" + code + ")", false);
        }
    }

    @Override
    public final void onException(final Throwable throwable) {
        activity.dismissDialog();
        activity.showToastResource(StringIds.im_addto_friend_failed, false);
    }

    AddFriendCallback(final ForwardTargetSelectAct activity) {
        this.activity = activity;
    }

    final ForwardTargetSelectAct activity;

}
