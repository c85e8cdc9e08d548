package com.zenvarix.videolib;

import danmakucontrol.DrawController;

import danmakumodel.DanmakuTimer;

/**
 * Only onPrepared acts, and the other drawing callbacks do nothing.
 */
final class PublicLivePlayerListener implements DrawController.Callback {
    final BriviRelPublicLivePlayer player;

    PublicLivePlayerListener(BriviRelPublicLivePlayer player) {
        this.player = player;
    }

    @Override
    public final void onDrawingStarted() {

    }

    @Override
    public final void onDrawingFinished() {

    }

    @Override
    public final void onTimerUpdated(DanmakuTimer timer) {

    }

    @Override
    public final void onPrepared() {
        // This reads the player's field when the call arrives, not when the listener was created.
        player.danmakuView.v();
    }
}
