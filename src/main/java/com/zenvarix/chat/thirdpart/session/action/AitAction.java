/*
 * Adds a chat input-panel action that, when clicked, opens AtSomeoneAct with the current session's
 * account under "EXTRA_ID". The activity is started for a result from the hosting activity with
 * request code 17.
 */
package com.zenvarix.chat.thirdpart.session.action;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.chat.oblatix.ui.AtSomeoneAct;
import com.netease.nim.uikit.session.actions.BaseAction;

import app.res3.DrawableIds;
import app.res3.StringIds;

public class AitAction extends BaseAction {

    public AitAction() {
        super(DrawableIds.ic_im_action_at, StringIds.chat_at);
    }

    @Override
    public void onClick() {
        Activity context = getActivity();
        String sessionId = getContainer().account;
        int defaultRequestCode = AtSomeoneAct.defaultValue;
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ID", sessionId);
        intent.setClass(context, AtSomeoneAct.class);
        context.startActivityForResult(intent, 17);
    }

}
