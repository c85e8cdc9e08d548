/*
 * Click handler for GroupSearchActivity that hides the soft keyboard, posts a RefreshEvent on the
 * default EventBus only when the host's added flag is set, then finishes the host.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

import app.util.KeyboardUtils;
import org.greenrobot.eventbus.EventBus;
import com.zenvarix.event.RefreshEvent;

final class FinishClickListener implements View.OnClickListener {
    final GroupSearchActivity host;
    FinishClickListener(GroupSearchActivity groupSearchActivity) {
        host = groupSearchActivity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finish so it is not left open over the previous screen.
        KeyboardUtils.hideSoftInput(host);
        if (host.added) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        host.finish();
    }
}
