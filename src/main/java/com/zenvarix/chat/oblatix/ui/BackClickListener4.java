/*
 * Click handler that sends a tap to the watch-history video screen's back handling, just as a
 * system back press would.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
    final SydeTroWatchHistoryVideoActivity outerActivity;

    BackClickListener4(SydeTroWatchHistoryVideoActivity evpwhva) {
        this.outerActivity = evpwhva;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onBackPressed();
    }
}
