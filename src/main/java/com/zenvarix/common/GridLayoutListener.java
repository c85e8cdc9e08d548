/*
 * Calls setupGridView after the image view's first global layout. It unregisters itself first,
 * since every setupGridView call adds another crop frame.
 */
package com.zenvarix.common;

import android.view.ViewTreeObserver;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GridCutPictureAty activity;

    GridLayoutListener(GridCutPictureAty gridCutActivity) {
        activity = gridCutActivity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        GridCutPictureAty.setupGridView(activity, activity.bitmap);
    }
}
