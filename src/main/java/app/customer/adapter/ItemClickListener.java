/*
 * Forwards a row tap to CustomerContentAdapter.dispatchClick with the adapter and holder this
 * listener was built with. A new instance is attached to the row on every bind.
 */
package app.customer.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final CustomerContentAdapter adapter;
    public final CustomerContentAdapter.CustomerContentHolder holder;

    public ItemClickListener(CustomerContentAdapter adapter, CustomerContentAdapter.CustomerContentHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CustomerContentAdapter.dispatchClick(this.adapter, this.holder);
    }
}
