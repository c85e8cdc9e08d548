/*
 * Supplies the visit list tabs from the owning activity: pages come from its fragments list, and
 * titles come from the string resource ids in tabTitles.
 */
package com.zenvarix.app.workreport.activity.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class VisitListPagerAdapter extends FragmentPagerAdapter {
    final VisitListActivity this$0;

    VisitListPagerAdapter(VisitListActivity visitListActivity, FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.this$0 = visitListActivity;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.this$0.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.this$0.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // tabTitles is indexed by the same position as fragments, so it needs at least as many
        // entries, or this throws ArrayIndexOutOfBoundsException.
        return this.this$0.getString(this.this$0.tabTitles[position]);
    }
}
