/*
 * Player callbacks for CourseDetailLiveView on top of EmptyPlayerListener. Completion restarts
 * playback, a stop click pauses the video, an error leaves fullscreen and shows the error view,
 * and preparation turns orientation handling off. Quitting fullscreen restores the C1 status bar
 * with dark icons and returns orientationUtils to portrait.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.WindowManager;

import app.res8.ColorRes;

import com.gyf.immersionbar.ImmersionBar;

import app.danmaku2.EmptyPlayerListener;

final class LivePlayerListener extends EmptyPlayerListener {
    final CourseDetailLiveView owner;

    @Override
    public final void onAutoComplete(String url, Object... objects) {
        // No super call here; startPlayLogic restarts the stream, so playback loops on completion.
        this.owner.player.startPlayLogic();
    }

    @Override
    public final void onClickResume(String url, Object... objects) {
        // After the base handling, FLAG_KEEP_SCREEN_ON keeps the screen on while playing.
        super.onClickResume(url, objects);
        ((Activity) this.owner.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onClickStop(String url, Object... objects) {
        super.onClickStop(url, objects);
        this.owner.player.onVideoPause();
    }

    @Override
    public final void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // exitFullscreen runs before showError, so the error view is shown after leaving
        // fullscreen.
        CourseDetailLiveView.exitFullscreen(this.owner);
        this.owner.showError();
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Orientation handling is disabled once the stream is prepared.
        this.owner.orientationUtils.setEnable(false);
    }

    @Override
    public final void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        final ImmersionBar m = ImmersionBar.with((Activity) owner.context);
        m.statusBarColor(ColorRes.C1);
        m.statusBarDarkFont(true);
        m.init();
        if(this.owner.orientationUtils != null) {
            this.owner.orientationUtils.backToProtVideo();
        }
    }

    LivePlayerListener(CourseDetailLiveView owner) {
        super();
        this.owner = owner;
    }
}
