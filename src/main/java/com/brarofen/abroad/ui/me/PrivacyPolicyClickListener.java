/*
 * Debounced click listener for the privacy-policy row; each accepted tap calls
 * privacyPolicyClicked on the activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivacyPolicyClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    PrivacyPolicyClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.privacyPolicyClicked();
    }
}
