/*
 * Handles the response to deleting a visit on the detail screen. On success it posts four events
 * through the default EventBus and closes the activity. On failure it does nothing, so the screen
 * stays open.
 */
package com.zenvarix.app.workreport.activity.task;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportRemindEvent;
import com.zenvarix.app.workreport.event.ReportSaveEvent;
import com.zenvarix.app.workreport.model.ListRefreshEvent;

final class VisitDetailDeleteCallback implements OblatixCallBack.IRequestResponse {
    final VisitDetailActivity this$0;

    VisitDetailDeleteCallback(VisitDetailActivity visitDetailActivity) {
        this.this$0 = visitDetailActivity;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // The events are posted before finish, so subscribers on other screens get them while this
        // one closes. Each post uses a new event instance.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReportSaveEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReportRemindEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ListRefreshEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReportCopyEvent());
        this.this$0.finish();
    }
}
