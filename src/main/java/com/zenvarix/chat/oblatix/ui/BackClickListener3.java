/*
 * Routes a click on the title bar's left text to ApplyJoinActivity.onBackPressed, the same path as
 * the system back key.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    final ApplyJoinActivity page;

    BackClickListener3(ApplyJoinActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onBackPressed();
    }
}
