/*
 * Turns a tap on a result row into the result of StockWeekPlanCustomerSearchAct. The tapped entry
 * goes back to the caller under extra_select_data, and the screen closes.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.model.CustomerInfo;
import com.zenvarix.app.workreport.model.PartnerInfo;

final class CustomerSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StockWeekPlanCustomerSearchAct activity;

    CustomerSearchItemClickListener(StockWeekPlanCustomerSearchAct stockWeekPlanCustomerSearchAct) {
        this.activity = stockWeekPlanCustomerSearchAct;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent();
        // The position indexes the activity's dataList directly, so that list must match the rows
        // the adapter shows.
        Object item = this.activity.dataList.get(position);
        if (item instanceof CustomerInfo) {
            intent.putExtra("extra_select_data", (CustomerInfo) item);
        } else if (item instanceof PartnerInfo) {
            intent.putExtra("extra_select_data", (PartnerInfo) item);
        }
        // RESULT_OK is sent even when the item was neither a CustomerInfo nor a PartnerInfo and no
        // extra was added.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
