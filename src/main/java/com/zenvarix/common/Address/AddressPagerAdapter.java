/*
 * Serves a list of AddressListFragment pages to a ViewPager. It makes sure each page shown is the
 * instance held in that list, even when the FragmentManager has kept an older one.
 */
package com.zenvarix.common.Address;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class AddressPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;

    private List<AddressListFragment> fragments;

    public AddressPagerAdapter(final FragmentManager fm, final List<AddressListFragment> fragments) {
        // Behavior 0 is the FragmentPagerAdapter mode that uses setUserVisibleHint.
        super(fm, 0);

        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so each page is rebuilt through instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        Fragment fragment = (AddressListFragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();

        // Swap the cached fragment for the current one of this position.
        if (fragment != getItem(position)) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            // Reusing the removed fragment's tag lets the pager's tag-based lookup find the new
            // fragment next time.
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commit();
        }

        return fragment;
    }

    @Override
    public final AddressListFragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return null == fragments ? 0 : fragments.size();
    }
}
