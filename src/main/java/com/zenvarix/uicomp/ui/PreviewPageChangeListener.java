/*
 * Keeps ImagePreviewWithNumActivity's position, title index and currentUrl in step with the pager
 * by writing its package-private fields, so a later save downloads the image on screen.
 */
package com.zenvarix.uicomp.ui;

import androidx.viewpager.widget.ViewPager;

import app.resource5.StringIds;

    final class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    PreviewPageChangeListener(ImagePreviewWithNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.middleText.setText(activity.getString(StringIds.str_common_numberindex, activity.currentPosition + 1, activity.picUrls.size()));
        try {
            // If get throws, currentUrl keeps its previous value.
            activity.currentUrl = activity.picUrls.get(activity.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final ImagePreviewWithNumActivity activity;
}
