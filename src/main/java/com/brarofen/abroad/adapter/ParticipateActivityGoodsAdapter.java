/*
 * Binds each activity product row to its material title and its points, shown as a decimal string.
 * Items must be SaleIncentiveBean.SaleIncentiveProductBean instances; any other type fails the
 * cast in convert.
 */
package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleIncentiveBean;

import java.util.List;

//活动商品
public class ParticipateActivityGoodsAdapter extends BaseQuickAdapter {

    public ParticipateActivityGoodsAdapter(List data) {
        super(R.layout.item_participate_activity_goods, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleIncentiveBean.SaleIncentiveProductBean bean = (SaleIncentiveBean.SaleIncentiveProductBean) item;
        helper.setText(R.id.tv_material_name, bean.materialTitle)
                .setText(R.id.tv_points, String.valueOf(bean.points));
    }
}
