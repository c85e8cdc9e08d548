/*
 * When StockWeekPlanAct has pageType 1, opens StockWeekPlanEditAct for a tapped plan row and waits
 * for a result with request code 2. It passes the row, its position and the whole plan list. On
 * other page types, taps do nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.bean.StockWeekPlanBean;

import java.util.ArrayList;

final class StockWeekPlanItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StockWeekPlanAct activity;

    StockWeekPlanItemClickListener(StockWeekPlanAct stockWeekPlanAct) {
        this.activity = stockWeekPlanAct;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.activity.pageType == 1) {
            StockWeekPlanAct stockWeekPlanAct = this.activity;
            ArrayList<StockWeekPlanBean> arrayList = stockWeekPlanAct.planList;
            StockWeekPlanBean stockWeekPlanBean = this.activity.planList.get(position);
            int entryFlag = StockWeekPlanEditAct.defaultValue;
            Intent intent = new Intent(stockWeekPlanAct, StockWeekPlanEditAct.class);
            intent.putExtra("extra_page_type", 1);
            intent.putExtra("extra_list_position", position);
            // The editor receives the whole plan list as well as the tapped row and its index in
            // that list.
            intent.putExtra("extra_customer_list", arrayList);
            intent.putExtra("extra_customer_data", stockWeekPlanBean);
            // Request code 2 is the value the activity's onActivityResult receives when the editor
            // returns.
            stockWeekPlanAct.startActivityForResult(intent, 2);
        }
    }
}
