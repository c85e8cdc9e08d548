/*
 * Player listener for the course home screen. Any play error is logged and the live cover is
 * shown, while other events keep the empty defaults.
 */
package com.zenvarix.course.ui;

import app.danmaku2.EmptyPlayerListener;

final class PlayErrorListener extends EmptyPlayerListener {
    final ActivityCourseHome activity;

    @Override
    public final void onPlayError(String str, Object... objArr) {
        com.twitter.sdk.android.core.models.AppHelper.logE("ActivityCourseHome", "public play failed");
        ActivityCourseHome.showLiveCover(this.activity);
    }

    PlayErrorListener(ActivityCourseHome activityCourseHome) {
        this.activity = activityCourseHome;
    }
}
