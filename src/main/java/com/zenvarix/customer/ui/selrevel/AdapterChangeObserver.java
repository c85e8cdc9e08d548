/*
 * Relays only a RecyclerView adapter's whole-data onChanged event to an ItemChangeListener;
 * range-level change events are not forwarded.
 */
package com.zenvarix.customer.ui.selrevel;

import androidx.recyclerview.widget.RecyclerView;

import decoration.ItemChangeListener;

final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    final ItemChangeListener adapter;

    @Override
    public final void onChanged() {
        this.adapter.notifyChanged();
    }

    AdapterChangeObserver(ItemChangeListener adapter) {
        this.adapter = adapter;
    }

}
