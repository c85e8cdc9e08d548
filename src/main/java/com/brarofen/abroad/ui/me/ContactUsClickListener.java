package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the contact-us row to contactUsClicked.
 */
final class ContactUsClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    ContactUsClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.contactUsClicked();
    }
}
