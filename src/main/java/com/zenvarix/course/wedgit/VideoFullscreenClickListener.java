/*
 * Handles a click on CourseDetailVideoView by letting orientationUtils resolve it, making the
 * status bar transparent with light icons, and opening the video player in window fullscreen. The
 * returned player is not stored; it is only used for the record icon animation.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.View;

import app.res8.ColorRes;

import com.zenvarix.videolib.BriviRelVideoPlayer;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

final class VideoFullscreenClickListener implements View.OnClickListener {
    final CourseDetailVideoView owner;

    @Override
    public void onClick(View v) {
        this.owner.orientationUtils.resolveByClick();
        final ImmersionBar m = ImmersionBar.with((Activity) owner.context);
        m.statusBarColor(ColorRes.transparent);
        m.statusBarDarkFont(false);
        m.init();
        // Called with the same flags as the live view's fullscreen click.
        GSYBaseVideoPlayer player = this.owner.videoPlayer.startWindowFullscreen(this.owner.context, false, true);
        // The animation needs useAltUrl set and an BriviRelVideoPlayer back; instanceof also
        // rejects a null return.
        if(this.owner.useAltUrl && (player instanceof BriviRelVideoPlayer)) {
            ((BriviRelVideoPlayer)player).showRecordIconAnimated();
        }
    }

    VideoFullscreenClickListener(CourseDetailVideoView owner) {
        this.owner = owner;
    }
}
