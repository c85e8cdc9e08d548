/*
 * Row click handler that flips the holder's checkbox, so a tap anywhere on the row acts like a tap
 * on the box and triggers any checked-change listener attached to it.
 */
package contracts;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckToggleClickListener implements android.view.View.OnClickListener {
  public final HeaderListAdapter.ItemViewHolder holder;

  public CheckToggleClickListener(HeaderListAdapter.ItemViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(android.view.View view) {
    CompoundButton checkBox = holder.checkBox;
    checkBox.setChecked(!checkBox.isChecked());
  }
}
