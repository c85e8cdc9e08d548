/*
 * On confirm, finishes AbroadCompressVideoAct with the delete result and then closes its delete
 * dialog. Cancel does nothing here.
 */
package com.brarofen.abroad.ui.video;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DeleteConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadCompressVideoAct activity;
    DeleteConfirmListener(AbroadCompressVideoAct activity){
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        AbroadCompressVideoAct.finishWithDeletedVideo(activity);
        activity.deleteDialog.dismiss();
    }

    @Override
    public void onCancelClick() {
    }
}
