/*
 * Video area of the course detail screen. setupVideo chooses a source, preferring a downloaded
 * local file over the remote or alternative URL, configures the player and its cover, and then
 * either waits on a local-play button, starts playing or shows the mobile-play prompt. startPlay
 * is the shared entry for the play, replay and retry paths, and it hides the overlays before the
 * player starts. showScoreLayout offers replay and, unless the course is already commented or
 * abroad, a rating bar that opens CommentDialog, whose submit posts the rating through one of two
 * services behind a loading dialog. Lifecycle events pause and release the player, and effects on
 * the activity go through the callback cast to ActivityCourseDetail.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.videolib.BriviRelVideoPlayer;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zenvarix.dialog.LoadingDialog;
import course.dialog.CommentDialog;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.common.StringUtils;
import app.core.CommonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.db.msg.DownloadFileDao;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;
import retrofit2.Call;

import java.util.List;

public class CourseDetailVideoView extends FrameLayout implements LifecycleObserver, View.OnClickListener, CommentDialog.CommentListener {

    /**
     * Package-visible, like ratingBar, orientationUtils, callback, useAltUrl and commented, so
     * helper classes built with this view can reach them.
     */
    BriviRelVideoPlayer videoPlayer;
    private RelativeLayout playerContainer;
    private TextView mobilePlayHint;
    private TextView mobilePlayButton;
    private TextView localPlayButton;
    private RelativeLayout playEndLayout;
    private TextView scoreHint;
    private TextView replayButton;
    SimpleRatingBar ratingBar;

    /**
     * Created only in setupVideo after a source is set up, so it stays null when setupVideo never
     * reaches that point; each use checks for null.
     */
    OrientationUtils orientationUtils;

    VideoViewCallback callback;
    private CourseDetailPlayErrorView playErrorView;

    /**
     * Set on each setupVideo call: when true, the alternative URL is played and startPlay shows
     * the record icon.
     */
    boolean useAltUrl;
    private String courseId;
    /**
     * Created on the first showRatingDialog and reused afterwards.
     */
    private CommentDialog ratingDialog;
    /**
     * Decides in showScoreLayout whether the rating bar is offered; set by setupVideo and
     * setCommented.
     */
    boolean commented;
    /**
     * Only setupVideo sets it, and only to true, when a downloaded file is used; it brings up the
     * local-play button and keeps onResume from resuming.
     */
    private boolean hasLocalSource;
    // Loops the video at its end instead of stopping on the score layout; off unless set.
    boolean replayOnComplete;

    Context context;

    public interface VideoViewCallback {
    }

    public CourseDetailVideoView(Context context) {
        this(context, null);
    }

    public CourseDetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(LayoutRes.coursedetail_video, this);

        videoPlayer = findViewById(ViewIds.detail_player);

        playerContainer = findViewById(ViewIds.lay_on_mediaplayer);
        mobilePlayHint = findViewById(ViewIds.tv_mobileplay_hint);
        mobilePlayButton = findViewById(ViewIds.mobile_play);
        // Each tappable view gets a listener object that carries this view and an integer code,
        // rather than this view directly.
        mobilePlayButton.setOnClickListener(new ClickDispatcher(this, 13));

        localPlayButton = findViewById(ViewIds.tv_playlocalvideo);
        localPlayButton.setOnClickListener(new DialogClickListener(this, 14));

        playEndLayout = findViewById(ViewIds.lay_video_playend);
        scoreHint = findViewById(ViewIds.tv_score_hint);
        ratingBar = findViewById(ViewIds.ratingbar_btn);
        ratingBar.setOnRatingBarChangeListener(new VideoRatingListener(this));

        replayButton = findViewById(ViewIds.btn_replay);
        replayButton.setOnClickListener(new ActionClickDispatcher(this, 12));

        playErrorView = findViewById(ViewIds.lay_playerror);
        playErrorView.getTvPlayError().setOnClickListener(new ActivityClickListener(this, 16));
    }

    /**
     * Static forwarder: it passes the event code to the activity's onPlayProgressChanged and drops
     * it when no callback is set.
     */
    public static void dispatchVideoEvent(CourseDetailVideoView view, int event) {
        VideoViewCallback callback = view.callback;
        if (callback != null) {
            ((ActivityCourseDetail) callback).onPlayProgressChanged(event);
        }
    }

    private void startPlay(){
        if(callback != null){
            ((ActivityCourseDetail)callback).clampTitleBar();
        }
        // The overlay and the error view are hidden before startPlayLogic so the player surface is
        // uncovered when playback begins.
        playerContainer.setVisibility(View.GONE);
        playErrorView.setVisibility(View.GONE);
        if (useAltUrl) {
            videoPlayer.showRecordIcon();
        }
        videoPlayer.startPlayLogic();
    }

    @Override
    public final void onCommentDismissed() {
        // Clears the stars so a cancelled rating is not left showing on the end layout.
        ratingBar.setRating(0);
    }

    @Override
    public final void onCommentSubmitted(int rating, String comment, int commentType, List<Integer> tagIds) {
        Call<BaseResult> call;
        // The abroad branch builds its request from rating, comment and course id; otherwise tag
        // ids are sent as a JSON array string, so [3, 7] becomes "[3,7]", and null becomes an
        // empty string.
        if (AppConfigUtils.isAbroad()) {
            call = ApiClient.getService().commentCourse(androidx.camera.core.impl.utils.a_2.buildCourseCommentParams(rating, comment, courseId, 0));
        } else {
            call = RetrofitManager.getInstance(
                    ).createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class
                    ).courseCommentWithScore(courseId, 0, rating, comment, null == tagIds ? "" : JSON.toJSONString(tagIds)
                    );
        }

        LoadingDialog loadingDialog = new LoadingDialog(context, ResourceStyle.OblatixDialog);
        loadingDialog.show();
        loadingDialog.showMessage(StringResources.loading);
        // Back can't close the loading dialog; the dialog goes to CommentListCallBack with the
        // rating, and that callback receives the asynchronous result.
        loadingDialog.setBackDismissible(false);
        call.enqueue(new CommentListCallBack(this, loadingDialog, rating));

        // The rating dialog is cleared and closed right after the request is queued, without
        // waiting for the reply.
        if (ratingDialog != null) {
            ratingDialog.clearAndDismiss();
        }
    }

    /**
     * Returns the player to its initial state and brings back the play-prompt overlay.
     */
    public static void resetVideo(CourseDetailVideoView view){
        view.videoPlayer.onVideoReset();
        view.showControls();
    }

    final void backToPortrait(){
        // Leaves fullscreen only when in landscape. exitFullscreen below does it in any
        // orientation and returns GSYVideoManager's result.
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isLandscape) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            GSYVideoManager.backFromWindowFull(context);
        }
    }

    public final boolean exitFullscreen(){
        if (orientationUtils != null){
            orientationUtils.backToProtVideo();
        }
        return GSYVideoManager.backFromWindowFull(context);
    }

    /**
     * Opens the dialog at the bar's current value, so picking 4 stars on the end layout opens it
     * preset to 4.
     */
    static void showRatingDialog(CourseDetailVideoView view) {
        if (view.ratingDialog == null) {
            view.ratingDialog = new CommentDialog(view.context, ResourceStyle.QRCode_Dialog);
            view.ratingDialog.setListener(view);
        }
        view.ratingDialog.showForRating(view.ratingBar.getRating());
    }

    public final void togglePlayback() {
        // States 0 and 7 start from scratch through startPlay and state 5 resumes in place; any
        // other state leaves playback as it is.
        if (videoPlayer.getCurrentState() == 0) {
            startPlay();
        } else if(videoPlayer.getCurrentState() == 5) {
            if(callback != null){
                ((ActivityCourseDetail)callback).clampTitleBar();
            }
            videoPlayer.onVideoResume();
        } else if(videoPlayer.getCurrentState() == 7){
            startPlay();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mobilePlayButton) {
            startPlay();
        } else if (v == localPlayButton) {
            // The local-play button hides itself; only setupVideo shows it.
            localPlayButton.setVisibility(View.GONE);
            startPlay();
        } else if (v == replayButton) {
            // The end layout is hidden before the restart so the replay and rating controls don't
            // cover the new playback.
            playEndLayout.setVisibility(View.GONE);
            startPlay();
        } else if (v == playErrorView.getTvPlayError()) {
            startPlay();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        // Pauses through the global manager rather than through the player field.
        GSYVideoManager.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // Releases the player view first, then the shared media player, then the orientation
        // listener when one exists.
        videoPlayer.release();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // Resumes only for a remote source on network type 1, and only when the global manager has
        // a current listener.
        if ((!hasLocalSource) && CommonUtils.getNetworkType(context) == 1) {
            if(GSYVideoManager.instance().listener() != null){
                GSYVideoManager.instance().listener().onVideoResume();
            }
        }
    }

    public final void showScoreLayout() {
        playerContainer.setVisibility(View.VISIBLE);
        playEndLayout.setVisibility(View.VISIBLE);

        mobilePlayButton.setVisibility(View.GONE);
        mobilePlayHint.setVisibility(View.GONE);

        // With the rating hidden, replay is centered; otherwise addRule with 0 removes
        // CENTER_IN_PARENT, so replay goes back to the position its layout gives it.
        if (commented || AppConfigUtils.isAbroad()) {
            scoreHint.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);

            replayButton.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) replayButton.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            replayButton.setLayoutParams(lp);
        } else {
            scoreHint.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);

            replayButton.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) replayButton.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            replayButton.setLayoutParams(lp);
        }
    }

    public final void showPlayError() {
        // Puts the error view on the overlay in place of the mobile-play prompt; onClick restarts
        // playback when that view's retry text is the clicked view.
        playerContainer.setVisibility(View.VISIBLE);
        mobilePlayButton.setVisibility(View.GONE);
        mobilePlayHint.setVisibility(View.GONE);

        playErrorView.setVisibility(View.VISIBLE);
    }

    public final void setupVideo(boolean useAltUrl, boolean commented, String videoUrl, String altVideoUrl, String coverUrl, String courseId) {
        this.useAltUrl = useAltUrl;
        this.commented = commented;
        this.courseId = courseId;
        boolean sourceSet = false;
        // The labelled block lets a missing alternative URL leave early with sourceSet still
        // false, which later sends the view to showControls when there is no local source.
        setup:
        if (videoUrl != null) {
            String filePath = DownloadFileDao.queryVideoFileUrl(courseId);
            // A stored path that is not a local file is discarded, so the remote URL is used
            // instead.
            if (!TextUtils.isEmpty(filePath) && !StringUtils.isLocalFile(filePath)) {
                filePath = null;
            }
            if (TextUtils.isEmpty(filePath)) {
                if (this.useAltUrl) {
                    if (TextUtils.isEmpty(altVideoUrl)) {
                        // no alternative URL: the player stays unconfigured
                        break setup;
                    }
                    videoPlayer.setUp(altVideoUrl, true, null, "");
                } else {
                    videoPlayer.setUp(videoUrl, true, null, "");
                }
            } else {
                // 本地视频
                if (callback != null){
                    ((ActivityCourseDetail)callback).markDownloaded();
                }
                // A local file is set up with false where remote URLs pass true, and its bottom
                // progress bar is turned off.
                hasLocalSource = true;
                videoPlayer.setUp(filePath, false, null, "");
                videoPlayer.setNeedBottomProgress(false);
            }

            // The cover is a new drawee view with a stretched placeholder image, loaded from
            // coverUrl and set as the player's thumbnail.
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(getResources());
            hierarchy.setPlaceholderImage(getResources().getDrawable(DrawableResources.icon_default));
            hierarchy.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            GenericDraweeHierarchy hierarchy2 = hierarchy.build();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setHierarchy(hierarchy2);
            imageView.setImageURI(coverUrl);
            videoPlayer.setThumbImageView(imageView);

            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);

            // Orientation handling is created but disabled, with auto-rotation and landscape lock
            // off; the fullscreen button gets its own listener.
            orientationUtils = new OrientationUtils((Activity) context, videoPlayer);
            orientationUtils.setEnable(false);
            videoPlayer.setRotateViewAuto(false);
            videoPlayer.setLockLand(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));
            videoPlayer.setVideoAllCallBack(new CourseVideoEventListener(this));
            videoPlayer.setTopContainerStateListener(new androidx.camera.core.ScreenListenerForwarder(this, 11));
            sourceSet = true;
        }
        // A local source waits for a tap on the local-play button; a remote one starts at once on
        // network type 1, and any other network or an unset source shows the mobile-play prompt.
        if (hasLocalSource) {
            localPlayButton.setVisibility(VISIBLE);
            mobilePlayButton.setVisibility(View.GONE);
            mobilePlayHint.setVisibility(View.GONE);
        } else {
            if (sourceSet && CommonUtils.getNetworkType(getContext()) == 1) {
                startPlay();
            } else {
                showControls();
            }
        }
    }

    /**
     * Returns the raw player state number that togglePlayback and handlePlaybackReset compare
     * against.
     */
    public int getPlayerStatus() {
        return this.videoPlayer.getCurrentState();
    }

    public final void showControls() {
        playerContainer.setVisibility(View.VISIBLE);
        mobilePlayButton.setVisibility(View.VISIBLE);
        mobilePlayHint.setVisibility(View.VISIBLE);
    }

    public final void handlePlaybackReset() {
        // Acts only in state 2: in landscape it first leaves fullscreen and posts SwitchRunnable
        // 500 ms later on the calling thread's looper, and in portrait it resets at once.
        if (videoPlayer.getCurrentState() == 2) {
            boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            if (isLandscape) {
                backToPortrait();
                new Handler().postDelayed(new SwitchRunnable(this, 0), 500);
            } else {
                videoPlayer.onVideoReset();
                showControls();
            }
        }
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    /**
     * The callback must be an ActivityCourseDetail, since every use casts it to that class.
     */
    public void setCourseDetailVideoViewCallBack(VideoViewCallback callback) {
        this.callback = callback;
    }

}
