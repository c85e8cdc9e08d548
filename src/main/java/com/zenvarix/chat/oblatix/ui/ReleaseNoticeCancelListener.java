/*
 * Listens to the unsaved-changes dialog of ReleaseNoticeAct. Confirm submits the notice; cancel
 * closes the dialog and leaves the screen without submitting.
 */
package com.zenvarix.chat.oblatix.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ReleaseNoticeCancelListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ReleaseNoticeAct act;

    ReleaseNoticeCancelListener(ReleaseNoticeAct releaseNoticeAct) {
        this.act = releaseNoticeAct;
    }

    @Override
    public final void onConfirmClick() {
        this.act.submitNotice();
    }

    @Override
    public final void onCancelClick() {
        this.act.unsavedDialog.dismiss();
        this.act.finish();
    }
}
