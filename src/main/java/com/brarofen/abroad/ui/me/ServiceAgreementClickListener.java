package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the service-agreement row to serviceAgreementClicked.
 */
final class ServiceAgreementClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    ServiceAgreementClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.serviceAgreementClicked();
    }
}
