package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the privacy-policy row to privacyPolicyClicked.
 */
final class PrivacyPolicyClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    PrivacyPolicyClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.privacyPolicyClicked();
    }
}
