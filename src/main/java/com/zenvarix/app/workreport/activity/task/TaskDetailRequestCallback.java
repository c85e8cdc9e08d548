/*
 * Handles the response to a task detail request. Failure only closes the progress dialog, and
 * success reloads the task detail through loadTaskDetail(false).
 */
package com.zenvarix.app.workreport.activity.task;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class TaskDetailRequestCallback implements OblatixCallBack.IRequestResponse {
    final TaskDetailActivity this$0;

    TaskDetailRequestCallback(TaskDetailActivity taskDetailActivity) {
        this.this$0 = taskDetailActivity;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        // The response data is cast to JSONObject, so anything other than a JSONObject or null
        // would throw ClassCastException here.
        JSONObject json = (JSONObject) data;
        this.this$0.dismissProgressDialog();
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        this.this$0.loadTaskDetail(false);
    }
}
