package com.lzy.imagepicker.ui;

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
        // 0 is View.VISIBLE and 8 is View.GONE. A tap hides a visible top bar with the top_out
        // animation and otherwise shows it with top_in.
        if (imagePreviewDelActivity.topBar.getVisibility() == 0) {
            imagePreviewDelActivity.topBar.setAnimation(AnimationUtils.loadAnimation(imagePreviewDelActivity, AnimResources.top_out));
            imagePreviewDelActivity.topBar.setVisibility(8);
            return;
        }
        imagePreviewDelActivity.topBar.setAnimation(AnimationUtils.loadAnimation(imagePreviewDelActivity, AnimResources.top_in));
        imagePreviewDelActivity.topBar.setVisibility(0);
    }
}
