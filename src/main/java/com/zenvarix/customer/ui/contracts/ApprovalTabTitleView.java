package com.zenvarix.customer.ui.contracts;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose a clears fake bold and whose c sets it. Colours come from
 * ColorTransitionPagerTitleView.
 */
final class ApprovalTabTitleView extends ColorTransitionPagerTitleView {

    ApprovalTabTitleView(Context context) {
        super(context);
    }

    @Override
    public final void a(int index, int totalCount) {
        getPaint().setFakeBoldText(false);
    }

    @Override
    public final void c(int index, int totalCount) {
        getPaint().setFakeBoldText(true);
    }
}
