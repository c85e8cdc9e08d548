/*
 * Extends the customer list so that sub-retailer rows also show a contract line built from the
 * annual target and the completion rate.
 */
package app.customer.select;

import android.text.TextUtils;
import android.view.View;

import com.sydetro.customer.model.CustomerBean;

import app.res9.StringResources;

public final class SubRetailerCustomerAdapter extends CustomerListAdapter {
    @Override
    protected final void bindExtraInfo(CustomerViewHolder holder, CustomerBean bean) {
        // Shown when the customer is a sub-retailer and at least one of the two values is
        // non-empty; a null value is formatted as an empty string. Otherwise the line stays
        // hidden, as the base bind left it.
        if (bean.isSubRetailer()
                && (!TextUtils.isEmpty(bean.annualTarget) || !TextUtils.isEmpty(bean.completeRate))) {
            holder.contractView.setVisibility(View.VISIBLE);
            holder.contractView.setText(holder.contractView.getContext()
                    .getString(StringResources.contract_complete_target_rate,
                            bean.annualTarget == null ? "" : bean.annualTarget,
                            bean.completeRate == null ? "" : bean.completeRate));
        }
    }

}
