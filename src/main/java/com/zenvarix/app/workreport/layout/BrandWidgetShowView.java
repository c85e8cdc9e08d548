/*
 * Read-only block that shows a title followed by one BrandItemView per entry of
 * data.briefSellItems, all built in the constructor from a layout inflated into this view.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.BrandSellModel;
import com.zenvarix.app.workreport.view.BrandItemView;

import app.common.CollectionUtil;

import app.res5.LayoutRes;
import app.res5.ViewIds;

/**
 * 品牌动销展示
 */
public class BrandWidgetShowView extends LinearLayout {
    private TextView titleView;
    private LinearLayout itemsLayout;


    public BrandWidgetShowView(Context context,String title,BrandSellModel data) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.lay_brand_show, this, true);
        titleView=findViewById(ViewIds.tv_title);
        titleView.setText(title);
        itemsLayout=findViewById(ViewIds.lay_brand_items);
        // With null data or an empty item list only the title is shown; each item view also
        // receives the model's manageSellNo.
        if(data!=null&&!CollectionUtil.isEmpty(data.briefSellItems)){
            for (int i = 0; i < data.briefSellItems.size(); i++) {
                BrandItemView itemView=new BrandItemView(context,data.manageSellNo,data.briefSellItems.get(i));
                itemsLayout.addView(itemView);
            }
        }
    }
}
