/*
 * Debounced click listener for the contact row; each accepted tap calls contactUsClicked on the
 * activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContactUsClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    ContactUsClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.contactUsClicked();
    }
}
