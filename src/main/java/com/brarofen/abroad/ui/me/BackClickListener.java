package com.brarofen.abroad.ui.me;

/**
 * Forwards a tap on the title-bar back view to backClicked.
 */
final class BackClickListener extends u1.b_2 {
    private final AbroadAppSettingAct act;

    BackClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void a() {
        act.backClicked();
    }
}
