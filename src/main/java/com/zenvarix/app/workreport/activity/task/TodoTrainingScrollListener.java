/*
 * Public scroll listener that fades in the title layout of the training detail screen as its view
 * scrolls. It uses the plain View scroll callback rather than the NestedScrollView one.
 */
package com.zenvarix.app.workreport.activity.task;

import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import app.res5.ColorResourceIds;
import app.util.DensityUtil;

public final class TodoTrainingScrollListener implements View.OnScrollChangeListener {
    public final TodoTrainingDetailActivity activity;

    public TodoTrainingScrollListener(TodoTrainingDetailActivity todoTrainingDetailActivity) {
        this.activity = todoTrainingDetailActivity;
    }

    // Fades in the title bar background over the first 200dp of scrolling
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int state = TodoTrainingDetailActivity.sState;
        // requireNonNull throws NullPointerException here if the listener was built with a null
        // activity, before any color work.
        Objects.requireNonNull(this.activity);
        float fraction = scrollY / DensityUtil.dp2px(200.0f);
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        // ContextCompat.getColor resolves the color through the activity context, and the capped
        // fraction then sets its alpha via withAlphaFraction.
        this.activity.layoutTitle.setBackgroundColor(androidx.core.view.ScreenMath.withAlphaFraction(ContextCompat.getColor(this.activity, ColorResourceIds.C1), fraction));
    }
}
