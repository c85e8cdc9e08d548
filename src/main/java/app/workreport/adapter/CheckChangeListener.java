/*
 * Checked-change handler for a ForwardSelectAdapter row checkbox; it passes the adapter, that
 * row's holder and the new checked state to the adapter's static notifyChecked.
 */
package app.workreport.adapter;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final ForwardSelectAdapter presenter;
  public final ForwardSelectAdapter.ForwardViewHolder holder;

  public CheckChangeListener(ForwardSelectAdapter presenter, ForwardSelectAdapter.ForwardViewHolder holder) {
    this.presenter = presenter;
    this.holder = holder;
  }

  @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
    ForwardSelectAdapter.notifyChecked( this.presenter, this.holder, selected);
  }
}
