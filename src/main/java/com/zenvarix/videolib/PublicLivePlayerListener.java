/*
 * Danmaku draw callback attached to a BriviRelPublicLivePlayer in its init. Only prepared acts: it
 * starts the player's danmakuView. The other callbacks are empty.
 */
package com.zenvarix.videolib;

import master.flame.danmaku.controller.DrawHandler;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

final class PublicLivePlayerListener implements DrawHandler.Callback {
    final BriviRelPublicLivePlayer player;

    PublicLivePlayerListener(BriviRelPublicLivePlayer player) {
        this.player = player;
    }

    @Override
    public final void danmakuShown(BaseDanmaku danmaku) {

    }

    @Override
    public final void drawingFinished() {

    }

    @Override
    public final void updateTimer(DanmakuTimer timer) {

    }

    @Override
    public final void prepared() {
        player.danmakuView.start();
    }
}
