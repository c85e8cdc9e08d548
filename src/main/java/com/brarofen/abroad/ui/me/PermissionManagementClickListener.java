/*
 * Debounced click listener for the permission-management row; each accepted tap calls
 * permissionManagementClicked on the activity given at construction, opening the permission
 * screen.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PermissionManagementClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    PermissionManagementClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.permissionManagementClicked();
    }
}
