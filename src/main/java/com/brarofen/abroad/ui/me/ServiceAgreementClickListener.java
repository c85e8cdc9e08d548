/*
 * Debounced click listener for the service-agreement row; each accepted tap calls
 * serviceAgreementClicked on the activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ServiceAgreementClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    ServiceAgreementClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.serviceAgreementClicked();
    }
}
