/*
 * Limits the update manager's bodyText to seven visible lines once it has been laid out; longer
 * text gets a fixed height and scrolls inside the view.
 */
package com.zenvarix.ui;

import android.text.method.ScrollingMovementMethod;
import android.view.ViewTreeObserver;

final class LineLimitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityUpdateManager updateManager;

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so the cap runs only once, even though setHeight
        // triggers another layout pass.
        this.updateManager.bodyText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.updateManager.bodyText.getLineCount() >= 7) {
            // For example, with a line height of 40 px the view is fixed at 280 px, whatever the
            // line count.
            this.updateManager.bodyText.setHeight(this.updateManager.bodyText.getLineHeight() * 7);
            this.updateManager.bodyText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

    }

    LineLimitLayoutListener(ActivityUpdateManager manager) {
        super();
        this.updateManager = manager;
    }
}
