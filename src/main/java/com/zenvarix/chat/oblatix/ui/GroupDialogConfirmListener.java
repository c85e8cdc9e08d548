/*
 * When the success dialog built by SearchResultCallback is dismissed, passes that on to the
 * callback held by its SetPasswordFragment.
 */
package com.zenvarix.chat.oblatix.ui;

import com.zenvarix.chat.oblatix.dialog.SetSuccessDialog;

final class GroupDialogConfirmListener implements SetSuccessDialog.OnSuccessDismissListener {
    final SearchResultCallback owner;

    GroupDialogConfirmListener(SearchResultCallback searchResultCallback) {
        this.owner = searchResultCallback;
    }

    @Override
    public final void onDismissed() {
        this.owner.owner.callback.onDismiss();
    }
}
