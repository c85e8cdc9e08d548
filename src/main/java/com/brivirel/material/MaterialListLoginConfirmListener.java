/*
 * Confirming the tip dialog closes it and starts a pull refresh of the material list; cancelling
 * does nothing. The dialog is read from the activity's tipDialog field at click time.
 */
package com.brivirel.material;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class MaterialListLoginConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final MaterialListActivity activity;

    @Override
    public final void onCancelClick() {
    }

    MaterialListLoginConfirmListener(MaterialListActivity materialListActivity) {
        this.activity = materialListActivity;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.tipDialog.dismiss();
        this.activity.refreshLayout.beginRefreshing();
    }
}
