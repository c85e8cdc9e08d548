/*
 * Forwards each checked-state change of a compound button to
 * AbroadApplySettleInActivity.setAgreeEnabled, passing the held activity and the new checked flag.
 */
package app.abroad.settlein;

import android.widget.CompoundButton;

import com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity;

public final class ApplySettleInCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AbroadApplySettleInActivity activity;

    public ApplySettleInCheckedListener(AbroadApplySettleInActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AbroadApplySettleInActivity.setAgreeEnabled(activity, z);
    }
}
