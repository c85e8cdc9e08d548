/*
 * Fragment pager whose page count is either a fixed number or effectively endless, and whose pages
 * are each a fresh fragment from the subclass, whatever their position.
 */
package app.workreport.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.calendar.TaskDataHandler;
import app.ui.StateFragmentPagerAdapter;

public abstract class LimitedPagerAdapter<T extends TaskDataHandler> extends StateFragmentPagerAdapter {
    private int fixedCount;

    public LimitedPagerAdapter(FragmentManager fm, int fixedCount) {
        super(fm);
        this.fixedCount = fixedCount;
    }

    public LimitedPagerAdapter(FragmentManager fm) {
        super(fm);
        fixedCount = -1;
    }

    // -1 means an endless pager
    @Override
    public final int getCount() {
        return fixedCount == -1 ? Integer.MAX_VALUE : fixedCount;
    }

    protected abstract T createFragment();

    @Override
    public final Fragment createFragment(int position) {
        // The position is not passed on, so all pages are built alike.
        return createFragment();
    }

}
