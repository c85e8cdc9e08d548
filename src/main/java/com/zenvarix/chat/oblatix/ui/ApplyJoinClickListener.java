/*
 * Handles the apply button. For a joined user it opens the team chat; otherwise it hides the
 * keyboard, builds an application message from the user's nickname, company name and typed reason,
 * shows a progress dialog and sends the request through the team service with JoinTeamCallback.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.CommonUtils;
import app.res3.StringIds;
import com.zenvarix.basic.SessionManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.umeng.analytics.MobclickAgent;

final class ApplyJoinClickListener implements View.OnClickListener {
    final ApplyJoinActivity page;

    ApplyJoinClickListener(ApplyJoinActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if(this.page.groupInfo.user_status == 1) {
            ApplyJoinActivity.startTeamChat(this.page);
        } else {
            // peekDecorView returns null if the window has no decor yet, and then there is no
            // window token to hide the keyboard from.
            View decorView = this.page.getWindow().peekDecorView();
            if(decorView != null) {
                InputMethodManager inputManager = (InputMethodManager)this.page.getSystemService("input_method");
                inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }

            ApplyJoinActivity activity = this.page;
            String reason = androidx.room.InputTextHelper.trimmed(activity.reasonInput);
            String target = this.page.groupId;
            MobclickAgent.onEvent(activity, "applyJoinGroup");
            String processing = activity.getResources().getString(StringIds.im_add_processing);
            // The message is three parts joined by "&": nickname, company or shop name, then
            // reason.
            StringBuilder applyinfo = (new StringBuilder()).append(CommonUtils.getDisplayNickname());
            applyinfo.append("&");
            String enterName = SessionManager.getInstance().getInitInfo().companyName;
            int shopStart = enterName.indexOf("[");
            int shopEnd = enterName.indexOf("]");
            // A bracketed part of the company name is used when present, e.g. "Acme[Shop A]" has
            // brackets at 4 and 11 and appends "Shop A".
            if(shopStart == -1 || shopEnd <= 1) {
                applyinfo.append(enterName);
            } else {
                applyinfo.append(enterName.substring(shopStart + 1, shopEnd));
            }

            applyinfo.append("&");
            applyinfo.append(reason);

            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(processing);
            // The dialog cannot be dismissed by tapping outside; it is handed to JoinTeamCallback
            // together with the activity.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TeamService teamService = NIMClient.getService(TeamService.class);
            teamService.applyJoinTeam(target, applyinfo.toString()).setCallback(new JoinTeamCallback(activity, dialog));
        }

    }
}
