/*
 * Forwards each checked-state change of a compound button to
 * ApplyPersonalSettleInActivity.setSubmitEnabled with the held activity, so the submit state
 * follows the box's checked flag.
 */
package app.abroad.settlein;

import android.widget.CompoundButton;

import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

public final class PersonalSettleInCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ApplyPersonalSettleInActivity activity;

    public PersonalSettleInCheckedListener(ApplyPersonalSettleInActivity applyPersonalSettleInActivity) {
        this.activity = applyPersonalSettleInActivity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ApplyPersonalSettleInActivity.setSubmitEnabled(activity, z);
    }
}
