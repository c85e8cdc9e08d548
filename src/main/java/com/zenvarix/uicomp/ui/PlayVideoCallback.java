/*
 * Player callbacks for SydeTroPlayVideoActivity that keep its play icon in step with playback. The
 * icon is hidden once a video is prepared and shown again on completion or auto-completion. Play
 * errors are ignored, and blank-area clicks only reach the base listener.
 */
package com.zenvarix.uicomp.ui;

import android.view.View;

import app.danmaku2.EmptyPlayerListener;

/**
 * 播放视频界面回调
 */
    final class PlayVideoCallback extends EmptyPlayerListener {
    PlayVideoCallback(SydeTroPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        super.onClickBlank(url, objects);
    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        activity.videoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        activity.videoIcon.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        super.onComplete(url, objects);
        activity.videoIcon.setVisibility(View.VISIBLE);
    }

    private final SydeTroPlayVideoActivity activity;
}
