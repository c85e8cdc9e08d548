// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: a video player view on android.widget.VideoView (MediaPlayer),
// with the usual start/back/full-screen/title controls from its layout, play states and a callback for each event.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.brarofen.abroad.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.ITopContainerStateListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    /** Tag of a player's full-screen copy in the window. */
    public static final String FULLSCREEN_TAG = "gsy_fullscreen";
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected VideoView mVideoView;
    protected String mUrl;
    protected String mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    private ITopContainerStateListener mTopContainerStateListener;
    private boolean mShowPauseCover;
    private boolean mEmptyControl;
    private int mSeekOnResume;
    private GSYBaseVideoPlayer mSource;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTopContainer = findViewById(R.id.layout_top);
        ViewGroup surface = findViewById(R.id.surface_container);
        mVideoView = new VideoView(context);
        (surface != null ? surface : this).addView(mVideoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setOnPreparedListener(mp -> {
            if (GSYVideoManager.instance().isNeedMute()) {
                mp.setVolume(0f, 0f);
            }
            onPrepared();
        });
        mVideoView.setOnCompletionListener(mp -> onCompletion());
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return true;
        });
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
    }

    /** cachePath (where a cached copy would go) is not used: the stand-in plays from the url. */
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().setListener(this);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        } else {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mSeekOnResume = mVideoView.getCurrentPosition();
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.seekTo(mSeekOnResume);
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Plays the video again from its start. */
    public void replay() {
        mVideoView.seekTo(0);
        mVideoView.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Stops and forgets the playback; the player is ready to start again. */
    public void onVideoReset() {
        mVideoView.stopPlayback();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        mVideoView.stopPlayback();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onVideoRelease() {
        release();
    }

    public void setIdleState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setPlayingState() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            boolean cover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE
                    || (state == CURRENT_STATE_PAUSE && mShowPauseCover);
            mThumbImageViewLayout.setVisibility(cover ? VISIBLE : INVISIBLE);
        }
        if (mStartButton != null && !mEmptyControl) {
            setViewShowState(mStartButton, state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        }
        if (mTopContainer != null && mTopContainerStateListener != null) {
            mTopContainerStateListener.showStateChanged(mTopContainer.getVisibility());
        }
        updateStartImage();
    }

    protected void updateStartImage() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setTopContainerStateListener(ITopContainerStateListener listener) {
        mTopContainerStateListener = listener;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    protected void setEmptyControl(boolean emptyControl) {
        mEmptyControl = emptyControl;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Plays on in a copy of this player laid over the whole window; returns the copy (or null when this is
     * not in an activity). A back press on the copy's back button closes it again.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!(context instanceof Activity)) {
            return null;
        }
        final ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        final GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        int position = mVideoView.getCurrentPosition();
        boolean playing = mVideoView.isPlaying();
        onVideoPause();
        full.setUp(mUrl, false, mTitle);
        full.setVideoAllCallBack(mVideoAllCallBack);
        full.setTag(FULLSCREEN_TAG);
        // The copy takes the touches that land on it: none reaches the screen under it.
        full.setClickable(true);
        full.mSource = this;
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (playing) {
            full.startPlayLogic();
            full.mVideoView.seekTo(position);
        }
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(v -> full.quitWindowFullscreen());
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * On a full-screen copy: closes it and tells the player it came from, which plays on from where the copy was
     * when the copy was playing.
     */
    public void quitWindowFullscreen() {
        int position = mVideoView.getCurrentPosition();
        boolean playing = mVideoView.isPlaying();
        release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mSource != null && playing) {
            mSource.mSeekOnResume = position;
            mSource.onVideoResume();
            GSYVideoManager.instance().setListener(mSource);
        }
        if (mSource != null && mSource.mVideoAllCallBack != null) {
            mSource.mVideoAllCallBack.onQuitFullscreen(mSource.mUrl, mSource.mTitle, mSource);
        }
    }

    public void onActivityPause() {
        onVideoPause();
    }

    public void onActivityResume() {
        onVideoResume();
    }

    public void onActivityDestroy() {
        release();
    }
}
