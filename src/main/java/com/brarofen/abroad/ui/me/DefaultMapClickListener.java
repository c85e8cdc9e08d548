/*
 * Debounced click listener for the default-map row; each accepted tap calls defaultMapClicked on
 * the activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DefaultMapClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    DefaultMapClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.defaultMapClicked();
    }
}
