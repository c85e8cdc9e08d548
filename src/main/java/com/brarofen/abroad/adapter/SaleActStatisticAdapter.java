/*
 * Binds each activity statistic row to a material name and a device count that arrives already
 * formatted as a string, so no number formatting happens here. Items must be
 * SaleActStatisticBean.ActStatisticBean instances.
 */
package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleActStatisticBean;

import java.util.List;

public class SaleActStatisticAdapter extends BaseQuickAdapter {

    public SaleActStatisticAdapter(List data) {
        super(R.layout.item_abroad_sale_act_statistic, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleActStatisticBean.ActStatisticBean bean = (SaleActStatisticBean.ActStatisticBean) item;
        helper.setText(R.id.tv_name, bean.materialName)
                .setText(R.id.tv_num, bean.deviceCountStr);
    }
}
