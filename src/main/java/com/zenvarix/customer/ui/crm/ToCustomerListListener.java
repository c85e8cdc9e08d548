/*
 * Confirm handler for the unbind-success dialog. It takes the user back to the customer list
 * screen, using the company-info activity held by the callback that created the dialog.
 */
package com.zenvarix.customer.ui.crm;

import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ToCustomerListListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;
    final UnbindSuccessCallBack holder;

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        dialog.dismiss();
        Intent intent = new Intent(holder.activity, CrmCustomerListActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing customer list instance and closes
        // the screens above it, instead of stacking a new list on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        holder.activity.startActivity(intent);
    }

    ToCustomerListListener(UnbindSuccessCallBack callBack, CommonTwoButtonDialog dlg) {
        super();
        holder = callBack;
        dialog = dlg;
    }
}
