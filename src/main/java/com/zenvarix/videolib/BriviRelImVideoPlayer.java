/*
 * A StandardGSYVideoPlayer with its own layout, an extra image view whose visibility and click
 * handler the caller sets, and play/stop icons from DrawableResources. The back button is forced
 * visible after each setUp, and the start button is shown again when playback completes.
 */
package com.zenvarix.videolib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.resource2.DrawableResources;
import resources.ContentWatcher;
import resources.GroupSearchActivity;

public class BriviRelImVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView downImageView;

    public BriviRelImVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BriviRelImVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return GroupSearchActivity.video_layout_ezvizpieim;
    }

    @Override
    protected final void init(Context context) {
        super.init(context);
        setNeedLockFull(false);
        // The lookup follows super.init because the base class builds the views from getLayoutId
        // there.
        downImageView = findViewById(ContentWatcher.img_down);
    }

    /**
     * downButtonVisible takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public final void setDownButton(int downButtonVisible, View.OnClickListener onClickListener) {
        downImageView.setVisibility(downButtonVisible);
        downImageView.setOnClickListener(onClickListener);
    }

    @Override
    public final boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        // The back button is shown whatever the base setUp decided; its boolean result is still
        // returned unchanged.
        setViewShowState(mBackButton, VISIBLE);
        return result;
    }

    @Override
    protected final void updateStartImage() {
        if (mStartButton == null) {
            return;
        }
        ImageView imageView = (ImageView) mStartButton;
        // Only the playing state shows the stop icon; paused, error, completed and every other
        // state show the play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(DrawableResources.ic_video_stop);
        } else {
            imageView.setImageResource(DrawableResources.ic_video_play);
        }
    }

    @Override
    public final void onCompletion() {
        super.onCompletion();
        setViewShowState(mStartButton, VISIBLE);
    }
}
