/*
 * Customer-detail screen for creating a customer: it prefills the register mobile and the avatar
 * from an AddCustomer passed in the intent, and fills in the hooks of its base activity. On start
 * it either requests location permission and shows a loading state or, when the session already
 * holds a location, shows the map. addExtraParams supplies the form fields for an addCustomerNew
 * request, and exitPage asks for confirmation before closing.
 */
package com.zenvarix.customer.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.dao.Customer;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.AddCustomer;

import java.util.Map;

import app.core.CommonUtils;
import app.res9.StringResources;
import app.res9.StyleRes;

public class AddCustomDetailAct extends CustomerDetailBaseActivity {
    private AddCustomer addCustomer;
    private CommonTwoButtonDialog exitDialog;
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the intent has no such extra, so each use below checks for null first.
        addCustomer = getIntent().getParcelableExtra("intent_addcustomer_data");
        if(addCustomer != null && !TextUtils.isEmpty(addCustomer.mobile)) {
            registerNumText.setText(addCustomer.mobile);
            numberAddLayout.setDatas(new String[]{addCustomer.mobile});
        }
        if(addCustomer != null && !TextUtils.isEmpty(addCustomer.user_name)){
            contactImage.setImageURI(CommonUtils.getPersonAvatarUrl(addCustomer.user_name, false));
        }
        if(SessionManager.getInstance().getBdLocation() == null){
            requestLocationPermission();
            showLoadingState();
        } else {
            showMap();
        }
        numberAddLayout.hideExtraInputs();
    }

    @Override
    protected final void addExtraParams(Map<String, String> params) {
        params.put("action", "addCustomerNew");
        params.put("register_mobile", registerNumText.getText().toString());
        // All contact numbers go into one JSON array string under a single key rather than
        // separate keys.
        params.put("contact_mobile", JSON.toJSONString(numberAddLayout.getInputMobiles()));
        params.put("shop_name", companyEdit.getText().toString().trim());
        params.put("contact_name", nameEdit.getText().toString().trim());
        params.put("address", addressEdit.getText().toString().trim());
        params.put("assist", serviceEdit.getText().toString().trim());
        params.put("location", getLocationJson());
        putAddressParams(params);
    }

    @Override
    protected final void exitPage() {
        // The dialog is built once and reused on later exits.
        if(exitDialog == null){
            exitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            exitDialog.setTitle(StringResources.common_exit_alert);
            exitDialog.hideBody();
            exitDialog.setButtonTexts("退出", "取消");
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                    // Both the focus and its window token are checked, so hideSoftInputFromWindow
                    // is never given a null token.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
        exitDialog.show();
    }

    @Override
    protected final boolean isEditMode() {
        // False tells the base class that this screen adds a customer rather than editing one.
        return false;
    }

    /**
     * Nothing extra is done here once a customer is created.
     */
    @Override
    protected final void onCustomerCreated(Customer customer) {

    }
}
