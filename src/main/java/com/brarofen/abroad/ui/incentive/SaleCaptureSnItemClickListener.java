/*
 * Routes child-view clicks in the serial-number list to the delete confirmation. Only taps on a
 * row's delete icon react, and they pass the tapped adapter position to showDeleteDialog.
 */
package com.brarofen.abroad.ui.incentive;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarofen.abroad.R;

final class SaleCaptureSnItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SaleCaptureSnListAct activity;

    SaleCaptureSnItemClickListener(SaleCaptureSnListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            SaleCaptureSnListAct.showDeleteDialog(activity, position);
        }
    }
}
