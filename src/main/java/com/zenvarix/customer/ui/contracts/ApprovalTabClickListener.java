package com.zenvarix.customer.ui.contracts;

import android.view.View;

public final class ApprovalTabClickListener implements View.OnClickListener {
    public final ApprovalDetailActivity.TabHolder pager;
    public final int position;

    public ApprovalTabClickListener(ApprovalDetailActivity.TabHolder itemHolder, int i) {
        this.pager = itemHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Scrolls smoothly to the page whose index matches this tab's position.
        this.pager.activity.viewPager.setCurrentItem(this.position, true);
    }
}
