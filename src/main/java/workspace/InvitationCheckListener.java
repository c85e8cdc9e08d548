/*
 * Forwards every checked-state change of a compound button to a static handler on the
 * invitation-code activity it holds, ignoring which button changed and its new state.
 */
package workspace;

import android.widget.CompoundButton;

import com.brarofen.abroad.ui.EnterInvitationCodeActivity;

public final class InvitationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final com.brarofen.abroad.ui.EnterInvitationCodeActivity activity;

    public InvitationCheckListener(com.brarofen.abroad.ui.EnterInvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EnterInvitationCodeActivity.onInputStateChanged(activity);
    }
}
