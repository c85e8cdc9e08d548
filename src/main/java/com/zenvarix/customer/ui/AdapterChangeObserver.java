/*
 * Relays a RecyclerView adapter's whole-set onChanged notice to an ItemChangeListener; range
 * notices are not overridden, so they are not relayed.
 */
package com.zenvarix.customer.ui;

import androidx.recyclerview.widget.RecyclerView;
import decoration.ItemChangeListener;

final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    private final ItemChangeListener adapter;

    AdapterChangeObserver(ItemChangeListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyChanged();
    }
}
