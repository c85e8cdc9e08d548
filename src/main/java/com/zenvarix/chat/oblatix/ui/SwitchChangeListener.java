/*
 * Forwards each change of the iPhone-style switch to GroupInfoActivity.setNotifyMuted for the held
 * activity, passing the new on/off state as the muted flag.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

import com.zenvarix.uicomp.widget.SwitchButtonIphone;

final class SwitchChangeListener implements SwitchButtonIphone.OnChangedListener {
    final GroupInfoActivity activity;

    SwitchChangeListener(GroupInfoActivity groupInfoActivity) {
        activity = groupInfoActivity;
    }

    @Override
    public final void OnChanged(View view, boolean flag) {
        GroupInfoActivity.setNotifyMuted(activity, flag);
    }
}
