/*
 * Builds the header for a course's live session, switching between a not-started panel (title and
 * start time) and a live area (cover overlay, header image and a player inflated on demand).
 * setLiveData stores the CourseInfo that isPublicLive, playLiveVideo, refreshPublicLive and
 * resetPlayer all read, so it must run before them; live_status 1 shows the not-started panel, 2
 * shows the live area, and anything else, or null, hides the whole view. For public lives only,
 * playLiveVideo inflates the player stub, sets it up with courseInfo.livesource and starts
 * playback 800 ms later through startPlay. Taps on either panel go to one ClickListener, and the
 * ranking hint is mirrored into the front cover.
 */
package com.zenvarix.course.wedgit;

import app.config.AppConfigUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.util.ToastUtils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.course.R;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.videolib.EmptyControlPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

public class BriviRelLiveHeadView extends RelativeLayout {

    private View unstartView;

    private ClickListener clickListener;

    private Context context;

    private TextView titleView;

    private TextView timeTitleView;

    private TextView timeView;

    private SimpleDraweeView headerImage;

    private TextView rankingHintView;

    private ViewStub playerStub;

    private EmptyControlPlayer playerView;

    private boolean rankingHintShown = false;

    private CourseInfo courseInfo;

    private LivePlayerFrontConver frontCover;

    private FrameLayout liveInfoLayout;

    public BriviRelLiveHeadView(Context context) {
        this(context, null);
    }

    public BriviRelLiveHeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;

        // Inflating with this as the root attaches the layout's children directly, which every
        // findViewById call below relies on.
        LayoutInflater.from(context).inflate(R.layout.oblatix_pie_live_head, this);

        if (AppConfigUtils.isCompactLayout()) {
            findViewById(R.id.view_seprate_live).setVisibility(GONE);
        }

        rankingHintView = findViewById(R.id.tv_ranking_hint);

        unstartView = findViewById(R.id.lay_live_unstart);
        // Not-started panel is one third of the screen width high
        ViewGroup.LayoutParams livehead_params = unstartView.getLayoutParams();
        // For a 1080 px wide screen this gives 360 px; the int cast truncates any fraction.
        livehead_params.height = (int)(DensityUtil.getScreenWidth(context) * (1.0f / 3));
        titleView = findViewById(R.id.tv_live_title);
        timeTitleView = findViewById(R.id.tv_live_time_title);
        timeView = findViewById(R.id.tv_live_time);
        unstartView.setOnClickListener(v -> onUnstartClick(this));

        liveInfoLayout = findViewById(R.id.lay_liveinfo);
        // Live area keeps a 16:9 ratio to the screen width
        ViewGroup.LayoutParams live_params = liveInfoLayout.getLayoutParams();
        // For a 1080 px wide screen, 1080 * 0.562 = 606.96, which truncates to 606 px.
        live_params.height = (int)(DensityUtil.getScreenWidth(context) * 0.562);
        frontCover = findViewById(R.id.live_fronconver);

        headerImage = findViewById(R.id.img_header);

