/*
 * Supplies tab title views for a MagicIndicator CommonNavigator in StockWeekPlanCustomerSelectAct,
 * one tab per entry of tabTitles. Each tab is inflated from a layout, restyled on selection and
 * wired to a PageTabClickListener with its index. No indicator view is drawn under the tabs.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.res5.ColorResourceIds;
import app.res.LayoutRes;
import app.res5.ViewIds;

final class StockCustomerTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
	final StockWeekPlanCustomerSelectAct activity;

	StockCustomerTabAdapter(StockWeekPlanCustomerSelectAct activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// A null tabTitles counts as zero tabs, so getTitleView is never asked for one.
		return activity.tabTitles == null?0:activity.tabTitles.size();
	}

	@Override
	public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
		// Returning null leaves the navigator with no indicator, so only the title styling marks
		// the selected tab.
		return null;
	}

	@Override
	public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
		CommonPagerTitleView titleView = new CommonPagerTitleView(context);
		// The layout is inflated with no parent, and setContentView below attaches it to the title
		// view.
		View contentView = LayoutInflater.from(context).inflate(LayoutRes.stock_week_customer_select_tab, null);
		final TextView tabText = contentView.findViewById(ViewIds.tv_tab);
		// index must be within tabTitles, whose size getCount() reports.
		tabText.setText((CharSequence)activity.tabTitles.get(index));
		titleView.setContentView(contentView);
		// The listener captures this tab's own tabText, so each tab restyles only itself. onLeave
		// and onEnter are empty, so the size switches between 14 and 20dp with no easing.
		titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
			@Override
			public final void onSelected(int titleIndex, int titleCount) {
				// This state enlarges the title to 20dp in
				// C11, and onDeselected restores it to 14dp in C6.
				tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
				tabText.setTextColor(activity.getResources().getColor(ColorResourceIds.C11));
			}

			@Override
			public final void onLeave(int titleIndex, int titleCount, float leavePercent, boolean leftToRight) {
			}

			@Override
			public final void onEnter(int titleIndex, int titleCount, float enterPercent, boolean leftToRight) {
			}

			@Override
			public final void onDeselected(int titleIndex, int titleCount) {
				tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
				tabText.setTextColor(activity.getResources().getColor(ColorResourceIds.C6));
			}
		});
		// The index is passed in so the click handler knows which tab was tapped.
		titleView.setOnClickListener(new PageTabClickListener(this, index));
		return titleView;
	}
}
