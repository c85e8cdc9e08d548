/*
 * Fills the header of a stock record page with a time, a source name, an amount and a quantity.
 * The constructor inflates the layout and caches the four text views, and bindHeader sets them.
 * clearDrawables removes any icons around the time text.
 */
package com.zenvarix.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.customer.bean.SelvoliaBatchItem;

import app.res9.ResourceIds;
import app.res9.LayoutRes;
import app.res9.StringResources;

/**
 * 库存记录页面头部
 */
public class SelreVelStockRecordHeaderView extends RelativeLayout {

    private TextView timeView;
    private TextView fromNameView;
    private TextView totalNumView;
    private TextView moneyView;

    public SelreVelStockRecordHeaderView(Context context) {
        this(context, null);
    }

    public SelreVelStockRecordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.stock_record_header, this);
        timeView = findViewById(ResourceIds.tv_time);
        fromNameView = findViewById(ResourceIds.tv_from_name);
        moneyView = findViewById(ResourceIds.tv_money);
        totalNumView = findViewById(ResourceIds.tv_totalnum);
    }

    /**
     * The time and name are always set. When the bean is null the method returns early, so the
     * amount and quantity keep whatever text they already had.
     */
    public final void bindHeader(String time, String fromName, SelvoliaBatchItem.NumModelBean salesAmountQuantiyBean) {
        timeView.setText(time);
        fromNameView.setText(fromName);
        if (salesAmountQuantiyBean == null) return;
        // Both values are passed as format arguments to string resources, so their display format
        // comes from those resources.
        moneyView.setText(getContext().getString(StringResources.selvolia_money_detail, salesAmountQuantiyBean.salesAmount));
        totalNumView.setText(getContext().getString(StringResources.common_num_good, salesAmountQuantiyBean.attributionQuantity));
    }

  /**
   * Only the time view's compound drawables are cleared. Passing 0 for every side removes all
   * four.
   */
  public final void clearDrawables() {
    timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0 , 0, 0);
  }
}
