package com.brarofen.abroad.ui.me;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click adapter that forwards to photoClicked on the bound activity.
 */
final class PhotoClickListener extends DebouncingOnClickListener {
    final AbroadSysPermissionAct val$target;

    PhotoClickListener(AbroadSysPermissionAct activity) {
        val$target = activity;
    }

    @Override
    public final void a() {
        val$target.photoClicked();
    }
}
