/*
 * Wraps the live player on the course detail page with overlays for a countdown, the ended
 * preview, a tap-to-play prompt, a play-error retry, and a ranking banner and pop-up that are
 * inflated on first use. setUpLive configures the player from a stream URL and cover picture, then
 * branches on phase: 1 starts a countdown, 2 is live mode and plays at once only on network type
 * 1, and anything else shows the ended preview. As a LifecycleObserver it pauses, resumes and
 * releases the player along with its host once it is registered. Static helpers take the view as
 * an argument and use its package-private fields; the callback is cast to ActivityCourseDetail.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.clicklistener.ActivityClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
import app.core.CommonUtils;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.util.ActivityUtil;
import app.workreport.dialog.DeferredCall;
import course.dialog.WebDialog;
import com.facebook.drawee.drawable.ScalingUtils;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.videolib.BriviRelPublicLivePlayer;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import app.flutter.bridge.ActionForwarder;
import cn.bingoogolapple.qrcode.core.RunnableDispatcher;

public class CourseDetailLiveView extends FrameLayout implements LifecycleObserver, View.OnClickListener {

    Context context;
    BriviRelPublicLivePlayer player;
     /**
      * Used only by showShare, when the configuration is landscape.
      */
     BriviRelPublicLivePlayer landscapePlayer;
    private RelativeLayout playerContainer;
    private TextView mobilePlayHint;
    private TextView mobilePlayButton;
    private CourseDetailPlayErrorView errorView;
    private LiveTimeView timeView;
    private CountDownTimer countDownTimer;
    private String liveId;
    /**
     * Phase passed to setUpLive; isLiveMode treats 2 as live mode.
     */
    private int liveState;
    OrientationUtils orientationUtils;
    boolean liveFlag;

    /**
     * Holds the delayed task that follows the ranking pop-up's enter animation.
     */
    private Handler handler = new Handler();
    CourseRankingBannerView bannerView;
    CourseRankingPopView popView;
    LiveViewCallback liveViewCallback;
    public CourseDetailLiveView(Context context) {
        this(context,null);
    }

    public void setLiveViewCallBack(LiveViewCallback liveViewCallback) {
        this.liveViewCallback = liveViewCallback;
    }

    public CourseDetailLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.coursedetail_live, this);
        player = findViewById(ViewIds.detail_live_player);
        playerContainer = findViewById(ViewIds.lay_on_liveplayer);
        timeView = findViewById(ViewIds.live_time_view);
        mobilePlayHint = findViewById(ViewIds.tv_mobileplay_hint);
        mobilePlayButton = findViewById(ViewIds.mobile_play);
        // The onClick method below starts playback for both this button and the error text.
        mobilePlayButton.setOnClickListener(new ListClickDispatcher(this,12));
        errorView = findViewById(ViewIds.lay_playerror);
        errorView.getTvPlayError().setOnClickListener(new ActivityClickListener(this,20));
    }

    /**
     * False until the pop-up stub has been inflated.
     */
    public final boolean isPopShowing() {
        return popView!=null && popView.getVisibility() == View.VISIBLE;
    }

    public final void hideTimer() {
        timeView.setVisibility(GONE);
    }

    /**
     * Resets the player, then shows the ended preview.
     */
    public final void notifyLiveStop() {
        player.onVideoReset();
        showPreview();
    }

    public final void showLiveTime(long endTime) {
        timeView.setVisibility(VISIBLE);
        timeView.showPlayTime(endTime);
    }

    public final void showError() {
        playerContainer.setVisibility(VISIBLE);
        hideMobileHints();
        errorView.setVisibility(VISIBLE);
        player.setIdleState();
    }

    /**
     * The stub is inflated on the first call only. Later calls just make the banner visible again
     * and return before the text and listeners below, so those are set once.
     */
    public final void showBanner() {
        if(bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub viewStub = findViewById(ViewIds.vs_rankingbanner);
        try {
            View view = viewStub.inflate();
            bannerView = view.findViewById(ViewIds.courseranking_banner);
        }catch(Exception e) {
            bannerView.setVisibility(View.VISIBLE);
        }
        bannerView.getTvCoursernameRanking().setText(StringResources.ranking_rule);
        bannerView.getTvCoursernameRanking().setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_rule, 0);
        bannerView.getTvShare().setOnClickListener(new WorkReportClickDispatcher(this,10));
        bannerView.getTvCoursernameRanking().setOnClickListener(new SearchClickDispatcher(this,10));

    }

    static void hideBanner(CourseDetailLiveView courseDetailLiveView) {
        if(courseDetailLiveView.bannerView != null) {
            courseDetailLiveView.bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the pop-up stub on first use, binds the notice and plays the enter animation. When
     * the animation ends, a HideViewRunnable is posted after 3000 ms for changeType 1 and after
     * 2000 ms otherwise, unless the activity is finishing.
     */
    public final void showRankingPop(ChatRoomRankingNotifAttachment attachment) {
        if(popView==null) {
            ViewStub viewStub = findViewById(ViewIds.vs_rankingpop);
            try {
                View view = viewStub.inflate();
                popView = view.findViewById(ViewIds.courseranking_pop);
            }catch (Exception e) {

            }

        }

        popView.setData(attachment);
        popView.setVisibility(View.VISIBLE);
        popView.playEnterAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(((Activity)context).isFinishing()) {
                    return;
                }
                handler.postDelayed(new HideViewRunnable(CourseDetailLiveView.this), attachment.changeType == 1?3000:2000);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * An empty cdnUrl skips all player setup, but the phase branches below still run. liveState is
     * set first, so isLiveMode at the end checks the new phase.
     */
    public final void setUpLive(String liveId,String cdnUrl,String pic,int phase,long startTime,boolean shouldUpdate) {
        this.liveId = liveId;
        this.liveFlag = shouldUpdate;
        this.liveState = phase;
        if(!TextUtils.isEmpty(cdnUrl)) {
            player.setUp(cdnUrl, false, null, "");
            // The cover is a drawee view that fills the player bounds, with a centred placeholder
            // icon until the picture loads.
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
            hierarchyBuilder.setPlaceholderImage(getResources().getDrawable(DrawableResources.icon_default));
            hierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();
            draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(pic);
            player.setThumbImageView(draweeView);
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            // Orientation handling is turned off and auto-rotate and landscape lock are disabled,
            // so the player rotates only through the fullscreen listener and
            // handleOrientationChange.
            orientationUtils = new OrientationUtils((Activity)context, player);
            orientationUtils.setEnable(false);
            player.setRotateViewAuto(false);
            player.setLockLand(false);
            player.setShowFullAnimation(false);
            player.setShowPauseCover(true);
            player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
            player.setVideoAllCallBack(new LivePlayerListener(this));
            player.setTopContainerStateListener(new ActionForwarder(this,6));
        }
        if (phase == 1) {
            player.setIdleState();
            hideMobileHints();
            timeView.setVisibility(VISIBLE);
            timeView.showMessage(this.liveId);
            // startTime is in seconds and the clock is in milliseconds, e.g. start 1000000 s at
            // 999990000 ms gives a 10000 ms countdown.
            long diff = startTime * 1000L - CommonUtils.currentTimeMillis();
            countDownTimer = new LiveCountDownTimer(this,diff);
            countDownTimer.start();

        } else if (phase == 2) {
            timeView.setVisibility(GONE);
            if (CommonUtils.getNetworkType(context) != 1) {
                player.setIdleState();
            }
        } else {
            showPreview();
        }

        // In live mode, network type 1 starts playback at once; any other type shows the prompt
        // and waits for a tap.
        if(isLiveMode()) {
            if (CommonUtils.getNetworkType(getContext()) == 1) {
                startPlayback();
            } else {
                showMobilePlayHint();
            }
        }

    }

    private boolean isLiveMode() {
        return liveState == 2;
    }

    /**
     * States 0 and 7 restart through startPlayback and state 5 resumes; any other state is left as
     * it is.
     */
    public final void resumeOnPlayState() {
        if (player.getCurrentState() == 0) {
            startPlayback();
        } else if (player.getCurrentState() == 5) {
            player.onVideoResume();
        } else if (player.getCurrentState() == 7) {
            startPlayback();
        }
    }

    public final void showShare(Bitmap top,String topPic,Bitmap bottom,String code,boolean shouldUpdate) {
        if (isLandscape()) {
            landscapePlayer.sendDanmaku(top,topPic,bottom,code,shouldUpdate);
        } else {
            player.sendDanmaku(top,topPic,bottom,code,shouldUpdate);
        }
    }

    public static void resetPlayer(CourseDetailLiveView courseDetailLiveView) {
        courseDetailLiveView.player.onVideoReset();
        courseDetailLiveView.showMobilePlayHint();
    }

    /**
     * Returns whether the video manager left window fullscreen, after first sending the
     * orientation helper back to portrait if one exists.
     */
    public final boolean backFromFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        return GSYVideoManager.backFromWindowFull(context);
    }

    /**
     * Acts only in live mode with the player in state 2. In landscape it leaves fullscreen and
     * posts a task after 500 ms; in portrait it resets the player and shows the tap-to-play
     * prompt.
     */
    public final void handleOrientationChange() {
        if (!isLiveMode() || player.getCurrentState() != 2) {
           return;
        }
        if (isLandscape()) {
            if(isLandscape()) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                GSYVideoManager.backFromWindowFull(context);
            }
            new Handler().postDelayed(new RunnableDispatcher(this, 3),500);
        } else {
            player.onVideoReset();
            showMobilePlayHint();
        }
    }

    static void exitFullscreen(CourseDetailLiveView courseDetailLiveView) {
        if (courseDetailLiveView.isLandscape()) {
            if (courseDetailLiveView.orientationUtils != null) {
                courseDetailLiveView.orientationUtils.backToProtVideo();
            }
            GSYVideoManager.backFromWindowFull(courseDetailLiveView.context);
        }
    }

    /**
     * Puts the player in the idle state behind the overlay, so nothing plays until the button
     * calls startPlayback.
     */
    public final void showMobilePlayHint() {
        playerContainer.setVisibility(VISIBLE);
        mobilePlayButton.setVisibility(View.VISIBLE);
        mobilePlayHint.setVisibility(View.VISIBLE);
        player.setIdleState();
    }

    private void hideMobileHints() {
        mobilePlayHint.setVisibility(GONE);
        mobilePlayButton.setVisibility(GONE);
    }

    public static void showLiveRule(CourseDetailLiveView courseDetailLiveView) {
        DCLogHelper.eventLog("150019");
        Context context = courseDetailLiveView.context;
        new WebDialog(context, SessionManager.getInstance().getInitInfo().liveRuleUrl).show();
    }

    /**
     * Every play path, whether automatic, the prompt button or the error retry, comes here, so the
     * error and overlay are always hidden before playback starts.
     */
    final void startPlayback() {
        errorView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.GONE);
        player.setPlayingState();
        player.startPlayLogic();
    }

    @Override
    public void onClick(View v) {
        if(v==mobilePlayButton) {
            startPlayback();
        }else if(v==errorView.getTvPlayError()) {
            startPlayback();
        }
    }

    /**
     * Cancelling the countdown stops it from ticking after the view is torn down; the orientation
     * listener is released only if setUpLive created it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        player.release();
        GSYVideoManager.instance().releaseMediaPlayer();
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        player.onActivityDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        GSYVideoManager.onPause();
        player.onActivityPause();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // in live mode on the network type 1, restart playback after a short delay
        if(isLiveMode()) {
            if(CommonUtils.getNetworkType(context) == 1) {
                new Handler().postDelayed(new DeferredCall(this, 1),800);
            }
        }
        // Runs on every resume, in live mode or not.
        player.onActivityResume();

    }

    /**
     * Logs the event, then calls onShareTap on the callback if one is set.
     */
    public static void notifyLiveFinish(CourseDetailLiveView liveView) {
        DCLogHelper.eventLog("150018");
        if(liveView.liveViewCallback != null) {
            ((ActivityCourseDetail)liveView.liveViewCallback).onShareTap();
        }
    }

    /**
     * Starts playback only when a network is connected and the player exists.
     */
    public static void resumeIfConnected(CourseDetailLiveView liveView) {
       if(ActivityUtil.isNetworkConnected(liveView.context) &&  liveView.player != null) {
            liveView.player.startPlayLogic();
        }

    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Passes the phase to the activity's setTitleProgress2 if a callback is set.
     */
    public static void notifyLiveState(CourseDetailLiveView courseDetailLiveView, int phase) {
        if(courseDetailLiveView.liveViewCallback != null) {
            ((ActivityCourseDetail)courseDetailLiveView.liveViewCallback).setTitleProgress2(phase);
        }
    }

    /**
     * The ended state: the overlay is shown, the player is idle, the prompt and error are hidden,
     * and the time view shows its ended message.
     */
    public final void showPreview() {
        playerContainer.setVisibility(VISIBLE);
        player.setIdleState();
        hideMobileHints();
        errorView.setVisibility(GONE);
        timeView.setVisibility(VISIBLE);
        timeView.showEnded();
    }

    /**
     * It declares no methods; any instance passed to setLiveViewCallBack is cast to
     * ActivityCourseDetail.
     */
    public interface LiveViewCallback {
    }
}
