/*
 * Forwards any item tap in the unbind select dialog to the unbind step of the company-info screen.
 * The position is not checked, because that dialog offers a single item.
 */
package com.zenvarix.customer.ui.crm;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;

final class DialogItemClickListener implements SelectDialog.OnItemSelectListener {
    final CrmCompanyInfoAct activity;

    DialogItemClickListener(CrmCompanyInfoAct act) {
        super();
        activity = act;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CrmCompanyInfoAct.unbindRetail(activity);
    }
}
