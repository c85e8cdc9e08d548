/*
 * Builds the tab strip of EmployeeReviewActivity for a MagicIndicator CommonNavigator. The tab
 * count and texts come from the activity's tabTitles. The indicator is a rounded line under the
 * selected tab, and each title is a scaling text view wrapped in a badge holder. Every tab after
 * the first gets a red dot badge. A click on a tab goes through TabTitleClickListener, which
 * switches the activity's viewPager and removes that tab's dot.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.util.DensityUtil;

import com.zenvarix.dorlerex.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

final class EmployeeReviewTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    final EmployeeReviewActivity activity;

    EmployeeReviewTabAdapter(EmployeeReviewActivity employeeReviewActivity) {
        activity = employeeReviewActivity;
    }

    @Override
    public final int getCount() {
        // A null tabTitles gives zero tabs rather than an exception, so the navigator can be built
        // while tabTitles is still unset.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Sizes are given in dp and converted to pixels, so the line is 20dp wide and 2dp tall at
        // any screen density.
        linePagerIndicator.setLineWidth(DensityUtil.dp2px(20.0f));
        linePagerIndicator.setLineHeight(DensityUtil.dp2px(2.0f));
        // The line uses the same blue that getTitleView sets as the selected title color, so the
        // indicator matches the active tab text.
        linePagerIndicator.setColors(activity.getResources().getColor(ColorRes.customer_textbtn_blue));
        linePagerIndicator.setRoundRadius(12.0f);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setYOffset(0.0f);
        return linePagerIndicator;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setNormalColor(activity.getResources().getColor(ColorRes.C_999999));
        scaleTransitionPagerTitleView.setSelectedColor(activity.getResources().getColor(ColorRes.customer_textbtn_blue));
        // tabTitles is indexed directly, so i must be below getCount().
        scaleTransitionPagerTitleView.setText((CharSequence) activity.tabTitles.get(i));
        scaleTransitionPagerTitleView.setOnClickListener(new TabTitleClickListener(this, i, badgePagerTitleView));
        badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView);
        // Tab 0 never gets a badge. Every other tab gets the unread dot pinned to the top right of
        // its text content, with zero offset on both axes.
        if (i != 0) {
            // The layout is inflated with a null parent, and its root must be an ImageView for the
            // cast to succeed.
            ImageView imageView = (ImageView)LayoutInflater.from(context).inflate(LayoutRes.unread_red_dot_layout, null);
            badgePagerTitleView.setBadgeView(imageView);
            badgePagerTitleView.setXBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
        }
        // With auto-cancel off, selecting a tab by swiping keeps its dot; only a click on the
        // title clears it, through TabTitleClickListener.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }
}
