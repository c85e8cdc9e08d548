/*
 * Click handler that sends a view click to the FriendDetailAct's onBackPressed, so it acts like
 * the system back key.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final FriendDetailAct activity;
    BackClickListener(FriendDetailAct friendDetailAct) {
        activity = friendDetailAct;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
