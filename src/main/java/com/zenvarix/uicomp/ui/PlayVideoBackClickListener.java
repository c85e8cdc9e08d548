/*
 * Routes clicks on the player's back button to the activity's onBackPressed, so the exit-animation
 * choice made there also applies.
 */
package com.zenvarix.uicomp.ui;

import android.view.View;

/**
 * 播放视频界面返回按钮事件监听
 */
    final class PlayVideoBackClickListener implements View.OnClickListener {
    PlayVideoBackClickListener(SydeTroPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    private final SydeTroPlayVideoActivity activity;
}