        // The player lives in this ViewStub and is inflated only by playLiveVideo, so playerView
        // stays null until then.
        playerStub = findViewById(R.id.vs_player);
        liveInfoLayout.setOnClickListener(v -> onLiveInfoClick(this));
    }

    /**
     * Runs from the delayed Runnable in playLiveVideo, which assigns playerView before posting it;
     * the context check stops a start after the screen has gone.
     */
    public static void startPlay(BriviRelLiveHeadView liveHeadView) {
        if (ActivityUtil.isContextAlive(liveHeadView.context)) {
            liveHeadView.playerView.startPlayLogic();
        }
    }

    /**
     * With no listener set, taps on the not-started panel do nothing.
     */
    public static void onUnstartClick(BriviRelLiveHeadView liveHeadView) {
        ClickListener listener = liveHeadView.clickListener;
        if (listener != null) {
            listener.onLiveHeadClick();
        }
    }

    public static void onLiveInfoClick(BriviRelLiveHeadView liveHeadView) {
        ClickListener listener = liveHeadView.clickListener;
        if (listener != null) {
            listener.onLiveHeadClick();
        }
    }

    /**
     * A null courseInfo counts as not public, so calls made before setLiveData do nothing.
     */
    private boolean isPublicLive() {
        if (this.courseInfo == null) {
            return false;
        }
        else {
            return this.courseInfo.isPulicLive();
        }
    }

    /**
     * Resumes GSYVideoManager's player only for public lives.
     */
    public final void refreshPublicLive(){
        if (isPublicLive()) {
            GSYVideoManager.onResume();
        }
    }

    /**
     * liveUrl is only checked for emptiness here; the player is set up from courseInfo.livesource.
     */
    public final void playLiveVideo(String liveUrl){
        if(TextUtils.isEmpty(liveUrl)) {
            ToastUtils.showToastResId(context, R.string.str_course_error_null, true);
            return;
        }

        if (isPublicLive()) {
            headerImage.setVisibility(View.GONE);
            try {
                // A ViewStub inflates only once, so a repeat call throws here; the catch keeps the
                // playerView from the first call and only makes the stub visible.
                View viewStub = playerStub.inflate();
                playerView = viewStub.findViewById(R.id.empty_player);
            }
            catch (Exception e) {
                playerStub.setVisibility(View.VISIBLE);
            }
            // No play cache, no cache path and an empty title.
            playerView.setUp(courseInfo.livesource, false, null, "");
            playerView.setRotateViewAuto(false);
            playerView.setLockLand(false);
            playerView.setShowFullAnimation(false);
            playerView.setVideoAllCallBack(new LiveHeadPlayListener(this));

            // The Handler binds to the calling thread's looper, so this must run on the UI thread;
            // the 800 ms start goes through startPlay's context check.
            new Handler().postDelayed(() -> startPlay(this), 800);
        }

        // Logged for public and non-public lives alike, but only when liveUrl is non-empty.
        MobclickAgent.onEvent(context, "playLiveOnHome");
    }

    /**
     * Shows the header image again; it is package-private, so only code in this package can call
     * it.
     */
    static void showHeaderImage(BriviRelLiveHeadView liveHeadView) {
        liveHeadView.headerImage.setVisibility(View.VISIBLE);
    }

    public final void showLiveInfoLayout() {
        unstartView.setVisibility(GONE);
        liveInfoLayout.setVisibility(VISIBLE);
    }

    /**
     * Same as showLiveInfoLayout, except that the header image is also shown.
     */
    public final void showLiveStartedLayout() {
        unstartView.setVisibility(GONE);
        liveInfoLayout.setVisibility(VISIBLE);
        headerImage.setVisibility(VISIBLE);
    }

    /**
     * The null check is needed because the player exists only after playLiveVideo has inflated it.
     */
    public final void resetPlayer(){
        if (isPublicLive() && playerView != null) {
            playerView.onVideoReset();
        }
    }

    public TextView getTvLivePlaytime() {
        return timeView;
    }

    /**
     * Replaces the start-time label that setLiveData sets for status 1.
     */
    public final void showCountdownTitle(){
        timeTitleView.setText(context.getString(R.string.common_time_countdown_title));
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLiveData(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        // Returns before touching any child view. Otherwise the cover title and header image are
        // set for every non-null course, including hidden ones.
        if (courseInfo == null) {
            setVisibility(GONE);
            return;
        }
        frontCover.setCourseTitle(context.getString(R.string.course_live_ing, courseInfo.title));
        headerImage.setImageURI(courseInfo.image_big);

        int live_status = courseInfo.live_status;

        if (live_status == 1) {
            setVisibility(VISIBLE);
            unstartView.setVisibility(VISIBLE);
            liveInfoLayout.setVisibility(GONE);
            titleView.setText(context.getString(R.string.course_live_tobegin, courseInfo.title));
            timeView.setText(courseInfo.time_livestart_display);
            timeTitleView.setText(context.getString(R.string.course_live_starttime));
        }
        else if (live_status == 2) {
            setVisibility(VISIBLE);
            liveInfoLayout.setVisibility(VISIBLE);
            unstartView.setVisibility(GONE);
        }
        else {
            setVisibility(GONE);
        }
    }

    public void setRankingHintVisible(boolean show) {
        if (show) {
            // The rankingHintShown flag makes a repeat call with the same value a no-op, keeping
            // this hint and the front cover's hint in step.
            if (rankingHintShown) {
                return;
            }
            rankingHintView.setVisibility(VISIBLE);
            frontCover.setRankingHintVisible(true);
            rankingHintShown = true;
        }
        else {
            if (!rankingHintShown) {
                return;
            }
            rankingHintView.setVisibility(GONE);
            frontCover.setRankingHintVisible(false);
            rankingHintShown = false;
        }
    }

    public interface ClickListener {
        void onLiveHeadClick();
    }

}
