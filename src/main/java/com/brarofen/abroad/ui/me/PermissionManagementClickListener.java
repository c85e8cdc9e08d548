package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the permission-management row to permissionManagementClicked.
 */
final class PermissionManagementClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    PermissionManagementClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.permissionManagementClicked();
    }
}
