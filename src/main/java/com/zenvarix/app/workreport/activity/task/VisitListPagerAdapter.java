package com.zenvarix.app.workreport.activity.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

final class VisitListPagerAdapter extends androidx.fragment.app.w_2 {
    final VisitListActivity this$0;

    VisitListPagerAdapter(VisitListActivity visitListActivity, FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.this$0 = visitListActivity;
    }

    @Override // androidx.fragment.app.w_2
    public final Fragment a(int position) {
        return (Fragment) VisitListActivity.access$5000(this.this$0).get(position);
    }

    @Override
    public final int getCount() {
        return VisitListActivity.access$5000(this.this$0).size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.this$0.getString(this.this$0.tabTitles[position]);
    }
}
