/*
 * Debounced click listener for the photo row; each accepted click calls photoClicked on the
 * activity passed to its constructor.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoClickListener extends DebouncingOnClickListener {
    final AbroadSysPermissionAct val$target;

    PhotoClickListener(AbroadSysPermissionAct activity) {
        val$target = activity;
    }

    @Override
    public final void doClick(View v) {
        val$target.photoClicked();
    }
}
