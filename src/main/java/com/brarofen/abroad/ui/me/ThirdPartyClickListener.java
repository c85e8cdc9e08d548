/*
 * Debounced click listener for the third-party row; each accepted tap calls thirdPartyClicked on
 * the activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ThirdPartyClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    ThirdPartyClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.thirdPartyClicked();
    }
}
