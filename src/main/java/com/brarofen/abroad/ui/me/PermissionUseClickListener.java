/*
 * Debounced click listener for the permission-use row; each accepted tap calls
 * permissionUseClicked on the activity given at construction.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PermissionUseClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    PermissionUseClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.permissionUseClicked();
    }
}
