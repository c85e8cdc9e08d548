package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadScanItem;

import java.util.List;

/**
 * Rows of the batch serial entry that the server accepted: each serial with its product.
 */
public class AbroadBatchInputEfficientSerialAdapter extends BaseQuickAdapter {

    public AbroadBatchInputEfficientSerialAdapter(List data) {
        super(R.layout.item_abroad_batch_input_efficient_serial, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        AbroadScanItem scanItem = (AbroadScanItem) item;
        helper.setText(R.id.tv_serial_no, scanItem.serialNo);
        helper.setText(R.id.tv_sku_name, scanItem.skuName);
    }
}
