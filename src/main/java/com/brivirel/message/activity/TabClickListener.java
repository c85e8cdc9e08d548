/*
 * Click handler for one notice category tab. It keeps the navigator adapter and the tab position
 * it was built with, and a click moves the NoticeAct pager to that page.
 */
package com.brivirel.message.activity;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final NoticeNavigatorAdapter owner;
    public final int position;

    public TabClickListener(NoticeNavigatorAdapter noticeTabAdapter, int position) {
        this.owner = noticeTabAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NoticeNavigatorAdapter noticeTabAdapter = this.owner;
        int position = this.position;
        noticeTabAdapter.activity.pager.setCurrentItem(position);
    }
}
