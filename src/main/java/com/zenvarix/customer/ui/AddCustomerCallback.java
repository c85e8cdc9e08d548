/*
 * Handles the reply to a customer-add request from AddCustomerSMSAct. On success it turns the JSON
 * into an AddCustomer, opens AddCustomDetailAct with it and closes the SMS screen. Failures are
 * ignored.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.AddCustomer;

final class AddCustomerCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final AddCustomerSMSAct activity;

    @Override
    public void onSuccess(JSONObject data) {
        // A reply that arrives after the screen started closing is dropped, so no detail screen
        // opens over it.
        if (activity.isFinishing()) return;
        AddCustomer addCustomer = JSON.toJavaObject(data, AddCustomer.class);
        Intent intent = new Intent(activity, AddCustomDetailAct.class);
        intent.putExtra("intent_addcustomer_data", addCustomer);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(String errCode, String errMsg, JSONObject data) {
    }

    AddCustomerCallback(AddCustomerSMSAct activity) {
        this.activity = activity;
    }
}
