package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the third-party row to thirdPartyClicked.
 */
final class ThirdPartyClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    ThirdPartyClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.thirdPartyClicked();
    }
}
