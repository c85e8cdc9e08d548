/*
 * Handles the set-card prompt on the material list: confirm opens the owner card screen and closes
 * the dialog, cancel resumes the waiting action.
 */
package com.brivirel.material;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class MaterialListCardDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final MaterialListActivity activity;
    final CommonTwoButtonDialog dialog;
    final MaterialListActivity.OnSetCardListener listener;

    MaterialListCardDialogListener(MaterialListActivity materialListActivity, CommonTwoButtonDialog commonTwoButtonDialog, MaterialListActivity.OnSetCardListener onSetCardListener) {
        this.activity = materialListActivity;
        this.dialog = commonTwoButtonDialog;
        this.listener = onSetCardListener;
    }

    @Override
    public final void onCancelClick() {
        // Cancel calls the listener's onConfirm, so the pending share still goes ahead; the dialog
        // is not dismissed here.
        this.listener.onConfirm();
    }

    @Override
    public final void onConfirmClick() {
        MaterialListActivity materialListActivity = this.activity;
        materialListActivity.startActivity(new Intent(materialListActivity, OwnerCardActivity.class));
        this.dialog.dismiss();
    }
}
