/*
 * Base activity for screens that send a join-team request and react when JoinTeamCallback reports
 * it done.
 */
package com.zenvarix.chat.oblatix.ui;

import app.base.BaseActivity;

public abstract class GroupJoinBaseAct extends BaseActivity {
    public abstract void onJoinComplete();
}
