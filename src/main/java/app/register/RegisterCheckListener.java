/*
 * Forwards each checked-state change of a compound button to
 * RegisterAccountAct.setProtocolChecked, passing the activity given at construction.
 */
package app.register;

import android.widget.CompoundButton;

import com.zenvarix.login.activity.RegisterAccountAct;

public final class RegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterAccountAct activity;

    public RegisterCheckListener(RegisterAccountAct activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegisterAccountAct.setProtocolChecked(this.activity, isChecked);
    }
}
