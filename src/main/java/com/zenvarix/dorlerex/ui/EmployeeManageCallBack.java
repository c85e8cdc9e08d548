/*
 * Receives the employee list for EmployeeManageActivity, converts the body to EmployeeListBean and
 * passes it to onEmployeeListLoaded. Every outcome refreshes the no-data item. A failure, a null
 * body or a finishing activity also ends the pull-down refresh here.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeListBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class EmployeeManageCallBack implements OblatixCallBack.IRequestResponse {
    final EmployeeManageActivity activity;

    EmployeeManageCallBack(EmployeeManageActivity act) {
        this.activity = act;
    }

    @Override
    final public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // refreshNoDataItem runs on every outcome. endRefreshing runs only when no list was loaded.
        if (!this.activity.isFinishing() && json != null) {
            EmployeeListBean employeeListBean = JSON.toJavaObject(json, EmployeeListBean.class);
            EmployeeManageActivity.onEmployeeListLoaded(activity, employeeListBean);
            // refreshNoDataItem runs after the list has been handed over, so the empty item
            // reflects the new data.
            activity.refreshNoDataItem();
        } else {
            activity.refreshNoDataItem();
            activity.refreshLayout.endRefreshing();
        }
    }

    @Override
    final public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject) data;
        activity.refreshNoDataItem();
        activity.refreshLayout.endRefreshing();
    }
}
