package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

import java.util.List;

/**
 * Rows of the batch serial entry that were refused: each serial with the reason it was refused.
 */
public class AbroadBatchInputInvalidSerialAdapter extends BaseQuickAdapter {

    public AbroadBatchInputInvalidSerialAdapter(List data) {
        super(R.layout.item_abroad_batch_input_invalid_serial, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleIncentiveCaptureBean.InvalidItem invalidItem = (SaleIncentiveCaptureBean.InvalidItem) item;
        helper.setText(R.id.tv_serial_no, invalidItem.serialNo);
        helper.setText(R.id.tv_reason, invalidItem.reason);
    }
}
