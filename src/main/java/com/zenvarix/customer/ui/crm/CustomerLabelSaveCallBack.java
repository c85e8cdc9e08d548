/*
 * After the customer's labels are saved, posts a ResetEvent on the default EventBus so subscribers
 * can reload. It then closes the label screen through finishWithResult.
 */
package com.zenvarix.customer.ui.crm;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.ResetEvent;

import org.greenrobot.eventbus.EventBus;

final class CustomerLabelSaveCallBack extends OblatixCallBack<JSONObject> {
    final CrmCustomerLabelActivity activity;

    @Override
    public void onSuccess(JSONObject result) {
        activity.dismissLoadingDialog();
        EventBus.getDefault().post(new ResetEvent());
        // The event is posted before the screen finishes, so it goes out while this screen still
        // exists.
        activity.finishWithResult();
    }

    @Override
    public void onFail(String code, String errorMessage, JSONObject result) {
        // A failed save keeps the screen open with the user's choices still in place.
        activity.dismissLoadingDialog();
    }

    CustomerLabelSaveCallBack(CrmCustomerLabelActivity act) {
        super();
        activity = act;
    }
}
