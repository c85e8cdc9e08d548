package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap on the title-bar back view to backClicked, on the settings screen and on the
 * system-permission screen (BackClickListener.2.java held the second form).
 */
final class BackClickListener extends DebouncingOnClickListener {
    private final Runnable back;

    BackClickListener(AbroadAppSettingAct act) {
        this.back = act::backClicked;
    }

    BackClickListener(AbroadSysPermissionAct activity) {
        this.back = activity::backClicked;
    }

    @Override
    public void doClick(View v) {
        back.run();
    }
}
