/*
 * Click handler for a ChargeManAdapter row: it keeps the adapter and row holder it was built with
 * and forwards each click to ChargeManAdapter.dispatchItemClick.
 */
package app.customer.select;

import android.view.View;

public final class ChargeClickListener implements View.OnClickListener {
    public final ChargeManAdapter adapter;
    public final ChargeManAdapter.ChargeViewHolder holder;

    public ChargeClickListener(ChargeManAdapter adapter, ChargeManAdapter.ChargeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ChargeManAdapter.dispatchItemClick(this.adapter, this.holder);
    }
}
