package com.netease.nim.uikit.common.adapter;

/**
 * Stand-in for the NIM UI kit's TAdapterDelegate
 * (com.netease.nim.uikit.common.adapter.TAdapterDelegate): says which TViewHolder shows each row of
 * a TAdapter.
 */
public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
