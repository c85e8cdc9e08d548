package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the NIM UI kit's TViewHolder (com.netease.nim.uikit.common.adapter.TViewHolder): a
 * list row's view of a TAdapter: inflates its layout once and refreshes it for each item.
 */
public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;
    protected int position;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    View getView(Context context, TAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.view = LayoutInflater.from(context).inflate(getResId(), null);
        inflate();
        return view;
    }
}
