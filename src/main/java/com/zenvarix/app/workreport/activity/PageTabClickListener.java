/*
 * Carries one tab position and, on click, switches the ViewPager of the activity held by
 * StockCustomerTabAdapter to that position.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

public final class PageTabClickListener implements View.OnClickListener {
    public final StockCustomerTabAdapter pagerHolder;
    public final int position;

    public PageTabClickListener(StockCustomerTabAdapter stockCustomerTabAdapter, int position) {
        this.pagerHolder = stockCustomerTabAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.pagerHolder.activity.viewPager.setCurrentItem(this.position);
    }
}
