package com.zenvarix.app.workreport.activity.task;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import res.R;
import com.zenvarix.app.workreport.model.ToDoBean;

final class OverdueTodoListCallback implements OblatixCallBack.IRequestResponse {
    final OverdueToDoActivity activity;

    OverdueTodoListCallback(OverdueToDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object jsonObjArg) {
        JSONObject jsonObj = (JSONObject) jsonObjArg;
        ToDoBean todoModel = JSON.toJavaObject(jsonObj, ToDoBean.class);
        if (todoModel == null || todoModel.list == null || todoModel.list.isEmpty()) {
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setText(R.string.work_overdue_task);
            // All four compound drawables are cleared because the same emptyView may still carry
            // the top icon set by OverdueTodoCheckedCallback.
            this.activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
            return;
        }

        this.activity.recyclerView.setVisibility(View.VISIBLE);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.adapter.setData(todoModel.list);
    }

    @Override
    public final void onFail(String errorCode, String errorDesc, Object extra) {
        JSONObject jsObj = (JSONObject) extra;
    }
}
