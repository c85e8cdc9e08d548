/*
 * Binds each collected SKU row to its name, its number and the size of its efficient list, and
 * makes the count area a child click target. The count is capped for display: 1000 entries show as
 * "999+", while 999 show as "999". efficientList must not be null.
 */
package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

import java.util.List;

//采集信息
public class SaleIncentiveCaptureAdapter extends BaseQuickAdapter {

    public SaleIncentiveCaptureAdapter(List data) {
        super(R.layout.item_sale_incentive_capture, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleIncentiveCaptureBean bean = (SaleIncentiveCaptureBean) item;
        helper.setText(R.id.tv_sku_name, bean.skuName)
                .setText(R.id.tv_sku_no, bean.skuNo)
                .setText(R.id.tv_num, bean.efficientList.size() > 999 ? "999+" : String.valueOf(bean.efficientList.size()))
                .addOnClickListener(R.id.layout_num);
    }
}
