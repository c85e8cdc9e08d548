/*
 * Closes the GroupQrcodeActivity it was built with when its view is clicked.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final GroupQrcodeActivity page;

    CloseClickListener(GroupQrcodeActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}
