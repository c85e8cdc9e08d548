/*
 * Routes a view click to GroupNoticeAct.onBackPressed, so the view acts like the system back key.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        act.onBackPressed();
    }

    BackClickListener2(final GroupNoticeAct act) {
        this.act = act;
    }

    final GroupNoticeAct act;

}
