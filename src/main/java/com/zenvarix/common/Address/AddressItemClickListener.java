/*
 * Handles a tap on an address row. It first calls notifyDataSetChanged so every row rebinds its
 * highlight, then reports the holder's current layout position to the adapter's item listener if
 * one is set.
 */
package com.zenvarix.common.Address;

import android.view.View;

final class AddressItemClickListener implements View.OnClickListener {

    final AddressAdapter.AddressViewHolder holder;

    final AddressAdapter adapter;

    AddressItemClickListener(final AddressAdapter adapter, final AddressAdapter.AddressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();

        if (null != adapter.itemClickListener) {
            adapter.itemClickListener.onItemClick(v, holder.getLayoutPosition());
        }
    }
}
