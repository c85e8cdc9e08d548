// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what the shared video manager tells the player view
// that owns the media player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();

    void onVideoRelease();
}
