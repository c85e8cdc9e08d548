package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the personal-info row to queryModifyPersonalInfoClicked.
 */
final class QueryModifyPersonalInfoClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    QueryModifyPersonalInfoClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.queryModifyPersonalInfoClicked();
    }
}
