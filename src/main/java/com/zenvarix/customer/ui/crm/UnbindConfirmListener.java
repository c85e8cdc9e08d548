/*
 * Second step of unbinding. Confirming the warning dialog closes it and opens a select dialog with
 * a single unbind-confirm item. Tapping that item runs the unbind through DialogItemClickListener,
 * and cancelling does nothing.
 */
package com.zenvarix.customer.ui.crm;

import res.ColorRes;
import app.res9.StringResources;
import app.res9.StyleRes;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;

import java.util.Arrays;

final class UnbindConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CrmCompanyInfoAct activity;
    final CommonTwoButtonDialog dialog;

    @Override
     public void onCancelClick() {
    }

    @Override
     public void onConfirmClick() {
        // This dismisses the warning dialog stored in the field. The local variable declared next
        // shadows that name and holds the new select dialog.
        dialog.dismiss();
        // The list holds exactly one entry, the unbind_confirm text, so any tap on it means
        // confirm.
        SelectDialog dialog =
                       new SelectDialog(
                                activity,
                                StyleRes.transparentFrameWindowStyle,
                                new DialogItemClickListener(activity),
                                Arrays.asList(activity.getResources().getString(StringResources.unbind_confirm)));
        int color10 = activity.getResources().getColor(ColorRes.C10);
        int color3 = activity.getResources().getColor(ColorRes.C3);
        dialog.show();
    }

    UnbindConfirmListener(CrmCompanyInfoAct act, CommonTwoButtonDialog dlg) {
        super();
        activity = act;
        dialog = dlg;
    }
}
