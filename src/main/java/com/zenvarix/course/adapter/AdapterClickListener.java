/*
 * Routes a row click to one of two static handlers chosen by the type code given at construction.
 * Code 0 treats data as a RankingItem for ScoreRankingAdapter. Any other code treats the adapter
 * as a CustomerLabelAdapter and data as its LabelViewHolder.
 */
package com.zenvarix.course.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.adapter.CustomerLabelAdapter;

import com.zenvarix.course.model.RankingItem;

public final class AdapterClickListener implements View.OnClickListener {

    public final int type;
    public final Object data;
    public final RecyclerView.Adapter adapter;

    /**
     * The caller must pair adapter and data with the matching type, because onClick casts both on
     * that basis.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter , Object data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                ScoreRankingAdapter.notifyItemClick((ScoreRankingAdapter) adapter, (RankingItem) data);
                break;
            default:
                CustomerLabelAdapter.markSelected((CustomerLabelAdapter) adapter, (CustomerLabelAdapter.LabelViewHolder) data);
                break;
        }
    }
}
