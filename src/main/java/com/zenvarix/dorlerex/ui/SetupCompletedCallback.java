/*
 * Handles the reply to a set-admin request from CustomerHomePageAct. Success shows a
 * setup-completed toast and posts an enabled ToggleEvent on the default EventBus. Failure reopens
 * the set-admin fragment for areaCode with the server's message. Both paths do nothing once the
 * activity is finishing.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.ToggleEvent;

import app.res9.StringResources;

final class SetupCompletedCallback implements OblatixCallBack.IRequestResponse {

    final CustomerHomePageAct activity;
    final String areaCode;

    SetupCompletedCallback(CustomerHomePageAct customerHomePageAct, String areaCode) {
        this.activity = customerHomePageAct;
        this.areaCode = areaCode;
    }

    @Override
    public final void onSuccess(Object str) {
        JSONObject res = (JSONObject)str;
        if (!activity.isFinishing()) {
            activity.showToastResource(StringResources.str_setup_completed, false);
            org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
            ToggleEvent event = new ToggleEvent();
            // The event is enabled before it is posted.
            event.enable();
            bus.post(event);
        }
    }

    @Override
    public final void onFail(String str, String str2, Object str3) {
        JSONObject res = (JSONObject)str3;
        if (!activity.isFinishing()) {
            // The second string of onFail is passed on as the error text the fragment shows.
            CustomerHomePageAct.showSetAdminFragmentWithError(activity, areaCode, str2);
        }
    }
}
