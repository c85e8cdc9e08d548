/*
 * Finishes rebuildTabs once towns for the stored parent arrive. It appends a town page and a tab
 * named after the town matching the cached id, or a placeholder when none matches. An empty list
 * adds nothing, and onError leaves the tabs as they are.
 */
package com.zenvarix.common.Address;

import app.res2.StringResources;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

final class TownListCallback implements AddressLoader.AddressLoadCallback {

    final AddressDialogFragment dialog;

    TownListCallback(AddressDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(List<AddressInfo> addressInfos) {
        // Results arriving after the dialog has gone are dropped.
        if (dialog.isDetached() || dialog.getActivity() == null) {
            return;
        }
        if (!addressInfos.isEmpty()) {
            // Appends rather than replaces, which relies on rebuildTabs having cleared towns. The
            // new tab is added as selected, and through the tab listener this moves the pager to
            // the town page.
            dialog.towns.addAll(addressInfos);

            AddressListFragment listFragment2 =
                    AddressListFragment.newInstance(AddressLevel.town.getValue());
            listFragment2.setItems(dialog.towns);
            dialog.fragments.add(listFragment2);
            dialog.pagerAdapter.notifyDataSetChanged();

            int index2 = dialog.indexOfRegion(AddressLevel.town.getValue(), dialog.towns);
            if (index2 >= 0) {
                TabLayout.Tab tabConfirm3 = dialog.tabLayout.newTab().setText(dialog.towns.get(index2).region_name);
                dialog.tabLayout.addTab(tabConfirm3, true);
            } else {
                TabLayout.Tab tabConfirm3 = dialog.tabLayout.newTab().setText(StringResources.str_please_select);
                dialog.tabLayout.addTab(tabConfirm3, true);
            }
        }
    }

    @Override
    public final void onError() {

    }
}
