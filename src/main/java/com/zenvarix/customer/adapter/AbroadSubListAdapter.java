package com.zenvarix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.bean.AbroadSubBean;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * Sub-customers of a partner, indexed by name.
 */
public class AbroadSubListAdapter extends me.yokeyword.indexablerv.IndexableAdapter<AbroadSubBean> {
    private final LayoutInflater inflater;

    public AbroadSubListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new RowHolder(inflater.inflate(LayoutRes.item_common_index, parent, false), ResourceIds.tv_index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RowHolder(inflater.inflate(LayoutRes.item_abroad_customer_content, parent, false), ResourceIds.tv_name);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((RowHolder) holder).textView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AbroadSubBean entity) {
        ((RowHolder) holder).textView.setText(entity.partner_name);
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        RowHolder(View itemView, int textId) {
            super(itemView);
            textView = itemView.findViewById(textId);
        }
    }
}
