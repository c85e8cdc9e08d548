/*
 * Pager adapter with exactly two course list tabs. Position 0 lists the new courses and the other
 * tab lists the hot ones; each is built by CourseListFragment.newInstance with its list and a key
 * string.
 */
package com.zenvarix.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvarix.course.ui.CourseListFragment;
import com.zenvarix.model.CourseInfo;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;

public final class CourseTabsAdapter extends CacheFragmentStatePagerAdapter {
    private ArrayList<CourseInfo> hotCourses;
    private ArrayList<CourseInfo> newCourses;

    public CourseTabsAdapter(FragmentManager fm, ArrayList<CourseInfo> newCourses, ArrayList<CourseInfo> hotCourses) {
        super(fm);
        this.newCourses = newCourses;
        this.hotCourses = hotCourses;
    }

    public final int getCount() {
        return 2;
    }

    /**
     * Any position other than 0 produces the hot tab.
     */
    @Override
    protected final Fragment createItem(int position) {
        if (position == 0) {
            return CourseListFragment.newInstance(this.newCourses, "new");
        }
        return CourseListFragment.newInstance(this.hotCourses, "hot");
    }
}
