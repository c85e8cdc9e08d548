/*
 * Opens SelvoliaMaterialDetailAct for the tapped stock row. It passes an empty first argument, the
 * skuNo of the record at the clicked position and the extra_lotcode extra from
 * SelvoliaRecordDetailAct's intent.
 */
package com.zenvarix.customer.ui.selrevel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.customer.bean.StockMaterialItem;

import java.util.ArrayList;

final class StockItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SelvoliaRecordDetailAct recordActivity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelvoliaRecordDetailAct detailActivity = this.recordActivity;
        // position indexes the activity's records directly, so records must stay in the same order
        // as the adapter's rows.
        SelvoliaMaterialDetailAct.start(detailActivity, "", ((StockMaterialItem)((ArrayList)detailActivity.records).get(position)).skuNo, this.recordActivity.getIntent().getStringExtra("extra_lotcode"));
    }

    StockItemClickListener(SelvoliaRecordDetailAct recordActivity) {
        this.recordActivity = recordActivity;
    }

}
