/*
 * Click listener that finishes the given ImagePreviewWithNumActivity; the activity attaches it to
 * its left title-bar text to close the preview.
 */
package com.zenvarix.uicomp.ui;

import android.view.View;

    final class FinishOnClickListener implements View.OnClickListener {
    FinishOnClickListener(ImagePreviewWithNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    private final ImagePreviewWithNumActivity activity;
}
