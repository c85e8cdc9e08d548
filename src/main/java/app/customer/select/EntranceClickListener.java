/*
 * Handles a click on one entrance row. It keeps the adapter and the holder and hands both to
 * EntranceAdapter.dispatchItemClick, which reads the row position when the tap happens.
 */
package app.customer.select;

import android.view.View;

public final class EntranceClickListener implements View.OnClickListener {
    public final EntranceAdapter adapter;
    public final EntranceAdapter.EntranceHolder holder;

    @Override
    public void onClick(View view) {
        EntranceAdapter.dispatchItemClick(adapter, holder);
    }

    public EntranceClickListener(EntranceAdapter adapter, EntranceAdapter.EntranceHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
