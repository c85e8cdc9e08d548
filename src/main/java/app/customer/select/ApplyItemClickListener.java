/*
 * Forwards a click to ContactSelectAdapter.handleItemClick, passing along the adapter, customer
 * bean and holder that were captured when this listener was built.
 */
package app.customer.select;

import android.view.View;

import com.sydetro.customer.model.CustomerBean;

import app.customer.holder.ApplyHolder;

public final class ApplyItemClickListener implements View.OnClickListener {
    public final ContactSelectAdapter adapter;
    public final CustomerBean bean;
    public final ApplyHolder holder;

    public ApplyItemClickListener(ContactSelectAdapter adapter, CustomerBean bean, ApplyHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ContactSelectAdapter.handleItemClick(adapter, bean, holder);
    }
}
