/*
 * After the image view's first global layout, sets up the crop screen once. It shows the cut view
 * for the activity's bitmap, then inflates the title bar and adds it to the root layout at
 * title_height height, and only then calls initViews. It unregisters itself first so that later
 * layouts do not add a second title bar.
 */
package com.zenvarix.common;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.res2.AppLayoutRes;
import app.res2.Dimen;

final class TitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityCutPictureAty activity;

    TitleLayoutListener(ActivityCutPictureAty activityCutPictureAty) {
        activity = activityCutPictureAty;
    }

    @Override
    public final void onGlobalLayout() {
        activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ActivityCutPictureAty.showCutView(activity, activity.bitmap);
        activity.titleLayout = (FrameLayout) activity.getLayoutInflater().inflate(AppLayoutRes.title, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(Dimen.title_height));
        activity.rootLayout.addView(activity.titleLayout, params);
        ActivityCutPictureAty.initViews(activity);
    }
}
