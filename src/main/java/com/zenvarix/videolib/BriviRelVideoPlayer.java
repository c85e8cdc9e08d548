/*
 * A StandardGSYVideoPlayer with its own layout, touch gestures enabled and no locked full screen.
 * It has a record view that callers can reveal, and it uses play/stop icons from
 * DrawableResources. The start button is shown again after playback completes.
 */
package com.zenvarix.videolib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.resource2.DrawableResources;
import resources.ContentWatcher;
import app.util.ViewUtils2;

import com.brarofen.abroad.R;

public class BriviRelVideoPlayer extends StandardGSYVideoPlayer {

    public BriviRelVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BriviRelVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_brivirel;
    }

    private View recordView;

    @Override
    protected final void init(Context context) {
        super.init(context);
        setNeedLockFull(false);
        setIsTouchWiget(true);
        // The lookup follows super.init because the base class builds the views from getLayoutId
        // there.
        recordView = findViewById(ContentWatcher.iv_record);
    }

    /**
     * Besides showing the view, this passes zeros to ViewUtils2.setMargins2; showRecordIcon only
     * changes visibility.
     */
    public final void showRecordIconAnimated() {
        recordView.setVisibility(VISIBLE);
        ViewUtils2.setMargins2(recordView, 0, 0, 0);
    }

    public final void showRecordIcon() {
        recordView.setVisibility(VISIBLE);
    }

    @Override
    protected final void updateStartImage() {
        if (mStartButton == null) {
            return;
        }
        ImageView imageView = (ImageView) mStartButton;
        // Only the playing state shows the stop icon; every other state shows the play icon.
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
