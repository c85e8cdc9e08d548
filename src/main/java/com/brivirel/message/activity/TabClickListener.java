package com.brivirel.message.activity;

import android.view.View;

/**
 * Tab click jumps the view pager to this tab's page. The position must equal the page index.
 */
public final class TabClickListener implements View.OnClickListener {
    public final NoticeTabAdapter owner;
    public final int position;

    public TabClickListener(NoticeTabAdapter noticeTabAdapter, int position) {
        this.owner = noticeTabAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NoticeTabAdapter noticeTabAdapter = this.owner;
        int position = this.position;
        noticeTabAdapter.activity.viewPager.setCurrentItem(position);
    }
}
