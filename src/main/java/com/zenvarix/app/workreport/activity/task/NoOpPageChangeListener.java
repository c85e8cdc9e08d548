/*
 * Implements ViewPager.OnPageChangeListener with every callback empty, so registering it on a
 * pager adds a listener that reacts to no page event.
 */
package com.zenvarix.app.workreport.activity.task;

import androidx.viewpager.widget.ViewPager;

final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
