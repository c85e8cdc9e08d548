/*
 * A StandardGSYVideoPlayer with the empty-control flag set, touch gestures off and sound muted
 * once a video is prepared.
 */
package com.zenvarix.videolib;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import resources.GroupSearchActivity;

public class EmptyControlPlayer extends StandardGSYVideoPlayer {

    public EmptyControlPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlPlayer(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return GroupSearchActivity.empty_control_player;
    }

    @Override
    protected final void init(Context context) {
        // The flag is set before super.init so it is already in place while the base class builds
        // the view.
        setEmptyControl(true);
        super.init(context);
        setNeedLockFull(false);
        setIsTouchWiget(false);
    }
    @Override
    public final void onCompletion() {
        super.onCompletion();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public final void onPrepared() {
        // Mute is set on the shared GSYVideoManager instance, not on this view, so it applies to
        // whatever that manager plays.
        GSYVideoManager.instance().setNeedMute(true);
        super.onPrepared();
    }
}
