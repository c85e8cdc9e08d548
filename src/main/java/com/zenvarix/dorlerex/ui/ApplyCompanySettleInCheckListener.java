/*
 * Enables the activity's submit button while the checkbox it listens to is checked and disables it
 * again when the box is unchecked.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.CompoundButton;

public final class ApplyCompanySettleInCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final ApplyCompanySettleInActivity activity;
    public ApplyCompanySettleInCheckListener(ApplyCompanySettleInActivity act) {
        this.activity = act;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.submitButton.setEnabled(isChecked);
    }
}
