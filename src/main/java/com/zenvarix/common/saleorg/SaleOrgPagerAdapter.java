package com.zenvarix.common.saleorg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per organisation level of SalOrgDialogFragment; pages come and go as levels are picked.
 */
public class SaleOrgPagerAdapter extends FragmentStatePagerAdapter {

    private final List<SaleOrgListFragment> pages;

    public SaleOrgPagerAdapter(FragmentManager fm, List<SaleOrgListFragment> pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
