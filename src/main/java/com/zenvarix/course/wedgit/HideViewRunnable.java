/*
 * Deferred task that hides the owner's popView and then calls onRankingTick on the course detail
 * activity, doing neither when the context is null or the activity is finishing.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.View;

import com.zenvarix.course.ui.ActivityCourseDetail;

public final class HideViewRunnable implements Runnable {
    // the live view that owns the animation listener
    public final CourseDetailLiveView owner;

    @Override
    public final void run() {
        // The finishing check stops a late run from touching views of a closing activity;
        // owner.context is cast to Activity and liveViewCallback to ActivityCourseDetail.
        if(owner.context != null && !((Activity) owner.context).isFinishing()) {
            owner.popView.setVisibility(View.GONE);
            if(owner.liveViewCallback != null) {
                ((ActivityCourseDetail)owner.liveViewCallback).onRankingTick();
            }
        }
    }

    public HideViewRunnable(CourseDetailLiveView owner) {
        this.owner = owner;
    }
}
