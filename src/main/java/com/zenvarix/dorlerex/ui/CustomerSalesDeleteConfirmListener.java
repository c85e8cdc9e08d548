/*
 * Confirms deletion of the seller at position in CustomerSalesListAct. Confirm closes deleteDialog
 * and starts the unbind for that row, while cancel does nothing in this listener.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class CustomerSalesDeleteConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    final CustomerSalesListAct activity;
    final int position;

    CustomerSalesDeleteConfirmListener(CustomerSalesListAct customerSalesListAct, int i) {
        this.activity = customerSalesListAct;
        this.position = i;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.deleteDialog.dismiss();
        CustomerSalesListAct.unbindSeller(this.activity, this.position);
    }

    @Override
    public final void onCancelClick() {
    }
}
