/*
 * When a capture row's count area is tapped, opens the serial-number list for that row, sending
 * its efficientList and its position to SaleCaptureSnListAct and waiting for a result.
 */
package com.brarofen.abroad.ui.incentive;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadScanItem;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

import java.util.ArrayList;

final class SaleIncentiveCaptureItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SaleIncentiveCaptureAct activity;

    SaleIncentiveCaptureItemClickListener(SaleIncentiveCaptureAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_num) {
            // This assumes mDataList holds SaleIncentiveCaptureBean entries at adapter
            // positions. Any other type throws ClassCastException.
            SaleIncentiveCaptureBean bean = activity.mDataList.get(position);
            ArrayList<AbroadScanItem> list = bean.efficientList;
            Intent intent = new Intent(activity, SaleCaptureSnListAct.class);
            intent.putExtra("extra_list_position", position);
            // The ArrayList goes through the Serializable overload of putExtra, so its elements
            // must be serializable for the intent to be delivered.
            intent.putExtra("extra_data", list);
            // Request code 1 tags this launch for the activity's result callback.
            activity.startActivityForResult(intent, 1);
        }
    }
}
