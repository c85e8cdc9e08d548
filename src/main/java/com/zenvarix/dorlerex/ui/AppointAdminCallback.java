/*
 * Handles the reply to the transfer-admin request sent from AppointAdminListener. On success it
 * shows a toast with the employee's nickname. If the detail screen is still open, it updates that
 * screen's header views. It then either closes the screen after posting AdminAppointedEvent, or
 * posts RefreshEmployeeEvent and leaves the screen open. Failures are ignored here.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.InitparamsIntentService;
import app.res9.StringResources;
import org.greenrobot.eventbus.EventBus;
import event.AdminAppointedEvent;
import event.RefreshEmployeeEvent;

final class AppointAdminCallback implements OblatixCallBack.IRequestResponse {
    final AppointAdminListener listener;

    AppointAdminCallback(AppointAdminListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject obj1 = (JSONObject) obj;
        // The toast is shown even when the activity is already finishing; only the view updates
        // and events below are skipped in that case.
        listener.activity.showToastMessage(listener.activity.getString(StringResources.customer_employee_detail_appoint_admin_success, listener.activity.employee.nickname), false);
        if (!listener.activity.isFinishing()) {
            listener.activity.rightView.setVisibility(View.GONE);
            // The name gets 7 ems while the call icon takes room beside it, and 9 ems once the
            // icon is gone.
            listener.activity.nameView.setMaxEms(7);
            if (listener.activity.callIcon.getVisibility() == View.GONE) {
                listener.activity.nameView.setMaxEms(9);
            }
            listener.activity.nameLabelView.setVisibility(View.VISIBLE);
            // finishAfter comes from the listener. True also restarts InitparamsIntentService
            // before the screen closes.
            if (listener.finishAfter) {
                InitparamsIntentService.start(listener.activity);
                EventBus.getDefault().post(new AdminAppointedEvent());
                listener.activity.finish();
            } else {
                EventBus.getDefault().post(new RefreshEmployeeEvent());
            }
        }
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;

    }
}
