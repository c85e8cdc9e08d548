// Stand-in for GSYVideoPlayer's GSYVideoManager, the one media player the video views share: here it
// keeps the player view that started last, and hands release, pause and resume on to it; its mute
// setting silences the players as they start.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer current;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void releaseMediaPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoResume();
        }
    }
}
