/*
 * Passes tab changes on to TabLayoutBaseActivity. Selecting a tab moves the pager to that index
 * without animation and styles the tab's custom view with C_333333 text and a visible indicator.
 * Unselecting restores C_666666 text and hides the indicator. Tabs without a custom view only move
 * the pager.
 */
package app.base3;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.resource5.ColorResources;
import app.resource5.ResourceIds;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener{

    final TabLayoutBaseActivity owner;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.getPosition(), false);
        View view = tab.getCustomView();
        if (view != null) {
            TextView textView = view.findViewById(ResourceIds.tv_title_tab);
            textView.setTextColor(
                owner.getResources().getColor(ColorResources.C_333333));
            View indicator = view.findViewById(ResourceIds.view_indicator);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView textView = view.findViewById(ResourceIds.tv_title_tab);
            textView.setTextColor(
                owner.getResources().getColor(ColorResources.C_666666));
            View indicator = view.findViewById(ResourceIds.view_indicator);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change
            // size when selection moves.
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    TabSelectedListener(final TabLayoutBaseActivity owner) {
        this.owner = owner;
    }
}
