/*
 * Binds each sale scan record row to its device count, material names and scan time. It shows the
 * scanning person only when the signed-in shop is not a distributor.
 */
package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.basic.SessionManager;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleScanRecordBean;

import java.util.List;

public class SaleScanRecordAdapter extends BaseQuickAdapter {

    public SaleScanRecordAdapter(List data) {
        super(R.layout.item_abroad_sale_scan_record, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleScanRecordBean.ScanRecordBean bean = (SaleScanRecordBean.ScanRecordBean) item;
        helper.setText(R.id.tv_record_num, bean.deviceCount)
                .setText(R.id.tv_device_model, bean.materialNames)
                .setText(R.id.tv_scan_time, bean.createdAt);
        // The shop type is read from the session on every bind, and shopType 3 counts as a
        // distributor. Distributor rows hide the scanner line. Other shops see it, labelled with
        // the nickname, because setGone with true makes the view visible.
        boolean isDistributor = SessionManager.getInstance().getInitInfo().shopType == 3;
        if (isDistributor) {
            helper.setGone(R.id.tv_scan_person, false);
        } else {
            helper.setGone(R.id.tv_scan_person, true);
            helper.setText(R.id.tv_scan_person, mContext.getString(R.string.sale_incentive_scanning_personnel) + ": " + bean.nickname);
        }
    }
}
