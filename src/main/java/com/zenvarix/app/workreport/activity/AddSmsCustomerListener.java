/*
 * Confirm handler for the remark hint dialog that opens the "/customer/addcustomersms" route
 * through the app router; it holds no state.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.AddRemarkHintDialog;
import app.router.RouterManager;

final class AddSmsCustomerListener implements AddRemarkHintDialog.OnAddRemarkListener {

    @Override
    public void onConfirm() {
        RouterManager.getInstance().build("/customer/addcustomersms").navigation();
    }
}
