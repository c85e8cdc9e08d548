/*
 * Keeps the tab strip in step with swipes in TabLayoutBaseActivity: when a page is selected, the
 * tab at the same index is selected unless it already is. getTabAt returns null when there are
 * fewer tabs than pages, and such a page then selects no tab.
 */
package app.base3;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

final class PageChangeListener2 implements ViewPager.OnPageChangeListener {

    final TabLayoutBaseActivity owner;
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(final int position) {
        final TabLayout.Tab tab = owner.tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    PageChangeListener2(final TabLayoutBaseActivity owner) {
        this.owner = owner;
    }
}
