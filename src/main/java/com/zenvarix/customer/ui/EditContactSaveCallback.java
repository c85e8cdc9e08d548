/*
 * After a contact edit is saved, shows a success toast and updates the activity's contact with the
 * trimmed name field and the given mobile list. It returns the contact to the caller as
 * extra_customer_contact with RESULT_OK and closes the screen.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.res9.StringResources;
import app.util.ToastUtils;

import java.util.ArrayList;

final class EditContactSaveCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    private final EditCustomerContactAct activity;
    /**
     * Mobile list supplied by the creator; it is written into contact.customerMobiles only on
     * success.
     */
    private final ArrayList mobiles;

    EditContactSaveCallback(EditCustomerContactAct activity, ArrayList mobiles) {
        this.activity = activity;
        this.mobiles = mobiles;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // A finishing activity gets no toast and no result.
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.showToastResId(activity, StringResources.crm_modify_success, false);
        Intent intent = new Intent();
        activity.contact.contactName = com.airbnb.lottie.parser.moshi.FieldText.trimmed(activity.nameEdit);
        activity.contact.customerMobiles = mobiles;
        intent.putExtra("extra_customer_contact", activity.contact);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFail(String code, String desc, JSONObject result) {
        if (activity.isFinishing()) {
            return;
        }
    }
}
