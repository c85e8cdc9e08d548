/*
 * Subclasses BaseQuickAdapter with layout id 0. Both convert and onBindViewHolder are empty, so
 * bound rows get no data. The constructor is protected, so only this package and subclasses can
 * create it.
 */
package com.zenvarix.app.workreport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReportSubHeadAdapter extends BaseQuickAdapter {
    protected ReportSubHeadAdapter() {
        super(0);
    }

    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {

    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
