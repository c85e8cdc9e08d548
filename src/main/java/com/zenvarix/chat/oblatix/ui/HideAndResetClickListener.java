/*
 * Click handler for GroupSearchActivity that hides the joined view, calls the host's hideNoResult,
 * then starts searchUser again.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class HideAndResetClickListener implements View.OnClickListener {
    final GroupSearchActivity host;
    HideAndResetClickListener(GroupSearchActivity groupSearchActivity) {
        host = groupSearchActivity;
    }

    @Override
    public void onClick(View v) {
        host.joinedView.setVisibility(View.GONE);
        GroupSearchActivity.hideNoResult(host);
        GroupSearchActivity.searchUser(host);
    }
}
