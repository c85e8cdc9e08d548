/*
 * Pager adapter that keeps one fragment per position. It saves a fragment's state when the pager
 * destroys it and restores that state when the position is created again. The add and remove calls
 * between startUpdate and finishUpdate share one lazily opened transaction, which is committed and
 * run at once in finishUpdate. Only the primary page has its menu and user-visible hint turned on.
 * saveState and restoreState write both maps into a Bundle and read them back.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.FormTextHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Set;

public abstract class StateFragmentPagerAdapter extends PagerAdapter {
    private Fragment currentFragment;
    private final FragmentManager fragmentManager;
    /**
     * Maps a position to the Fragment.SavedState taken when that page was destroyed. The entry may
     * be null.
     */
    private HashMap savedStates = new HashMap();
    /**
     * Maps a position to its live fragment. destroyItem leaves the key mapped to null.
     */
    private HashMap fragments = new HashMap();
    /**
     * This stays null until destroyItem or instantiateItem needs it, and finishUpdate commits it
     * and resets it to null.
     */
    private FragmentTransaction transaction = null;

    public abstract Fragment createFragment(int i);

    public StateFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.currentFragment = null;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        // The state is saved before removal, so a later instantiateItem at the same position can
        // restore it.
        this.savedStates.put(Integer.valueOf(i), this.fragmentManager.saveFragmentInstanceState(fragment));
        this.fragments.put(Integer.valueOf(i), null);
        this.transaction.remove(fragment);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction pendingTransaction = this.transaction;
        if (pendingTransaction != null) {
            // This commit is allowed after the host has saved its state.
            // executePendingTransactions then runs the adds and removes immediately, so the
            // fragments' views exist when the pager checks isViewFromObject.
            pendingTransaction.commitAllowingStateLoss();
            this.transaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Returns null for a position never created or already destroyed.
     */
    public final Fragment getFragment(int i) {
        return (Fragment) this.fragments.get(Integer.valueOf(i));
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // A live fragment is reused. A null entry left by destroyItem falls through and a new
        // fragment is created.
        if (this.fragments.containsKey(Integer.valueOf(i))) {
            Fragment fragment = (Fragment) this.fragments.get(Integer.valueOf(i));
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        Fragment fragment = createFragment(i);
        if (this.savedStates.containsKey(Integer.valueOf(i))) {
            Fragment.SavedState savedState = (Fragment.SavedState) this.savedStates.get(Integer.valueOf(i));
            if (savedState != null) {
                // Saved state must be set before the fragment is added, so it applies when the
                // fragment is created.
                fragment.setInitialSavedState(savedState);
            }
        }
        // New pages start with their menu and hint off. setPrimaryItem turns them on only for the
        // current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        this.fragments.put(Integer.valueOf(i), fragment);
        this.transaction.add(viewGroup.getId(), fragment);
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    // Keys are "s" + position for saved states and "f" + position for live fragments.
    @Override
    public final Parcelable saveState() {
        // Returns null when there are no saved states and no live fragments. For example, a saved
        // state at 2 and live pages 0 and 1 give keys s2, f0 and f1.
        Bundle bundle = null;
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            for (Integer num : (Set<Integer>) this.savedStates.keySet()) {
                bundle.putParcelable(FormTextHelper.concat("s", num.intValue()), (Parcelable) this.savedStates.get(num));
            }
        }
        for (Integer key : (Set<Integer>) this.fragments.keySet()) {
            int position = key.intValue();
            Fragment fragment = (Fragment) this.fragments.get(Integer.valueOf(position));
            if (fragment != null) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String fragmentKey = FormTextHelper.concat("f", position);
                this.fragmentManager.putFragment(bundle, fragmentKey, fragment);
            }
        }
        return bundle;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // A null parcelable leaves both maps as they are. A non-null one replaces them completely.
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            this.savedStates.clear();
            this.fragments.clear();
            for (String str : bundle.keySet()) {
                // The prefix is stripped and the rest parsed as the position, so "s12" restores
                // the state for position 12. Keys with neither prefix are ignored.
                if (str.startsWith("s")) {
                    int i = Integer.parseInt(str.substring(1));
                    this.savedStates.put(Integer.valueOf(i), (Fragment.SavedState) bundle.getParcelable(str));
                }
            }
            for (String str2 : bundle.keySet()) {
                if (str2.startsWith("f")) {
                    int i2 = Integer.parseInt(str2.substring(1));
                    Fragment fragment = this.fragmentManager.getFragment(bundle, str2);
                    // A fragment the manager cannot find is logged and left out, so
                    // instantiateItem creates a fresh one for that position.
                    if (fragment != null) {
                        fragment.setMenuVisibility(false);
                        this.fragments.put(Integer.valueOf(i2), fragment);
                    } else {
                        Log.w("OblatixStatePagerAdapter", "Bad fragment at key " + str2);
                    }
                }
            }
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previous = this.currentFragment;
        // Flags change only when the primary page actually changes. The previous page is switched
        // off before the new one is switched on.
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false);
                this.currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentFragment = fragment;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
