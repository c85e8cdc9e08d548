/*
 * Handles a request response for ContactsSelectAct. A null body shows the unknown-network-error
 * toast, and any other body is passed as raw JSON, with the activity, to addMembersAndFinish.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.res9.StringResources;

final class ContactsSelectResponseHandler implements OblatixCallBack.IRequestResponse<JSONObject> {
    private final ContactsSelectAct activity;

    ContactsSelectResponseHandler(ContactsSelectAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (result == null) {
            activity.showToastResource(StringResources.str_net_unknown, true);
        } else {
            ContactsSelectAct.addMembersAndFinish(activity, result);
        }
    }

    @Override
    public void onFail(String code, String msg, JSONObject result) {
    }
}
