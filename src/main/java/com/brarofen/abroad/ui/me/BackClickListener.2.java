package com.brarofen.abroad.ui.me;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click adapter that forwards to backClicked on the bound activity.
 */
final class BackClickListener extends DebouncingOnClickListener {
    final AbroadSysPermissionAct val$target;

    BackClickListener(AbroadSysPermissionAct activity) {
        val$target = activity;
    }

    @Override
    public final void a() {
        val$target.backClicked();
    }
}
