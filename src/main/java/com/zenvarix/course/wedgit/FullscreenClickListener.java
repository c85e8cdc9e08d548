/*
 * Handles a click on CourseDetailLiveView by letting orientationUtils resolve it, making the
 * status bar transparent with light icons through ImmersionBar, and opening the player in window
 * fullscreen.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.View;

import app.res8.ColorRes;

import com.zenvarix.videolib.BriviRelPublicLivePlayer;
import com.gyf.immersionbar.ImmersionBar;

final class FullscreenClickListener implements View.OnClickListener {
    final CourseDetailLiveView owner;

    @Override
    public void onClick(View v) {
        this.owner.orientationUtils.resolveByClick();
        final ImmersionBar m = ImmersionBar.with((Activity) owner.context);
        m.statusBarColor(ColorRes.transparent);
        m.statusBarDarkFont(false);
        m.init();
        // The fullscreen player is cast to BriviRelPublicLivePlayer and kept in the owner's
        // landscapePlayer for later use.
        this.owner.landscapePlayer =
                (BriviRelPublicLivePlayer) this.owner.player.startWindowFullscreen(this.owner.context,
                        false, true);
    }

    FullscreenClickListener(CourseDetailLiveView owner) {
        this.owner = owner;
    }
}
