package com.zenvarix.app.workreport.activity.task;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import res.R;
import com.zenvarix.app.workreport.model.ToDoBean;

 final class OverdueTodoCheckedCallback implements OblatixCallBack.IRequestResponse {
    final OverdueToDoActivity activity;

    OverdueTodoCheckedCallback(OverdueToDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object resultObj) {
        JSONObject result = (JSONObject) resultObj;
        // A response that arrives after the activity began finishing, or a null body, changes
        // nothing on screen.
        if (this.activity.isFinishing() || result == null) {
            return;
        }
        ToDoBean todoModel = JSON.toJavaObject(result, ToDoBean.class);
        // A missing bean, a null list and an empty list all take the same empty-view path.
        if (todoModel == null || todoModel.list == null || todoModel.list.isEmpty()) {
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setText(R.string.str_task_no_overdue_tips);
            this.activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(null,
                    this.activity.getDrawable(
                            R.drawable.customer_icon_no_file), null, null);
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
