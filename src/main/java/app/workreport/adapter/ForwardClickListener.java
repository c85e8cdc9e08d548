/*
 * Click handler for a selected-user row that passes the click to SelectedUserAdapter.removeUser
 * with the adapter and holder it was built with, so the position is looked up at click time.
 */
package app.workreport.adapter;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final SelectedUserAdapter adapter;
    public final SelectedUserAdapter.SelectedUserViewHolder holder;

    public ForwardClickListener(SelectedUserAdapter adapter, SelectedUserAdapter.SelectedUserViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SelectedUserAdapter.removeUser(this.adapter, this.holder);
    }
}
