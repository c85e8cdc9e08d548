/*
 * Click handler for one row of ForwardUserAdapter; it keeps the adapter and the row's holder and
 * hands both to ForwardUserAdapter.handleItemClick, which reports the row's current position.
 */
package app.workreport.adapter;

import android.view.View;

public final class ForwardItemClickListener implements View.OnClickListener {
    public final ForwardUserAdapter adapter;
    public final ForwardUserAdapter.ForwardUserViewHolder holder;

    public ForwardItemClickListener(ForwardUserAdapter adapter, ForwardUserAdapter.ForwardUserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        ForwardUserAdapter.handleItemClick(this.adapter, this.holder);

    }
}
