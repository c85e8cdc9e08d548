/*
 * Reloads the to-do task detail through loadTaskDetail(false) when its request succeeds; on
 * failure the screen keeps its current data.
 */
package com.zenvarix.app.workreport.activity.task;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ToDoTaskDetailReloadCallback implements OblatixCallBack.IRequestResponse {
    final ToDoTaskDetailAct this$0;

    ToDoTaskDetailReloadCallback(ToDoTaskDetailAct toDoTaskDetailAct) {
        this.this$0 = toDoTaskDetailAct;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // The isFinishing check stops the reload once the activity is closing, because a response
        // can arrive after the user has left.
        if (this.this$0.isFinishing()) {
            return;
        }
        this.this$0.loadTaskDetail(false);
    }
}
