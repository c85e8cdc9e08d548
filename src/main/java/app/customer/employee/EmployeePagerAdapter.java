/*
 * Serves a list of EmployeeReviewListFragment pages to a ViewPager: page i is fragments.get(i),
 * and the page count is the list's size, read on each call.
 */
package app.customer.employee;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dorlerex.EmployeeReviewListFragment;

import java.util.ArrayList;

/**
 * 员工成员tab view pager adapter
 */
public final class EmployeePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<EmployeeReviewListFragment> fragments;

    public EmployeePagerAdapter(FragmentManager fm, ArrayList<EmployeeReviewListFragment> fragments) {
        // 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT; the list is kept by reference.
        super(fm, 0);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
