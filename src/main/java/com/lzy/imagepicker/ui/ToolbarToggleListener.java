/*
 * Photo tap listener for the deletable preview screen that flips its top bar between visible and
 * gone on each tap, attaching an animation from the anim resources before each change.
 */
package com.lzy.imagepicker.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.imagepicker.ui.PhotoPagerAdapter;
import app.resources3.AnimResources;

final class ToolbarToggleListener implements PhotoPagerAdapter.PhotoTapListener {
    final ImagePreviewDelActivity activity;

    ToolbarToggleListener(ImagePreviewDelActivity imagePreviewDelActivity) {
        this.activity = imagePreviewDelActivity;
    }

    @Override
    public final void onPhotoTap() {
        ImagePreviewDelActivity imagePreviewDelActivity = this.activity;
        // A tap hides a visible top bar with the top_out animation and otherwise shows it with
        // top_in.
        if (imagePreviewDelActivity.topBar.getVisibility() == View.VISIBLE) {
            // The animation is attached before the visibility change so it runs as the bar leaves;
            // GONE also gives up the bar's layout space.
            imagePreviewDelActivity.topBar.setAnimation(AnimationUtils.loadAnimation(imagePreviewDelActivity, AnimResources.top_out));
            imagePreviewDelActivity.topBar.setVisibility(View.GONE);
            return;
        }
        // A bar that is GONE or INVISIBLE both take this branch and become VISIBLE with top_in.
        imagePreviewDelActivity.topBar.setAnimation(AnimationUtils.loadAnimation(imagePreviewDelActivity, AnimResources.top_in));
        imagePreviewDelActivity.topBar.setVisibility(View.VISIBLE);
    }
}
