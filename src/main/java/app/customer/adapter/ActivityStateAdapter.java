/*
 * Shows each customer row the way the base list adapter does, then always makes the bp text view
 * visible. It fills that view with a formatted string built from the item's activity count and
 * user points.
 */
package app.customer.adapter;

import android.content.Context;
import android.view.View;

import com.sydetro.customer.model.CustomerBean;

import java.util.List;

import app.res9.StringResources;

/**
 * 子店铺活动参与
 */
public final class ActivityStateAdapter extends CustomerContentAdapter {

    public ActivityStateAdapter(List<CustomerBean> items) {
        super(items);
    }

    @Override
    public final void onBindViewHolder(CustomerContentAdapter.CustomerContentHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CustomerBean item = items.get(position);
        Context context = holder.itemView.getContext();
        holder.bpView.setVisibility(View.VISIBLE);
        // This runs after the base bind, so it replaces whatever bp text or visibility the base
        // adapter set. activityCount is turned into a string by concatenating it with an empty
        // string.
        holder.bpView.setText(context.getString(StringResources.str_sub_shop_activity_state,
                item.activityCount + "", item.userPoint));
    }
}
