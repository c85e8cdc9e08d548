/*
 * Handles a tap on a row of the customer or partner list in StockWeekPlanCustomerFragment. It
 * takes the tapped row from the fragment's shared dataList and puts it in a result intent. It then
 * finishes the select activity with RESULT_OK, which hands the picked entry back to the caller of
 * that activity.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.activity.StockWeekPlanCustomerSelectAct;
import com.zenvarix.app.workreport.model.CustomerInfo;
import com.zenvarix.app.workreport.model.PartnerInfo;


final class CustomerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final StockWeekPlanCustomerFragment fragment;

    CustomerItemClickListener(StockWeekPlanCustomerFragment stockWeekPlanCustomerFragment) {
        this.fragment = stockWeekPlanCustomerFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // selectActivity is set in the fragment's onAttach, and only when the host activity is a
        // StockWeekPlanCustomerSelectAct.
        StockWeekPlanCustomerFragment.SelectActivityHost host = this.fragment.selectActivity;
        // The click position indexes dataList directly, because the fragment built its adapter
        // from this same list.
        Object obj = this.fragment.dataList.get(i);
        StockWeekPlanCustomerSelectAct stockWeekPlanCustomerSelectAct = (StockWeekPlanCustomerSelectAct) host;
        Intent intent = new Intent();
        if (obj instanceof CustomerInfo) {
            intent.putExtra("extra_select_data", (CustomerInfo) obj);
        } else if (obj instanceof PartnerInfo) {
            intent.putExtra("extra_select_data", (PartnerInfo) obj);
        }
        // The row goes under "extra_select_data"; a row of neither type returns an intent without
        // that extra.
        stockWeekPlanCustomerSelectAct.setResult(Activity.RESULT_OK, intent);
        stockWeekPlanCustomerSelectAct.finish();
    }
}
