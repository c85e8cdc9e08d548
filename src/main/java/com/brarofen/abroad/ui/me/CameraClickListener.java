/*
 * Debounced click listener for the camera row that forwards each accepted click to cameraClicked
 * on the activity it was built with.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CameraClickListener extends DebouncingOnClickListener {
    final AbroadSysPermissionAct val$target;

    CameraClickListener(AbroadSysPermissionAct activity) {
        val$target = activity;
    }

    @Override
    public final void doClick(View v) {
        val$target.cameraClicked();
    }
}
