/*
 * Forwards each check-state change to LabelCheckAdapter.onLabelChecked, together with the adapter
 * and the holder whose check box it was attached to during binding.
 */
package app.customer.select;

import android.widget.CompoundButton;

public final class LabelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LabelCheckAdapter adapter;
    public final LabelCheckAdapter.LabelViewHolder holder;

    public LabelCheckedListener(LabelCheckAdapter adapter, LabelCheckAdapter.LabelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LabelCheckAdapter.onLabelChecked(adapter, holder, isChecked);
    }
}
