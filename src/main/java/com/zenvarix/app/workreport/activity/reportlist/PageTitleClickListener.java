/*
 * Moves the report pager of the navigator's activity to the tab whose title was clicked, using the
 * position captured when that title view was created.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

public final class PageTitleClickListener implements View.OnClickListener {
    public final ReportTabNavigatorAdapter navigator;
    public final int position;

    public PageTitleClickListener(ReportTabNavigatorAdapter navigator, int position) {
        this.navigator = navigator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        navigator.act.viewPager.setCurrentItem(position);
    }
}
