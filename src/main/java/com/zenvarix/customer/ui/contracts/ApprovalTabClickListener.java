/*
 * Switches the approval detail ViewPager to a fixed page when its tab is clicked.
 */
package com.zenvarix.customer.ui.contracts;

import android.view.View;

public final class ApprovalTabClickListener implements View.OnClickListener {
    public final ApprovalDetailActivity activity;
    public final int position;

    public ApprovalTabClickListener(ApprovalDetailActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // true asks for a smooth, animated scroll to the page.
        this.activity.viewPager.setCurrentItem(this.position, true);
    }
}
