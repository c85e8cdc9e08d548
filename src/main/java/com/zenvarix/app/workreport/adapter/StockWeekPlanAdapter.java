/*
 * Lists a stock week plan. The caller supplies the row layout, and each StockWeekPlanBean shows
 * its name and sales amount.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.bean.StockWeekPlanBean;

import app.res5.ViewIds;

import java.util.List;

public class StockWeekPlanAdapter extends BaseQuickAdapter {
    public StockWeekPlanAdapter(int layoutId,List mData) {
        super(layoutId,mData);
    }

    /**
     * The name and sales fields go into the customer name and amount text views exactly as stored.
     */
    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        StockWeekPlanBean stockWeekPlanBean = (StockWeekPlanBean) o;
        baseViewHolder.setText(ViewIds.tv_customer_name, stockWeekPlanBean.name);
        baseViewHolder.setText(ViewIds.tv_amount, stockWeekPlanBean.sales);
    }
}
