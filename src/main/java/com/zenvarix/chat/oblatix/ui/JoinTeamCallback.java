/*
 * Handles the answer to a join-team request. Every outcome dismisses the progress dialog first.
 * Success and code 808 show the request-sent message and call the activity's onJoinComplete; other
 * failures only show a toast.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.ProgressDialog;

import app.res3.StringIds;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;

final class JoinTeamCallback implements RequestCallback<Team> {

    @Override
    public final void onSuccess(final Team team) {
        progressDialog.dismiss();
        activity.showToastResource(StringIds.send_the_request_is, false);
        activity.onJoinComplete();
    }

    @Override
    public final void onFailed(final int code) {
        progressDialog.dismiss();
        // Code 808 is treated the same as success, including the call to onJoinComplete.
        if (code == 808) {
            activity.showToastResource(StringIds.send_the_request_is, false);
            activity.onJoinComplete();
        } else if (code == 809) {
            activity.showToastResource(StringIds.has_exist_in_team, false);
        } else {
            StringBuilder sb = new StringBuilder();
            // The code is appended with no separator, so code 500 gives the failure text directly
            // followed by "500".
            sb.append(activity.getString(StringIds.Failed_to_join_the_group_chat)).append(code);
            activity.showToastMessage(sb.toString(), false);
        }
    }

    @Override
    public final void onException(final Throwable exception) {
        progressDialog.dismiss();
        activity.showToastResource(StringIds.Failed_to_join_the_group_chat, false);
    }

    JoinTeamCallback(final GroupJoinBaseAct activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    final GroupJoinBaseAct activity;

    final ProgressDialog progressDialog;

}
