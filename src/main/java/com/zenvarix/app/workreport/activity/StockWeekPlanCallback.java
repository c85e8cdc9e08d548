/*
 * Fills StockWeekPlanAct with the week plan reply. The reply's list replaces planList, the adapter
 * redraws, and the total row, the sales sum and the week title are shown. Null replies, replies
 * after the activity starts finishing, and failures change nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.StockWeekPlanModel;

import app.res5.StringIds;
import app.util.DensityUtil;

final class StockWeekPlanCallback implements OblatixCallBack.IRequestResponse {
    final StockWeekPlanAct activity;

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing() && json != null) {
            StockWeekPlanModel stockWeekPlanModel = JSON.toJavaObject(json, StockWeekPlanModel.class);
            // The list is cleared first so the screen shows only this reply, and the reply must
            // carry a list for the addAll below.
            this.activity.planList.clear();
            this.activity.planList.addAll(stockWeekPlanModel.list);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.totalLayout.setVisibility(View.VISIBLE);
            // The padding is 15 dp on top and 10 dp at the bottom, each converted to pixels for
            // the screen density.
            this.activity.totalLayout.setPadding(0, DensityUtil.dp2px(this.activity, 15.0f), 0, DensityUtil.dp2px(this.activity, 10.0f));
            this.activity.totalAmountView.setText(stockWeekPlanModel.salesSum);
            // weekTime is formatted into the stock_week_plan_title string.
            this.activity.titleView.setText(this.activity.getString(StringIds.stock_week_plan_title, stockWeekPlanModel.weekTime));
        }
    }

    StockWeekPlanCallback(StockWeekPlanAct stockWeekPlanAct) {
        this.activity = stockWeekPlanAct;
    }
}
