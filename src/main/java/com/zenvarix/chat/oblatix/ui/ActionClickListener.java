/*
 * Forwards a click to GroupQrcodeActivity.saveQrcode for the activity it was built with.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final GroupQrcodeActivity page;

    ActionClickListener(GroupQrcodeActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        GroupQrcodeActivity.saveQrcode(page);
    }
}
