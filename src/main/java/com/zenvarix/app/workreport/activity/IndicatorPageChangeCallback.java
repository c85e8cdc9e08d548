/*
 * Bridges a ViewPager2 to a MagicIndicator. Each page event is forwarded with the same arguments
 * after the default handling, so the indicator follows swipes, offsets and selection.
 */
package com.zenvarix.app.workreport.activity;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
	final MagicIndicator indicator;

	IndicatorPageChangeCallback(MagicIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
		indicator.onPageScrollStateChanged(state);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		// Forwarding offsets lets the indicator move between tabs while the page is still in
		// motion.
		indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public final void onPageSelected(int position) {
		super.onPageSelected(position);
		indicator.onPageSelected(position);
	}
}
