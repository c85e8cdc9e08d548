package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the default-map row to defaultMapClicked.
 */
final class DefaultMapClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    DefaultMapClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.defaultMapClicked();
    }
}
