/*
 * Click handler that inverts the row checkbox's checked state, so any checked-change listener on
 * that checkbox runs just as it would for a direct tap on the box.
 */
package app.workreport.adapter;

import android.view.View;

public final class CheckToggleListener implements View.OnClickListener {
  public final ForwardSelectAdapter.ForwardViewHolder holder;

  public CheckToggleListener(ForwardSelectAdapter.ForwardViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onClick(View view) {
    ForwardSelectAdapter.ForwardViewHolder forwardViewHolder = this.holder;
    forwardViewHolder.checkBox.setChecked(!forwardViewHolder.checkBox.isChecked());
  }
}
