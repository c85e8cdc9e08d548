package com.zenvarix.customer.ui.contracts;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose onDeselected clears fake bold and whose onSelected sets it. Colours come from
 * ColorTransitionPagerTitleView.
 */
final class ApprovalTabTitleView extends ColorTransitionPagerTitleView {

    ApprovalTabTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        getPaint().setFakeBoldText(false);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        getPaint().setFakeBoldText(true);
    }
}
