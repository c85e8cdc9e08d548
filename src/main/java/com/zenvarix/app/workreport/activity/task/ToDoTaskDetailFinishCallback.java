/*
 * Refreshes the to-do task detail once a finish request succeeds; on failure the screen is left
 * unchanged.
 */
package com.zenvarix.app.workreport.activity.task;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ToDoTaskDetailFinishCallback implements OblatixCallBack.IRequestResponse {
    final ToDoTaskDetailAct this$0;

    ToDoTaskDetailFinishCallback(ToDoTaskDetailAct toDoTaskDetailAct) {
        this.this$0 = toDoTaskDetailAct;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // A finishing activity is skipped, so no reload runs against a screen that is being torn
        // down.
        if (this.this$0.isFinishing()) {
            return;
        }
        this.this$0.loadTaskDetail(false);
    }
}
