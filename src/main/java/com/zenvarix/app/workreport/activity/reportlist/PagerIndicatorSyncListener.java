/*
 * Forwards each ViewPager2 page callback (selection, scroll state and scroll offset) to a
 * MagicIndicator, so the tab indicator follows both swipes and programmatic page changes. The
 * super calls run first, then the indicator gets the same arguments unchanged.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

final class PagerIndicatorSyncListener extends ViewPager2.OnPageChangeCallback {
    final MagicIndicator indicator;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        indicator.onPageSelected(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    PagerIndicatorSyncListener(MagicIndicator indicator) {
        super();
        this.indicator = indicator;
    }
}
