/*
 * Debounced click listener for the location row; each accepted click calls locationClicked on the
 * activity passed to its constructor.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LocationClickListener extends DebouncingOnClickListener {
    final AbroadSysPermissionAct val$target;

    LocationClickListener(AbroadSysPermissionAct activity) {
        val$target = activity;
    }

    @Override
    public final void doClick(View v) {
        val$target.locationClicked();
    }
}
