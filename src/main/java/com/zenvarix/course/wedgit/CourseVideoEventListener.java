/*
 * Reacts to video player events for CourseDetailVideoView by adjusting the view, its player and
 * the host Activity's window and status bar. Completion and errors both return the view to
 * portrait. Completion then shows the score layout, and errors show the error state. The listener
 * reads the view's context, callback, videoPlayer and orientationUtils, so these must be set
 * before the player reports events.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.WindowManager;

import app.danmaku2.EmptyPlayerListener;
import courseres.ColorRes;

import com.zenvarix.course.ui.ActivityCourseDetail;
import com.gyf.immersionbar.ImmersionBar;

final class CourseVideoEventListener extends EmptyPlayerListener {
    final /* synthetic */ CourseDetailVideoView view;

    CourseVideoEventListener(CourseDetailVideoView courseDetailVideoView) {
        this.view = courseDetailVideoView;
    }

    /**
     * After super, completion returns to portrait and shows the score layout. It restarts playback
     * only when the view's replayOnComplete flag is set.
     */
    @Override
    public final void onAutoComplete(String str, Object... objArr) {
        super.onAutoComplete(str, objArr);
        this.view.backToPortrait();
        this.view.showScoreLayout();
        if (this.view.replayOnComplete) {
            this.view.videoPlayer.replay();
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON is set on resume. The context must be an Activity and any
     * callback must be an ActivityCourseDetail, or the casts fail.
     */
    @Override
    public final void onClickResume(String str, Object... objArr) {
        super.onClickResume(str, objArr);
        ((Activity) this.view.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (this.view.callback != null) {
            ((ActivityCourseDetail) this.view.callback).clampTitleBar();
        }
    }

    @Override
    public final void onClickStop(String str, Object... objArr) {
        // The stop click pauses the video through videoPlayer.onVideoPause after the base
        // handling.
        super.onClickStop(str, objArr);
        this.view.videoPlayer.onVideoPause();
    }

    @Override
    public final void onPlayError(String str, Object... objArr) {
        super.onPlayError(str, objArr);
        this.view.backToPortrait();
        this.view.showPlayError();
    }

    /**
     * Once the video is prepared, orientationUtils is switched off with setEnable(false). Here it
     * is used without a null check, unlike in onQuitFullscreen.
     */
    @Override
    public final void onPrepared(String str, Object... objArr) {
        super.onPrepared(str, objArr);
        this.view.orientationUtils.setEnable(false);
    }

    /**
     * Leaving fullscreen resets the status bar to colour C1 with dark font through ImmersionBar,
     * which needs the view's context to be an Activity.
     */
    @Override
    public final void onQuitFullscreen(String str, Object... objArr) {
        super.onQuitFullscreen(str, objArr);
        ImmersionBar immersionBar = ImmersionBar.with((Activity) this.view.context);
        immersionBar.statusBarColor(ColorRes.C1);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // backToProtVideo is called only when orientationUtils is present; otherwise only the
        // status bar is reset.
        if (this.view.orientationUtils != null) {
            this.view.orientationUtils.backToProtVideo();
        }
    }
}
