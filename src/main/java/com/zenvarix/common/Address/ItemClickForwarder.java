/*
 * Passes an item click from the adapter to AddressListFragment.dispatchItemClick with the owning
 * page; the clicked view is not used.
 */
package com.zenvarix.common.Address;

import android.view.View;

import app.click.OnItemClickListener;

final class ItemClickForwarder implements OnItemClickListener {
    final AddressListFragment fragment;

    ItemClickForwarder(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v, int position) {
        AddressListFragment.dispatchItemClick(fragment, position);
    }
}
