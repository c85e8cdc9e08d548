/*
 * Reacts to page changes on the course home pager. It shows the indicator line and scrolls the
 * newly shown course list to line up with the header.
 */
package com.zenvarix.course.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityCourseHome activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    HomePageChangeListener(ActivityCourseHome activityCourseHome) {
        this.activity = activityCourseHome;
    }

    @Override
    public final void onPageSelected(int i) {
        com.twitter.sdk.android.core.models.AppHelper.logD("ActivityCourseHome", "onPageSelected");
        this.activity.indicatorLine.setVisibility(View.VISIBLE);
        // The page is looked up by pager.getCurrentItem rather than by i, and it must be a
        // CourseListFragment.
        CourseListFragment courseListFragment = (CourseListFragment) this.activity.pagerAdapter.getItemAt(this.activity.pager.getCurrentItem());
        if (courseListFragment != null) {
            int translationYCompat = (int) androidx.camera.core.impl.utils.a_2.getTranslationYCompat(this.activity.indicatorWrap);
            // If the indicator sits lower than the title height, the list scrolls by the gap over
            // 500 ms. For example, a translation of 500 and a title of 150 give 350.
            if (translationYCompat > this.activity.titleHeight) {
                courseListFragment.smoothScrollListBy(translationYCompat - this.activity.titleHeight);
            }
        }
    }
}
