/*
 * Forwards a row click to BusinessProgressAdapter.dispatchClick with the adapter and the holder
 * that was bound when this listener was created.
 */
package app.customer.select;

import android.view.View;

public final class BusinessClickListener implements View.OnClickListener {
    public final BusinessProgressAdapter adapter;
    public final BusinessProgressAdapter.BusinessViewHolder holder;

    public BusinessClickListener(BusinessProgressAdapter adapter, BusinessProgressAdapter.BusinessViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BusinessProgressAdapter.dispatchClick(adapter, holder);
    }
}
