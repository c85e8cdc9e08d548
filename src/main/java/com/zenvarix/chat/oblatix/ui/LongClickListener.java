/*
 * Opens GroupInfoActivity's copy popup on a long press, returning true so the press counts as
 * handled and no click follows.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class LongClickListener implements android.view.View.OnLongClickListener {
    final GroupInfoActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        GroupInfoActivity.showCopyPopup(activity);
        return true;
    }

    LongClickListener(GroupInfoActivity groupInfoActivity) {
        activity = groupInfoActivity;
    }
}
