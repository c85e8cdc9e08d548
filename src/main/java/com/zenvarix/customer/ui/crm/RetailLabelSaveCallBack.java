/*
 * After retail labels are saved, posts a ResetEvent on the default EventBus and closes the screen.
 * A failed save only hides the loading dialog.
 */
package com.zenvarix.customer.ui.crm;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.ResetEvent;

import org.greenrobot.eventbus.EventBus;

final class RetailLabelSaveCallBack extends OblatixCallBack<JSONObject> {
    final CrmRetailLabelAct activity;

    @Override
    public void onSuccess(JSONObject result) {
        activity.dismissLoadingDialog();
        EventBus.getDefault().post(new ResetEvent());
        // Uses plain finish, so no result is set for the calling screen.
        activity.finish();
    }

    @Override
    public void onFail(String code, String errorMessage, JSONObject result) {
        activity.dismissLoadingDialog();
    }

    RetailLabelSaveCallBack(CrmRetailLabelAct act) {
        super();
        activity = act;
    }
}
