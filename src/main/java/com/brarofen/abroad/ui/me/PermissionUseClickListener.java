package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the permission-use row to permissionUseClicked.
 */
final class PermissionUseClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    PermissionUseClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.permissionUseClicked();
    }
}
