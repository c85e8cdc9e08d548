/*
 * Extends the base customer row binding with an activity-and-points line for every customer. For
 * sub-retailers with contract data it also shows a line with the annual target and completion
 * rate.
 */
package app.customer.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.StringResources;

import com.sydetro.customer.model.CustomerBean;

public final class ShopCustomerAdapter extends CustomerListAdapter {

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, CustomerBean bean) {
        // The base binding runs first, and the lines below are set after it.
        super.onBindContentViewHolder(holder, bean);
        Context context = holder.itemView.getContext();
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;

        customerViewHolder.bpView.setVisibility(View.VISIBLE);
        // activityCount is turned into a String by concatenation before formatting.
        customerViewHolder.bpView.setText(context.getString(StringResources.str_sub_shop_activity_state,
                bean.activityCount + "", bean.userPoint));

        if (bean.isSubRetailer()) {
            // The contract line shows when either value is non-empty, and a null value is passed
            // as "" so the text shows a blank instead of "null". If both values are empty, or the
            // customer is not a sub-retailer, this method leaves contractView's visibility as it
            // is.
            if (!TextUtils.isEmpty(bean.annualTarget) || !TextUtils.isEmpty(bean.completeRate)) {
                customerViewHolder.contractView.setVisibility(View.VISIBLE);
                TextView contractView = customerViewHolder.contractView;
                contractView.setText(contractView.getContext().getString(StringResources.contract_complete_target_rate,
                        bean.annualTarget == null ? "" : bean.annualTarget,
                        bean.completeRate == null ? "" : bean.completeRate));
            }
        }
    }
}
