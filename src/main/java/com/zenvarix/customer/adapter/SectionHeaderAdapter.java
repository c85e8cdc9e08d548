package com.zenvarix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

/**
 * Header row above the sub-customer list that shows the total count passed in.
 */
public final class SectionHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter<String> {
    private final int totalCount;

    public SectionHeaderAdapter(List<String> titles, int totalCount) {
        super(titles);
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.index_footer, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String title) {
        Context context = holder.itemView.getContext();
        TextView countView = holder.itemView.findViewById(ResourceIds.tv_totalnumber);
        countView.setText(context.getString(StringResources.customer_totalnum, totalCount));
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
