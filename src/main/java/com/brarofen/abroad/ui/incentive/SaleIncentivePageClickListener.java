/*
 * Maps a tab click to a pager page, mirroring the index when the activity is right-to-left; with
 * three tabs, position 0 opens page 2 in RTL and page 0 otherwise.
 */
package com.brarofen.abroad.ui.incentive;

import android.view.View;

public final class SaleIncentivePageClickListener implements View.OnClickListener {
    public final SaleIncentiveAct.NavigatorAdapter owner;
    public final int position;

    public SaleIncentivePageClickListener(SaleIncentiveAct.NavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        owner.activity.viewPager.setCurrentItem(owner.activity.isRTL ? owner.activity.tabTitles.size() - 1 - position : position);
    }
}
