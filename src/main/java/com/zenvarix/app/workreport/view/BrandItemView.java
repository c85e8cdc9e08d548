/*
 * Inflates a brand row into itself, fills the brand name and SKU count from one
 * BriefSellItemsBean, and makes the whole row clickable through BrandSellClickListener with the
 * manageSellNo and bean it was built with.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.BrandSellModel;

import app.ui.listeners.BrandSellClickListener;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public class BrandItemView extends FrameLayout {

    private TextView brandNameView;
    private TextView skuNumView;

    public final static int DEFAULT_TYPE = 0;

    public BrandItemView(Context context, String manageSellNo, BrandSellModel.BriefSellItemsBean briefSellItemsBean) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.brand_item_show_view, this);
        // The listener holds this row and the bean given to the constructor; there is no setter,
        // so a row cannot be rebound to another item later.
        setOnClickListener(new BrandSellClickListener(this, manageSellNo, briefSellItemsBean));
        brandNameView = findViewById(ViewIds.tv_brand_name);
        brandNameView.setText(briefSellItemsBean.brandName);
        skuNumView = findViewById(ViewIds.tv_brand_num);
        skuNumView.setText(String.valueOf(briefSellItemsBean.skuNum));
    }
}
