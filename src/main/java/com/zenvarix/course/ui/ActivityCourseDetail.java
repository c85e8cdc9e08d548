/*
 * Runs a course detail screen: it fetches a course from one of two backends, builds a video or
 * live header above a tabbed pager, and tracks study time, downloads, sharing and a live chat
 * room. Control goes from onCreate, which reads the intent or URI and may start the player from
 * the intent's CourseInfo, through loadCourseDetail to initCourseViews, which starts the study
 * timer, schedules the live end and registers the connectivity receiver. Chat room messages arrive
 * through the NIM observer and feed the barrage and ranking queues, mute state and online count.
 * Most methods share courseDetail, downloadState and networkState, and MainHandler messages 21, 22
 * and 23 run endLive, showNextBarrage and stopLiveView on the main thread.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.model.CourseReadLog;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.SpecialRedPackDialog;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingEndAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.CourseLinkAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.ShareGroupListAct;
import com.zenvarix.course.adapter.CoursePagerAdapter;
import com.zenvarix.course.dialog.CourseScoreHintDlg;
import com.zenvarix.course.model.CommentList;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.course.wedgit.CourseDetailBottomRankingView;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.course.wedgit.CourseDetailTitleView;
import com.zenvarix.course.wedgit.CourseDetailVideoView;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.CourseStudyProcessEvent;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.event.SyncEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.LoadingProgressView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.twitter.sdk.android.core.models.AppHelper;

import com.zenvarix.network.ApiClient;
import app.base.BaseNetActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import chatres.ChatDrawables;
import app.chatroom.ChatRoomMuteUtils;
import app.chatroom.ChatRoomStateManager;
import app.common.NumberFormatUtil;
import common.ScoreHintEvent;
import app.config.AppConfigUtils;
import app.core.CommonUtils;
import courseres.ColorRes;
import app.res3.DimenIds;
import courseres.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.db.msg.DownloadFileDao;
import app.db.msg.MsgDbManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import app.model.wrappers.CountHolder;
import events.LiveStatusChangedEvent;
import event.ShareCompletedEvent;
import app.model.wrappers.RankingRefreshEvent;
import events.ShareRequestEvent;
import app.core.ImageUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.logging.MarsLogger;
import android.media.MediaScannerConnection;
import course.dialog.RankingDialog;
import app.router.RouterManager;
import app.dialog2.ShareContentDialog;
import app.dialog2.ShareDialog;
import uires.BaseDimens;
import app.util.AppDirs;
import app.util.CountDownTimerPausable;
import app.util.DensityUtil;
import app.util.KeyboardUtils;
import app.util.OwnerCardHelper;
import app.util.ToastUtils;
import app.util.ViewUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Reached through the router path or the start overloads; onCreate expects intent_course_id in the
 * extras, or a data URI whose courseId query parameter replaces it.
 */
@Route(path = "/course/detail")
public class ActivityCourseDetail extends BaseNetActivity implements ObservableScrollViewCallbacks, CourseContentFragment.CourseDetailHost, CourseAppraiseFragment.CourseDetailHost, CourseDetailVideoView.VideoViewCallback, CourseDetailLiveView.LiveViewCallback, CourseDetailTitleView.TitleViewCallback, CourseDetailBottomRankingView.RankingCallback, ViewPager.OnPageChangeListener {
    CourseDetailTitleView titleView;
    private String courseId;
    /**
     * Barrages in flight: the head is the one on screen and the rest are waiting. While it is
     * non-empty, message 22 is pending, and showNextBarrage pops one entry every 2 s.
     */
    private LinkedList<ChatRoomMessage> barrageQueue;
    private CourseDetailVideoView videoView;
    CourseDetail courseDetail;
    /**
     * True while the solid compact title bar is shown, so updateTitleBar does its work only on a
     * change. Course type 1 sets it true at once because it has no video header.
     */
    private boolean titleBarShown = false;
    /**
     * Kept from onCreate because initCourseViews runs later, after the network reply, and still
     * needs the saved studied_time.
     */
    private Bundle savedState;
    public static final int  ZERO_CODE = 0;
    /**
     * Null when study time is not counted. onResume and onPause resume and pause it, and onFinish
     * sets it back to null.
     */
    private CountDownTimerPausable studyTimer;
    /**
     * Seconds studied in this session on top of courseDetail.study_time; uploads, the exit result
     * and the saved state all add the two.
     */
    private int newStudyTime = ZERO_CODE;
    /**
     * Required study in seconds. loadCourseDetail sets it to regu_time times 60.
     */
    private int totalStudyTime = ZERO_CODE;
    /**
     * True while the frame layout owns the current drag. Once it is set, the horizontal-swipe
     * escape in shouldInterceptTouchEvent no longer applies until up or cancel clears it.
     */
    private boolean interceptingScroll;
    private static final String TAG = "ActivityCourseDetail";
    /**
     * 0 until the first connectivity broadcast. After that it is 1 following a type-1 network,
     * which the log calls wifi, and 3 following any other network.
     */
    private int networkState = ZERO_CODE;
    ProgressCallback progressCallback;
    /**
     * The FileDownloader task id. 0 means no task was started, and the clear calls skip it then.
     */
    private int downloadRecordId = ZERO_CODE;
    private BaseDownloadTask downloadTask;
    /**
     * Bytes the download needs; -1 until connected reports the size.
     */
    private long freeSpaceNeeded = -1;
    /**
     * -1 means no download, or one aborted for lack of space; 0 means running, 1 paused, and 2
     * complete. markDownloaded also sets 2.
     */
    private int downloadState = -1;
    private CourseDetailBottomRankingView bottomRankingView;
    private boolean downloadedFlag = false;
    private String downloadPath = "";
    /**
     * Percent from 0 to 100, last reported by the download listener; it is reused when a paused
     * download resumes.
     */
    private int downloadProgress = ZERO_CODE;
    private MainHandler mainHandler;
    private CourseDetailLiveView liveView;
    /**
     * Members seen entering minus those seen leaving, taken from chat room notifications. It never
     * drops below 0 because an exit is counted only while the count is positive.
     */
    private long onlineCount = 0;
    /**
     * Set by SyncEvent or markSkipResume so that the next onPause and onResume leave the study
     * timer alone; onResume clears it again.
     */
    private boolean skipResumeFlag = false;
    private CountDownTimer muteTimer;
    private View bottomLayout;
    private CourseReadLog readLog;
    /**
     * Starts true, so a showScoreHint call before the first onResume is deferred instead of shown.
     */
    private boolean paused;
    /**
     * Set when showScoreHint runs while paused; onResume sees it and shows the hint then.
     */
    private boolean pendingScoreHint;
    private RankingDialog posterDialog;
    private String fragmentTarget;
    /**
     * Barrages queued behind the one on screen that have not been posted yet; showNextBarrage
     * posts them in arrival order.
     */
    private LinkedList<ChatRoomMessage> barrageQueue2;
    /**
     * Ranking notices waiting for display. The bottom view or the live player shows them one at a
     * time, and the activity exposes the queue through getRankingQueue.
     */
    private LinkedList<ChatRoomMessage> rankingQueue;
    private LoadingProgressView loadingView;
    private CourseScoreHintDlg scoreHintDialog;
    private TouchInterceptionFrameLayout interceptionLayout;
    /**
     * The platform touch slop in px. A horizontal drag must pass it before the pager gets the
     * gesture.
     */
    private int touchSlop;
    private NetworkChangeReceiver connectivityReceiver;
    private CommonNavigator navigator;
    private ShareContentDialog shareDialog;
    private View headerView;
    private FrameLayout videoWrapper;
    /**
     * Video header height in px, or 0 for course type 1. The header can slide up by this value
     * minus the title view height.
     */
    private int topHeight;

    /**
     * A marker type. Every use casts the stored callback to DownloadProgressListener, so anything
     * passed to setDownloadProgressListener must be one, or the cast fails.
     */
    public interface ProgressCallback {
    }

    /**
     * Builds the queues and the touch listener before onCreate, because onCreate hands
     * scrollListener to the interception layout. paused starts true until the first onResume.
     */
    public ActivityCourseDetail() {
        readLog = new CourseReadLog();
        paused = true;
        barrageQueue2 = new LinkedList<>();
        barrageQueue = new LinkedList<>();
        rankingQueue = new LinkedList<>();
        // Decides who handles a drag. Returning true from shouldInterceptTouchEvent lets the frame
        // layout move itself through onMoveMotionEvent; false leaves the touch to the children.
        scrollListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
            @Override
            public final boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
                // Live courses never move the header by drag.
                if (isLiveType()) {
                    return false;
                }
                // For live-record courses, player statuses 1, 2, 3 and 7 also keep the header
                // fixed.
                if (isLiveRecordCourse() && (videoView.getPlayerStatus() == 2
                        || videoView.getPlayerStatus() == 1
                        || videoView.getPlayerStatus() == 3
                        || videoView.getPlayerStatus() == 7)) {
                    return false;
                }
                // When no vertical drag is under way, a mostly horizontal drag past the touch slop
                // is left to the children, such as the ViewPager. With a slop of 16, diffX 30 and
                // diffY 10, this returns false.
                if (!interceptingScroll && touchSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                    return false;
                } else {
                    // On a new touch in the chat page, an open keyboard or expanded input panel is
                    // closed first, and that touch is not intercepted.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN && currentFragment() instanceof ChatRoomMessageFragment) {
                        if (KeyboardUtils.isKeyboardShown(ActivityCourseDetail.this)) {
                            ((ChatRoomMessageFragment) currentFragment()).inputPanel.hideKeyboard();
                            return false;
                        }
                        if (((ChatRoomMessageFragment) currentFragment()).inputPanel.collapse(false)) {
                            return false;
                        }
                    }
                    // Without the current page's scroll view there is nothing to coordinate with,
                    // so interception stops and the flag resets.
                    Scrollable scrollable = getScrollView(ActivityCourseDetail.this);
                    if (scrollable == null) {
                        interceptingScroll = false;
                        return false;
                    }
                    // How far the layout may move up: the header height less the title bar. With
                    // topHeight 606 and a 150 px title, the translation runs from 0 to -456.
                    int titleTotalHeight = topHeight - titleView.getHeight();
                    int translationY = (int) androidx.camera.core.impl.utils.a_2.getTranslationYCompat(interceptionLayout);
                    // Positive diffY is a finger moving down, which pulls the header back;
                    // negative diffY pushes it up.
                    boolean animatingToTop = 0.0F < diffY;
                    boolean animatingToBottom = diffY < 0.0F;
                    if (animatingToTop) {
                        // Dragging down while the inner list is scrolled lets the list scroll
                        // first. The layout takes over only when the list is at its top and the
                        // layout is still shifted up.
                        if ((moving && 0 < scrollable.getCurrentScrollY())) {
                            return false;
                        } else {
                            if (translationY < 0) {
                                interceptingScroll = true;
                                return true;
                            }
                        }
                    } else if (animatingToBottom) {
                        // Dragging up is intercepted until the translation reaches
                        // -titleTotalHeight. For example, at -200 out of -456 the layout keeps
                        // moving.
                        if (-titleTotalHeight < translationY) {
                            interceptingScroll = true;
                            return true;
                        }
                    }
                    // Every other case, including a diffY of exactly 0, releases the touch.
                    interceptingScroll = false;
                    return false;
                }
            }

            @Override
            public final void onDownMotionEvent(MotionEvent ev) {
            }

            @Override
            public final void onMoveMotionEvent(MotionEvent ev, float diffX, float y) {
                int titleTotalHeight = topHeight - titleView.getHeight();
                // y arrives as the vertical drag delta and becomes the new translation, clamped to
                // between -titleTotalHeight and 0. From -400 with a delta of -100, the -500 result
                // clamps to -456.
                y = ScrollUtils.getFloat(androidx.camera.core.impl.utils.a_2.getTranslationYCompat(interceptionLayout) + y, -titleTotalHeight, 0);

                // Reaching the upper limit, within 1e-6, shows the compact title bar; any other
                // position brings back the big title.
                if (Math.abs(y + titleTotalHeight) < 1e-6) {
                    updateTitleBar(true);
                } else {
                    updateTitleBar(false);
                }
                androidx.camera.core.impl.utils.a_2.setTranslationYCompat(interceptionLayout, y);
                // While shifted up, the layout grows by the same amount so its bottom still
                // reaches the screen bottom. With a 1920 px content view, a 72 px status bar and y
                // at -456, the height becomes 2304.
                if (y < 0) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                    lp.height = (int) (-y + (findViewById(android.R.id.content).getHeight() - DensityUtil.getStatusBarHeight(ActivityCourseDetail.this)));
                    interceptionLayout.requestLayout();
                }
            }

            @Override
            public final void onUpOrCancelMotionEvent(MotionEvent ev) {
                // Clearing the flag lets the next gesture test the horizontal-swipe case again.
                interceptingScroll = false;
            }
        };
    }

    /**
     * Fetches the detail through ApiClient in local mode, or through the StorePie service
     * otherwise. When fromPaper is true it only posts a CountHolder carrying ppaper_status and
     * leaves the views as they are; when false it rebuilds them through initCourseViews. Any
     * failure closes the screen.
     */
    private void loadCourseDetail(final String id, boolean showProgress, final boolean fromPaper) {
        Call<BaseResult> call = AppConfigUtils.isLocalMode() ?
                ApiClient.getService().getCourseDetail(id) :
                RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                        .courseShow(id);
        // A video course shows its own loading view over the player area, with ZERO_CODE passed to
        // doNetRequest. Other courses pass StringResources.loading when showProgress is set.
        if (showProgress && intentCourseInfo != null && intentCourseInfo.isVideoCourse()) {
            loadingView.show(getString(StringResources.course_acquire_course_detail));
        }
        doNetRequest(
                call,
                showProgress && (intentCourseInfo == null || !intentCourseInfo.isVideoCourse()) ? StringResources.loading : ZERO_CODE,
                false,
                new OblatixCallBack.IRequestResponse<CourseDetail>() {
                    @Override
                    public final void onSuccess(CourseDetail r) {
                        // Replies that come back after finishing, or with a null body, are
                        // dropped.
                        if (isFinishing() || r == null) {
                            return;
                        }
                        loadingView.hide();
                        courseDetail = r;
                        titleView.setTitleViewVisibility(true);
                        // The study timer counts this value as seconds, so a regu_time of 10 gives
                        // 600.
                        totalStudyTime = courseDetail.regu_time * 60;
                        if (fromPaper) {
                            EventBus.getDefault().post(new CountHolder(courseDetail.course.ppaper_status));
                        } else {
                            initCourseViews();
                        }
                    }

                    @Override
                    public final void onFail(String code, String message, CourseDetail r) {
                        loadingView.hide();
                        // Without a detail the screen cannot be built, so the activity closes.
                        finish();
                    }
                },
                CourseDetail.class);
    }

    ArrayList<java.lang.String> tabTitles;

    private MagicIndicator tabIndicator;

    private CoursePagerAdapter fp;

    ViewPager viewPager;

    /**
     * Returns null until initCourseViews creates viewPager, so the touch listener and
     * collapseChatInput do nothing before the detail loads.
     */
    final Fragment currentFragment() {
        if (this.viewPager != null) {
            return this.fp.getFragment(this.viewPager.getCurrentItem());
        } else {
            return null;
        }
    }

    /**
     * course_type 3 marks a live course. Returns false while the detail has not loaded.
     */
    private boolean isLiveType() {
        return this.courseDetail != null && this.courseDetail.course.course_type == 3;
    }

    /**
     * Requires courseDetail. Time is not counted before a live starts (status 1), once the course
     * is complete, or when AppHelper.isVisitor() is true.
     */
    private boolean canRecordStudyTime() {
        return !(this.isLiveType() && this.courseDetail.course.live_status == 1) && !this.courseDetail.course.isStudyComplete() && !AppHelper.isVisitor();
    }

    /**
     * course_type 2, or isLiveRecord(), selects the recorded-video path that offers a download.
     */
    private boolean isLiveRecordCourse() {
        return this.courseDetail != null && (this.courseDetail.course.course_type == 2 || this.courseDetail.course.isLiveRecord());
    }

    /**
     * Marks the course ended with live_status 3, leaving fullscreen first when in landscape.
     * Message 23 then calls notifyLiveStop on the live view after 500 ms. Both dialog buttons only
     * dismiss it. A running mute countdown is cancelled and its label hidden.
     */
    private void endLive() {
        if (this.isFinishing()) {
            return;
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.liveView.backFromFullscreen();
        }
        this.courseDetail.course.live_status = 3;
        this.ensureHandler();
        this.mainHandler.sendEmptyMessageDelayed(23, 500L);
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this, ResourceStyle.dialog_untran);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public final void onConfirmClick() {
                dialog.dismiss();
            }

            @Override
            public final void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.setBodyText(StringResources.str_course_live_end);
        dialog.setTitle(StringResources.str_course_live_end_title);
        dialog.setOkOnly(true);
        dialog.setOkText(StringResources.common_dialog_know);

        // Checked again because a dialog shown on a finishing activity can fail with a window
        // token error.
        if (!this.isFinishing()) {
            dialog.show();
        }
        if (this.muteTimer != null) {
            this.muteTimer.cancel();
            this.muteTextView.setVisibility(View.GONE);
        }
    }

    TextView muteTextView;

    /**
     * length is in seconds. A length of 0, or an ended live, records the room as unmuted in
     * ChatRoomStateManager. Otherwise the room is marked muted, any earlier countdown is replaced,
     * the chat input is closed and a MuteCountDownTimer runs for length * 1000 ms, so 60 gives
     * 60000.
     */
    private void startMuteCountdown(final ActivityCourseDetail this2, final long length) {
        if (length == 0) {
            ChatRoomStateManager.getInstance().getRoomMuteMap().put(courseDetail.course.room_id, false);
        } else if (isLiveEnded()) {
            ChatRoomStateManager.getInstance().getRoomMuteMap().put(courseDetail.course.room_id, false);
        } else {
            ChatRoomStateManager.getInstance().getRoomMuteMap().put(courseDetail.course.room_id, true);
            if (this2.muteTimer != null) {
                this2.muteTimer.cancel();
            }
            this2.collapseChatInput();
            this2.muteTextView.setVisibility(View.VISIBLE);
            this2.muteTimer = new MuteCountDownTimer(this2, length * 1000);
            this2.muteTimer.start();
        }
    }

    /**
     * A room-wide mute shows the fixed all-mute text and closes the chat input. Unmuting hides the
     * label, including any temp-mute text shown by startMuteCountdown.
     */
    private void setChatMuted(boolean muted) {
        if (muted) {
            this.collapseChatInput();
            this.muteTextView.setVisibility(View.VISIBLE);
            this.muteTextView.setText(StringResources.chat_room_all_mute);
        } else {
            this.muteTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. Within each batch, non-notification
     * messages are first routed by attachment type, whoever sent them. Then the user's own
     * messages count only for ChatRoomInfoUpdated, while other users' notifications update the
     * online count and mute state. The tab bar refreshes at most once per batch, and rankings are
     * queued after the loop.
     */
    Observer<List<ChatRoomMessage>> observer = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> tempList) {
            if (tempList == null || tempList.isEmpty()) {
                return;
            }

            List<ChatRoomMessage> rankings = new ArrayList<>();
            boolean updated = false;
            for (ChatRoomMessage msg : tempList) {
                if (msg.getMsgType() != MsgTypeEnum.notification) {
                    // Red packet notices go through the 2 s barrage queue rather than being shown
                    // at once.
                    if (msg.getMsgType() == MsgTypeEnum.custom && msg.getAttachment() instanceof ChatRoomRedPackNotifAttachment) {
                        queueBarrage(ActivityCourseDetail.this, msg);
                    } else if ((msg.getMsgType() == MsgTypeEnum.custom && msg.getAttachment() instanceof ChatRoomRankingNotifAttachment)) {
                        // Ranking notices are gathered here and handled together after the loop.
                        rankings.add(msg);
                        AppHelper.logD(TAG, new StringBuilder("msg:").append(msg.getAttachStr()).toString());
                    } else if ((msg.getMsgType() == MsgTypeEnum.custom && msg.getAttachment() instanceof ChatRoomRankingEndAttachment)) {
                        onRankingEnded(ActivityCourseDetail.this);
                    } else {
                        // Every other non-notification message is checked for an exclusive red
                        // packet.
                        handleExclusiveRedPack(ActivityCourseDetail.this, msg);
                    }
                }
                // Compared with the account from SessionManager's init info; a message with a null
                // sender would throw here.
                if (msg.getFromAccount().equals(SessionManager.getInstance().getInitInfo().ytxAccount)) {
                    if (msg.getMsgType() == MsgTypeEnum.notification) {
                        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
                        if (attachment != null && attachment.getType() == NotificationType.ChatRoomInfoUpdated) {
                            onRoomInfoUpdated(ActivityCourseDetail.this, msg);
                        }
                    }
                    continue;
                }
                if (msg.getMsgType() == MsgTypeEnum.notification) {
                    ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
                    if (attachment != null) {
                        NotificationType type = attachment.getType();
                        if (type == NotificationType.ChatRoomMemberIn) {
                            // Entries and exits only set updated, so the tab bar redraws once per
                            // batch rather than once per message.
                            onlineCount++;
                            updated = true;
                        } else if (type == NotificationType.ChatRoomMemberTempMuteAdd) {
                            if (ChatRoomMuteUtils.isTempMute(msg)) {
                                // Only temporary mutes that ChatRoomMuteUtils accepts start a
                                // countdown, using muteLength from the extension.
                                startMuteCountdown(ActivityCourseDetail.this, tempMuteDuration(msg));
                            }
                        } else if (type == NotificationType.ChatRoomRoomMuted) {
                            // A room-wide mute is stored per session id, separate from the
                            // per-room map that temp mutes use.
                            ChatRoomStateManager.getInstance().getSessionMuteMap().put(msg.getSessionId(), true);
                            setChatMuted(true);
                        } else if (type == NotificationType.ChatRoomRoomDeMuted) {
                            ChatRoomStateManager.getInstance().getSessionMuteMap().put(msg.getSessionId(), false);
                            setChatMuted(false);
                        } else if (type == NotificationType.ChatRoomInfoUpdated) {
                            onRoomInfoUpdated(ActivityCourseDetail.this, msg);
                        } else if (type == NotificationType.ChatRoomMemberExit && onlineCount > 0) {
                            onlineCount--;
                            updated = true;
                        }
                    }
                }
            }
            if (updated && !isFinishing()) {
                refreshNavigator(ActivityCourseDetail.this);
            }
            // Rankings are shown before a live starts, or during it unless the bottom ranking view
            // was closed. After the live ends they are dropped.
            if (!rankings.isEmpty() && (isLiveStarting(ActivityCourseDetail.this) || ActivityCourseDetail.this.isLiveOngoing() && !bottomRankingView.isClosed())) {
                rankingQueue.addAll(rankings);
                ActivityCourseDetail.showRankingMessage(ActivityCourseDetail.this);
            }
        }
    };
    private TouchInterceptionFrameLayout.TouchInterceptionListener scrollListener;

    // Shows the exclusive red packet dialog when the packet is addressed to the current user
    private static void handleExclusiveRedPack(final ActivityCourseDetail this2, final ChatRoomMessage msg) {
        Context context = this2;
        if (msg.getAttachment() instanceof RedPackAttachment) {
            RedPackAttachment attachment = (RedPackAttachment) msg.getAttachment();
            if (attachment.redpackType == 1
                    && attachment.exclusiveAccount.equals(SessionManager.getInstance().getYtxAccount())) {
                SpecialRedPackDialog dialog = new SpecialRedPackDialog(this2);
                // The amount is followed by one suffix character, and the span resizes only that
                // character to FONT_10. With "8.88" it covers index 4 to 5. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                SpannableString amount = new SpannableString(attachment.exclusiveAmount + "\u5143");
                amount.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(BaseDimens.FONT_10)),
                        attachment.exclusiveAmount.length(),
                        attachment.exclusiveAmount.length() + 1, 33);
                dialog.setMoneyText(amount);
                dialog.show();
                // Every redpackType 1 packet is posted on EventBus, whether or not it targets this
                // user, and that post reaches showRedPacketBarrage.
                EventBus.getDefault().post(msg);
            } else if (attachment.redpackType == 1) {
                EventBus.getDefault().post(msg);
            }
        }
    }

    /**
     * Any info update whose extension holds the chatroom_live_status key ends the live here,
     * whatever the value, and posts LiveStatusChangedEvent for other listeners.
     */
    private static void onRoomInfoUpdated(final ActivityCourseDetail this2, final ChatRoomMessage msg) {
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
        Map<String, Object> ext = attachment.getExtension();
        if (ext != null && ext.containsKey("chatroom_live_status")) {
            this2.endLive();
            EventBus.getDefault().post(new LiveStatusChangedEvent());
        }
    }

    /**
     * Runs every 2 s through message 22. It posts the next pending message, drops the oldest
     * in-flight one, then reschedules itself while any remain in flight.
     */
    private static void showNextBarrage(final ActivityCourseDetail this2) {
        if (this2.barrageQueue2.size() > 0) {
            EventBus.getDefault().post(this2.barrageQueue2.pop());
        }
        if (this2.barrageQueue.size() > 0) {
            this2.barrageQueue.pop();
        }
        if (this2.barrageQueue.size() > 0) {
            this2.ensureHandler();
            this2.mainHandler.sendEmptyMessageDelayed(22, 2000L);
        }
    }

    /**
     * Spaces barrages 2 s apart. A arrives: it is posted, the queue becomes [A] and message 22 is
     * set. B arrives: the queue becomes [A, B] and pending becomes [B]. At 2 s B is posted and A
     * popped; at 4 s B is popped and the chain stops.
     */
    private static void queueBarrage(final ActivityCourseDetail this2, final ChatRoomMessage msg) {
        if (this2.barrageQueue.size() == 0) {
            EventBus.getDefault().post(msg);
            this2.barrageQueue.add(msg);
            this2.ensureHandler();
            this2.mainHandler.sendEmptyMessageDelayed(22, 2000L);
        } else {
            this2.barrageQueue2.add(msg);
            this2.barrageQueue.add(msg);
        }
    }

    /**
     * live_activity_status 3 is the value that initCourseViews passes to updateEntry as the ended
     * flag.
     */
    private static void onRankingEnded(final ActivityCourseDetail this2) {
        this2.courseDetail.course.live_activity_status = 3;
        this2.bottomRankingView.showRankingEnd();
        EventBus.getDefault().post(new RankingRefreshEvent());
    }

    /**
     * Redraws the tabs, for example after the online count changes.
     */
    private static void refreshNavigator(final ActivityCourseDetail this2) {
        this2.navigator.notifyDataSetChanged();
    }

    /**
     * Reads muteLength from the notification extension, returning 0 when there is no extension.
     * The value is cast straight to int.
     */
    private int tempMuteDuration(ChatRoomMessage message) {
        int result = 0;
        Map<String, Object> extension = ((ChatRoomNotificationAttachment) message.getAttachment()).getExtension();
        if (extension != null) {
            result = (int) extension.get("muteLength");
        }
        return result;
    }

    /**
     * Runs after each successful non-paper load, including the reload after login. For that reason
     * it reuses an existing header view, guards the chat tab against duplicates and unregisters
     * the connectivity receiver before registering it again.
     */
    private void initCourseViews() {
        final boolean isLiveCourse = this.isLiveType();
        if (isLiveCourse) {
            this.interceptionLayout.setClipChildren(true);
        }
        this.headerView.setVisibility(View.VISIBLE);
        // Course type 1 has no video header. Other types get a header 0.562 of the screen width,
        // such as 606 px on a 1080 px screen.
        if (this.courseDetail.course.course_type == 1) {
            this.topHeight = ZERO_CODE;
        } else {
            this.topHeight = (int) (DensityUtil.getScreenWidth(this) * 0.562);
        }
        this.videoWrapper.getLayoutParams().height = this.topHeight;

        if (isLiveRecordCourse()) {
            // An existing player from onCreate or an earlier load is reused, so repeated loads
            // never stack a second view in the wrapper.
            if (videoWrapper.getChildCount() == ZERO_CODE) {
                videoView = new CourseDetailVideoView(this);
                getLifecycle().addObserver(videoView);
                videoView.setCourseDetailVideoViewCallBack(this);
                videoWrapper.addView(videoView);
            } else if (videoWrapper.getChildAt(ZERO_CODE) instanceof CourseDetailVideoView) {
                videoView = (CourseDetailVideoView) videoWrapper.getChildAt(ZERO_CODE);
            }
            videoView.setCommented(courseDetail.self_status == 1);
            // If the intent's CourseInfo had a record_url or livesource, onCreate already set up
            // the player, so it is not set up again here.
            if (intentCourseInfo == null || (TextUtils.isEmpty(intentCourseInfo.record_url) && TextUtils.isEmpty(intentCourseInfo.livesource))) {
                videoView.setupVideo(courseDetail.course.isLiveRecord(), courseDetail.self_status == 1,
                        courseDetail.course.livesource,
                        courseDetail.course.record_url,
                        courseDetail.course.image_big,
                        courseDetail.course.course_id);
            }
        } else if ((courseDetail != null && courseDetail.course.isPulicLive())) {
            if (videoWrapper.getChildCount() == ZERO_CODE) {
                liveView = new CourseDetailLiveView(this);
                getLifecycle().addObserver(liveView);
                liveView.setLiveViewCallBack(this);
                videoWrapper.addView(liveView);
            } else if (videoWrapper.getChildAt(ZERO_CODE) instanceof CourseDetailVideoView) {
                liveView = (CourseDetailLiveView) videoWrapper.getChildAt(ZERO_CODE);
            }
            liveView.setUpLive(courseDetail.course.time_livestart_display,
                    courseDetail.course.livesource,
                    courseDetail.course.image_big,
                    courseDetail.course.live_status,
                    courseDetail.course.time_livestart,
                    courseDetail.course.isOpenRanking());
        }

        // The chat tab is added only when the course has a chat room and local mode is off. The
        // size check stops a reload from adding it twice to the three base tabs.
        if (courseDetail.course.hasChatRoom() && tabTitles.size() < 4 && !AppConfigUtils.isLocalMode()) {
            tabTitles.add(getString(StringResources.course_chat_room));
        }

        // Restores the study_time + newStudyTime total saved in onSaveInstanceState; a saved 0 is
        // skipped.
        if (this.savedState != null && this.savedState.getInt("studied_time", ZERO_CODE) != ZERO_CODE) {
            AppHelper.logW(TAG, "update studied time");
            this.courseDetail.study_time = this.savedState.getInt("studied_time", ZERO_CODE);
        }

        titleView.updateCourseDetail(courseDetail);
        titleView.setTitleViewCallback(this);
        // Without a header, the tab indicator sits under the title bar and the compact title shows
        // at once.
        if (courseDetail != null && courseDetail.course.course_type == 1) {
            videoWrapper.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(DimenIds.course_detail_bar_height));
            params.setMargins(0, getResources().getDimensionPixelSize(DimenIds.title_height), 0, 0);
            tabIndicator.setLayoutParams(params);
            titleView.showCourseTitle();
            this.titleBarShown = true;
        }
        int indicatorHeight = getResources().getDimensionPixelSize(DimenIds.course_detail_bar_height);
        viewPager = findViewById(ViewIds.pager);

        // Pages are padded by the header height, or the title height when there is no header, plus
        // the tab bar, so their content starts below both.
        viewPager.setPadding(ZERO_CODE, (topHeight == ZERO_CODE ? getResources().getDimensionPixelSize(DimenIds.title_height) : topHeight) + indicatorHeight, ZERO_CODE, ZERO_CODE);
        fp = new CoursePagerAdapter(getSupportFragmentManager(), courseDetail, bottomLayout);
        viewPager.setAdapter(fp);
        // Clearing the listeners first stops this activity from being added again as a page
        // listener on each reload.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(this);
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CourseDetailTabAdapter(this));
        tabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
        // The frg extra value comment opens page 2 once. The target is then cleared so a later
        // reload starts on page 0.
        if ("comment".equals(fragmentTarget)) {
            viewPager.setCurrentItem(2);
            fragmentTarget = null;
        } else {
            viewPager.setCurrentItem(ZERO_CODE);
        }

        startStudyTimer();
        scheduleLiveEnd();

        // After a login reload, initialPageIndex brings the user back to the page they were on, if
        // it still exists.
        if (viewPager.getAdapter() != null && initialPageIndex > ZERO_CODE && viewPager.getAdapter().getCount() > initialPageIndex) {
            viewPager.setCurrentItem(initialPageIndex, false);
        }
        // Needed only while network changes matter: an undownloaded live-record video, or a live
        // course.
        if ((isLiveRecordCourse() && !downloadedFlag) || isLiveType()) {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
            registerConnectivityReceiver();
        }

        ViewUtils2.setMargins2(bottomRankingView, 0,
                findViewById(android.R.id.content).getHeight() - DensityUtil.getStatusBarHeight(this) - getResources().getDimensionPixelOffset(DimenIds.course_rankenter_bottom_margin), ZERO_CODE);
        bottomRankingView.updateEntry(
                courseDetail.course.live_activity_status,
                courseDetail.course.isOpenRanking(),
                courseDetail.course.course_id,
                courseDetail.course.live_activity_status == 3);
    }

    /**
     * Counts down the seconds still owed, (totalStudyTime - study_time) * 1000 ms. onResume calls
     * start2 again and onPause pauses it.
     */
    private void startStudyTimer() {
        if (AppHelper.isVisitor()) return;
        if (!canRecordStudyTime()) {
            return;
        }
        studyTimer = new CountDownTimerPausable((totalStudyTime - courseDetail.study_time) * 1000) {
            @Override
            public final void onTick(final long ms_until_finished) {
                // Seconds credited so far, one behind the whole seconds elapsed. With 600
                // required, 100 already studied and 498000 ms left, this gives 600 - 100 - 498 - 1
                // = 1.
                newStudyTime = (int) (totalStudyTime - courseDetail.study_time - ms_until_finished / 1000) - 1;
                titleView.addStudyProgress(newStudyTime);
            }

            @Override
            public final void onFinish() {
                // Completion sets study_speed to 100, credits the whole remainder and makes the
                // final upload. The timer is then dropped, so onResume and onPause skip it.
                courseDetail.course.study_speed = 100;
                newStudyTime = totalStudyTime - courseDetail.study_time;
                titleView.addStudyProgress(newStudyTime);
                uploadStudyTime(true);
                studyTimer.cancel();
                studyTimer = null;
            }
        };
        studyTimer.start2();
    }

    /**
     * Only an ongoing live, live_status 2, gets an end message.
     */
    private void scheduleLiveEnd() {
        if (!isLiveType()) {
            return;
        }
        if (courseDetail.course.live_status != 2) {
            return;
        }
        long delay;
        // time_liveend is in seconds. An end 90 s away gives a 90000 ms delay, and an end already
        // past gives 0, which ends the live at once.
        if (courseDetail.course.time_liveend * 1000L > CommonUtils.currentTimeMillis()) {
            delay = courseDetail.course.time_liveend * 1000L - CommonUtils.currentTimeMillis();
        } else {
            delay = 0;
        }
        // Cancelling first keeps a single message 21 pending. onPause removes it and onResume
        // schedules it again.
        cancelLiveEndMessage();
        ensureHandler();
        mainHandler.sendEmptyMessageDelayed(21, delay);
    }

    /**
     * Sends the total seconds (study_time + newStudyTime), and nothing in local mode. flag true
     * marks the final upload and posts a finished CourseStudyProcessEvent.
     */
    private void uploadStudyTime(final boolean flag) {
        if (AppConfigUtils.isLocalMode()) {
            return;
        }
        doNetRequest(
                RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                        .courseStudy(courseDetail.course.course_id, (courseDetail.study_time + newStudyTime)), new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public final void onSuccess(final JSONObject jSONObject) {
                        AppHelper.logD(TAG, "update ok");
                        if (flag) {
                            EventBus.getDefault().post(new CourseStudyProcessEvent(true));
                        }
                        // Points are copied from course_point only on the final upload, and only
                        // for a course that awards score after study.
                        if (flag && courseDetail.course.isGetScoreAfterStudy()) {
                            courseDetail.point = courseDetail.course.course_point;
                        }
                    }

                    @Override
                    public final void onFail(final String errorCode, final String errorMsg, final JSONObject jSONObject) {
                        AppHelper.logE(TAG, "error");
                        if (isFinishing()) {
                            return;
                        }
                        // Code 90502 credits points the same way as a final success, whatever flag
                        // is. Code 90501 shows the server's message in an OK-only dialog. Other
                        // codes are only logged.
                        if ("90502".equals(errorCode)) {
                            if (courseDetail.course.isGetScoreAfterStudy()) {
                                courseDetail.point = courseDetail.course.course_point;
                            }
                        } else if ("90501".equals(errorCode)) {
                            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(ActivityCourseDetail.this);
                            dialog.setBodyText(errorMsg);
                            dialog.setOkOnly(true);
                            dialog.setListener(new DismissDialogListener(dialog));
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Returns true when the back press was handled here. The order is: leave video fullscreen,
     * then leave live fullscreen, then confirm exit while a download is running or paused, and
     * otherwise save progress and let the caller close.
     */
    private boolean handleBackExit() {
        if (videoView != null && videoView.exitFullscreen()) {
            return true;
        } else if (liveView != null && liveView.backFromFullscreen()) {
            return true;
        } else if (isLiveRecordCourse() && (downloadState == 0 || downloadState == 1)) {
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this, ResourceStyle.dialog_untran);
            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onConfirmClick() {
                    dialog.dismiss();
                    // A running download is paused before its record is cleared; a paused one only
                    // needs clearing.
                    if (downloadState == 0) {
                        downloadTask.pause();
                    }
                    if (downloadState == 0 || downloadState == 1) {
                        if (downloadRecordId != 0) {
                            FileDownloader.getImpl().clear(downloadRecordId, downloadPath);
                        }
                    }

                    ActivityCourseDetail.this.saveStudyProgress();
                    finish();
                }

                @Override
                public final void onCancelClick() {
                    dialog.dismiss();
                }
            });
            dialog.setBodyText(StringResources.str_download_exit_hint);
            dialog.setButtonTexts(StringResources.str_exit, StringResources.str_common_no);
            dialog.show();
            return true;
        } else {
            // A plain exit still uploads progress and sets the result before the activity closes.
            saveStudyProgress();
            return false;
        }
    }


    public final void onShareTap() {
        handleShareClick();
    }

    private void cancelLiveEndMessage() {
        if (this.mainHandler != null) {
            this.mainHandler.removeMessages(21);
        }
    }

    /**
     * Looks up ViewIds.scroll in the current page's view. Returns null before the pager exists or
     * while the page has no view.
     */
    static Scrollable getScrollView(ActivityCourseDetail this1) {
        Fragment fragment = this1.currentFragment();
        if (fragment != null) {
            View v = fragment.getView();
            if (v != null) {
                return (Scrollable) v.findViewById(ViewIds.scroll);
            }
        }
        return null;
    }

    /**
     * visible true switches to the solid compact bar, and for a live-record video also picks the
     * play control. false restores the transparent bar with the big title. Each switch happens
     * only on a change of titleBarShown.
     */
    private void updateTitleBar(boolean visible) {
        if (visible) {
            titleView.hideBigTitle();
            if (!titleBarShown && courseDetail != null) {
                titleView.setBackgroundColor(getResources().getColor(ColorRes.C1));
                if (isLiveRecordCourse()) {
                    // With the player at status 5 or 0, a type-1 network or a finished download
                    // offers play now, and anything else a play button. Status 6 offers replay.
                    if (videoView.getPlayerStatus() == 5 || videoView.getPlayerStatus() == 0) {
                        if (CommonUtils.getNetworkType(this) == 1) {
                            titleView.showPlayNow();
                        } else if (downloadedFlag) {
                            titleView.showPlayNow();
                        } else {
                            titleView.showPlayButton();
                        }
                    } else if (videoView.getPlayerStatus() == 6) {
                        titleView.showReplayButton();
                    }
                }
                titleBarShown = true;
            }
        } else {
            if (titleBarShown) {
                titleView.setBackgroundColor(getResources().getColor(ColorRes.transparent));
                titleView.showBigTitle();
                titleBarShown = false;
            }
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 reloads in paper mode, which posts the new ppaper_status without rebuilding
        // the views.
        if (requestCode == 17) {
            loadCourseDetail(this.courseId, false, true);
        }
        // The chat page started its own activities through the host, so their results are passed
        // on to it.
        if (currentFragment() instanceof ChatRoomMessageFragment) {
            currentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created lazily, the first time a delayed message is needed.
     */
    private void ensureHandler() {
        if (this.mainHandler == null) {
            this.mainHandler = new MainHandler(this);
        }
    }

    /**
     * The live view calls this when the live begins. It marks status 2, resets the header offset,
     * then starts the study timer, which now passes the status check in canRecordStudyTime, and
     * schedules the end.
     */
    public final void onLiveStarted() {
        this.courseDetail.course.live_status = 2;
        this.titleView.setCourseDetail(this.courseDetail);
        androidx.camera.core.impl.utils.a_2.setTranslationYCompat(this.interceptionLayout, 0.0F);
        startStudyTimer();
        scheduleLiveEnd();
    }

    /**
     * Holds the activity weakly so delayed messages, such as the 2 s barrage step, do not keep a
     * closed activity alive. Messages that arrive once it is finishing are ignored.
     */
    private static final class MainHandler extends Handler {
        private WeakReference<ActivityCourseDetail> activityRef;

        public MainHandler(ActivityCourseDetail activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            ActivityCourseDetail activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 21:
                    activity.endLive();
                    break;
                case 22:
                    showNextBarrage(activity);
                    break;
                case 23:
                    stopLiveView(activity);
                    break;
                default:
            }
        }
    }

    /**
     * dealy is in ms, and 1800000 is 30 minutes. With ranking open and 30 minutes or less left,
     * the entry hides; otherwise it shows.
     */
    public final void onRankingTimeLeft(final long dealy) {
        if (dealy <= 1800000 && courseDetail.course.isOpenRanking()) {
            this.bottomRankingView.hideEnter();
        } else {
            this.bottomRankingView.showEnter();
        }
    }

    /**
     * An open keyboard is hidden first; only when there is none is the input panel collapsed.
     */
    private void collapseChatInput() {
        if (currentFragment() instanceof ChatRoomMessageFragment) {
            if (KeyboardUtils.isKeyboardShown(this)) {
                ((ChatRoomMessageFragment) currentFragment()).inputPanel.hideKeyboard();
                return;
            }
            ((ChatRoomMessageFragment) currentFragment()).inputPanel.collapse(false);
        }
    }

    /**
     * Waits if a ranking is already on screen, in the bottom view during a live or on the player
     * otherwise. onRankingTick picks up the queue later.
     */
    private static void showRankingMessage(final ActivityCourseDetail this2) {
        AppHelper.logD(TAG, "processReceiveRankingMsg");
        if (this2.isLiveOngoing()) {
            if (this2.bottomRankingView.isBarrageShowing()) {
                AppHelper.logD(TAG, "is already in bottom popraning");
                return;
            }
        } else if (this2.liveView.isPopShowing()) {
            AppHelper.logD(TAG, "is already in popraning on player");
            return;
        }
        this2.showNextRanking();
    }

    /**
     * A ranking view callback that shows the next queued ranking while any remain.
     */
    public final void onRankingTick() {
        if (isFinishing()) {
            return;
        }
        if (!rankingQueue.isEmpty()) {
            showNextRanking();
        }
    }

    /**
     * During a live the bottom view shows the barrages and the queue is not popped here. Otherwise
     * one entry is popped and shown as a pop-up on the live player.
     */
    private void showNextRanking() {
        if (this.isLiveOngoing()) {
            if (!rankingQueue.isEmpty() && !this.isFinishing()) {
                if (this.bottomRankingView.isBarrageShowing()) {
                    AppHelper.logD(TAG, "is showing bottom barrage");
                } else {
                    this.bottomRankingView.showBarrages();
                }
            }
        } else {
            if (!rankingQueue.isEmpty() && !this.isFinishing()) {
                ChatRoomRankingNotifAttachment attachment = (ChatRoomRankingNotifAttachment) rankingQueue.pop().getAttachment();
                this.liveView.showRankingPop(attachment);
            }
        }
    }

    public final void resetTitleBar() {
        androidx.camera.core.impl.utils.a_2.setTranslationYCompat(this.interceptionLayout, 0.0F);
        updateTitleBar(false);
    }

    /**
     * Requires the live type and status 2, the value onLiveStarted sets.
     */
    private boolean isLiveOngoing() {
        return isLiveType() && courseDetail.course.live_status == 2;
    }

    /**
     * The receiver object is reused, but it is registered on every call. Callers therefore
     * unregister it first, as initCourseViews does, or rely on onPause having done so.
     */
    private void registerConnectivityReceiver() {
        if (connectivityReceiver == null) {
            this.connectivityReceiver = new NetworkChangeReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * When AppHelper.isVisitor() is true this routes to login. NORMAL_USER gets an apply-for-partner prompt
     * instead of the share dialog.
     */
    private void handleShareClick() {
        if (AppHelper.isVisitor()) {
            RouterManager.getInstance().route("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this)).navigation(this);
            return;
        }
        if (AppHelper.getUserType() == UserType.NORMAL_USER) {
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(ActivityCourseDetail.this);
            dialog.setBodyText(StringResources.share_not_retail);
            dialog.setButtonTexts(StringResources.ranking_normaluser_apply, StringResources.str_cancel);
            dialog.setListener(new ApplyPartnerListener(dialog));
            dialog.show();
        } else {
            showShareDialog();
        }
    }

    private CourseInfo intentCourseInfo;

    private int initialPageIndex;

    /**
     * Reacts to connectivity changes with networkState as memory: video and downloads pause when
     * leaving a type-1 network and resume when it returns.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                AppHelper.logD(TAG, "network status change");
                if (CommonUtils.getNetworkType(ActivityCourseDetail.this) == 1) {
                    AppHelper.logD(TAG, "change to wifi");
                    // The first broadcast after registering only records the state.
                    if (networkState == 0) {
                        networkState = 1;
                    } else if (networkState == 3) {
                        networkState = 1;
                        if (videoView != null) {
                            videoView.handlePlaybackReset();
                        }
                        if (isLiveOngoing() && liveView != null) {
                            liveView.resumeOnPlayState();
                        }
                        if (downloadState == 1) {
                            resumeDownload();
                        }
                    }
                } else {
                    AppHelper.logD(TAG, "change to no wifi");
                    // A change to another network from any recorded state toggles video playback,
                    // notifies the live view and pauses a running download.
                    if (networkState == 0) {
                        networkState = 3;
                    } else {
                        networkState = 3;
                        if (videoView != null) {
                            videoView.togglePlayback();
                        }
                        if (liveView != null) {
                            liveView.handleOrientationChange();
                        }
                        if (downloadState == 0) {
                            pauseDownload();
                        }
                    }
                }
            }
        }
    }

    /**
     * FileDownloader requires reuse() before a task that has already run can start again. The id
     * is then read back, and the listener is told the download runs from the last known percent.
     */
    private void resumeDownload() {
        downloadTask.reuse();
        downloadTask.start();
        downloadRecordId = downloadTask.getId();
        downloadState = 0;
        if (progressCallback != null) {
            ((DownloadProgressListener) progressCallback).onProgress(downloadProgress, false);
        }
    }

    /**
     * Also pushes the raw count to ChatRoomStateManager. Ended lives, and the AppHelper.isVisitor() case, show
     * participants_num instead.
     */
    static String buildOnlineNumberText(final ActivityCourseDetail this2) {
        ChatRoomStateManager.getInstance().setOnlineCount(this2.onlineCount);
        String viewCountText;

        if (this2.isLiveEnded()) {
            viewCountText = this2.getString(StringResources.str_chatroom_watched_number, this2.courseDetail.course.participants_num + "");
        } else if (AppHelper.isVisitor()) {
            viewCountText = this2.getString(StringResources.str_chatroom_online_number, this2.courseDetail.course.participants_num + "");
        } else {
            long onlineCount = this2.onlineCount;
            if (!TextUtils.isEmpty(this2.courseDetail.course.heat_coefficient)) {
                try {
                    try {
                        float heatcoe = Float.valueOf(this2.courseDetail.course.heat_coefficient);
                        // The displayed count is scaled by 1 + heat_coefficient and rounded down.
                        // A coefficient of "0.5" with 120 members gives 180.
                        onlineCount = (long) Math.floor((heatcoe + 1) * onlineCount);
                    } catch (final Exception exception) {
                        exception.printStackTrace();
                    }
                } catch (final Throwable throwable) {
                    throw throwable;
                } finally {
                    // The finally block formats even when the coefficient fails to parse, and then
                    // uses the raw count. Counts of 10000 or more show in units of 10000 with one
                    // decimal and a suffix character, so 25000 gives 2.5.
                    if (onlineCount < 10000) {
                        viewCountText = this2.getString(StringResources.str_chatroom_online_number, "" + onlineCount);
                    } else {
                        viewCountText = this2.getString(StringResources.str_chatroom_online_number, String.format("%.1f", onlineCount / 10000f) + "\u4e07");
                    }
                }
            } else {
                if (onlineCount < 10000) {
                    viewCountText = this2.getString(StringResources.str_chatroom_online_number, "" + onlineCount);
                } else {
                    viewCountText = this2.getString(StringResources.str_chatroom_online_number, String.format("%.1f", onlineCount / 10000f) + "\u4e07");
                }
            }
        }
        return viewCountText;
    }

    /**
     * Runs from message 23, 500 ms after endLive.
     */
    private static void stopLiveView(final ActivityCourseDetail this2) {
        this2.liveView.notifyLiveStop();
    }

    /**
     * While paused, the hint is only remembered and onResume shows it. Otherwise the dialog is
     * built once, given sharing_point, shown, and announced with ScoreHintEvent.
     */
    final void showScoreHint() {
        if (this.paused) {
            this.pendingScoreHint = true;
            return;
        }
        if (this.scoreHintDialog == null) {
            this.scoreHintDialog = new CourseScoreHintDlg(this);
        }
        this.scoreHintDialog.setScore(this.courseDetail.sharing_point);
        this.scoreHintDialog.show();
        EventBus.getDefault().post(new ScoreHintEvent());
        this.pendingScoreHint = false;
    }

    private void showShareDialog() {
        if (courseDetail == null) {
            return;
        }
        // vx_show 0 skips the share sheet. Local mode shows a toast, and otherwise the course link
        // goes to the in-app group list with request code 6.
        if (courseDetail.vx_show == 0) {
            if (AppConfigUtils.isLocalMode()) {
                ToastUtils.showToast(this, getString(StringResources.str_course_share), false);
                return;
            }
            ShareGroupListAct.start(this, new CourseLinkAttachment(courseDetail.course.course_id + "",
                            courseDetail.course.title, courseDetail.brief, courseDetail.course.image_small),
                    6);
            return;
        }
        // One dialog is kept and reconfigured on each call: the title and group row depend on
        // local mode and AppHelper.isVisitor(), and copy link appears only outside local mode.
        if (shareDialog == null) {
            shareDialog = new ShareContentDialog(this, ResourceStyle.OblatixDialog_Bottom);
        }
        if (AppConfigUtils.isLocalMode()) {
            shareDialog.showTitle(StringResources.chat_forward_grouptitle);
        } else {
            if (AppHelper.isVisitor()) {
                shareDialog.showTitle(StringResources.chat_forward_grouptitle);
                shareDialog.setGroupVisible(false);
            } else {
                shareDialog.showTitle(StringResources.course_share_hint_title);
                shareDialog.setGroupVisible(true);
            }
            shareDialog.showCopyLink();
        }
        // The poster option appears only when the course has an img_share image, which is also
        // passed as the extra.
        if (TextUtils.isEmpty(courseDetail.course.img_share)) {
            shareDialog.setPosterVisible(false);
        } else {
            shareDialog.setPosterVisible(true);
        }
        shareDialog.setShareData(courseDetail.course.title, courseDetail.brief, courseDetail.vx_url, courseDetail.course.image_small);
        shareDialog.setExtra(courseDetail.course.img_share);
        shareDialog.setListener(shareListener);
        shareDialog.show();
    }

    private final ShareDialog.ShareListener shareListener = new ShareDialog.ShareListener() {
        @Override
        public final void onSuccess() {
            if (AppConfigUtils.isLocalMode()) {
                return;
            }
            // Only while the course is not yet shared does a success schedule
            // CourseDetailRunnable, 1 s later on a new Handler bound to the calling thread.
            if (!courseDetail.isShared()) {
                new Handler().postDelayed(new CourseDetailRunnable(ActivityCourseDetail.this), 1000);
            }
        }

        @Override
        public final void onCancel() {
            // Cancelling the share sheet opens the in-app group list with the same course link and
            // request code 6.
            CourseLinkAttachment attachment = new CourseLinkAttachment(
                    courseDetail.course.course_id + "",
                    courseDetail.course.title,
                    courseDetail.brief,
                    courseDetail.course.image_small);
            ShareGroupListAct.start(ActivityCourseDetail.this, attachment, 6);
        }
    };

    /**
     * Reports the share to the server; skipped when AppHelper.isVisitor() is true.
     */
    static void shareCourse(final ActivityCourseDetail this2) {
        if (AppHelper.isVisitor()) {
            return;
        }
        // ShareResultCallback receives the server's reply.
        this2.doNetRequest(
                RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseShare(this2.courseId),
                new ShareResultCallback(this2));
    }

    /**
     * Each start overload puts intent_course_id and course_from_page, which onCreate reads back,
     * and starts with request code 52. Only the CourseInfo overloads add course_course_info, which
     * lets onCreate start the player early.
     */
    public static void start(Fragment fragment, CourseInfo courseInfo, String from) {
        Intent intent = new Intent(fragment.getContext(), ActivityCourseDetail.class);
        intent.putExtra("intent_course_id", courseInfo.course_id + "");
        intent.putExtra("course_from_page", from);
        intent.putExtra("course_course_info", courseInfo);
        fragment.startActivityForResult(intent, 52);
    }

    public static void start(Activity activity, CourseInfo courseInfo, String from) {
        Intent intent = new Intent(activity, ActivityCourseDetail.class);
        intent.putExtra("intent_course_id", courseInfo.course_id + "");
        intent.putExtra("course_from_page", from);
        intent.putExtra("course_course_info", courseInfo);
        activity.startActivityForResult(intent, 52);
    }

    public static void start(Activity activity, String courseId, String from) {
        Intent intent = new Intent(activity, ActivityCourseDetail.class);
        intent.putExtra("intent_course_id", courseId);
        intent.putExtra("course_from_page", from);
        activity.startActivityForResult(intent, 52);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        // After recreation the saved detail is restored, although the screen still reloads it from
        // the network.
        if (savedInstanceState != null) {
            this.courseDetail = savedInstanceState.getParcelable("course_detail_key");
        }
        this.courseId = this.getIntent().getStringExtra("intent_course_id");
        readLog.setFromPageName(this.getIntent().getStringExtra("course_from_page"));
        this.fragmentTarget = this.getIntent().getStringExtra("frg");
        intentCourseInfo = this.getIntent().getParcelableExtra("course_course_info");
        Uri uri = this.getIntent().getData();
        // A data URI replaces the extras' course id and source page with its courseId and from
        // query parameters.
        if (uri != null) {
            this.courseId = uri.getQueryParameter("courseId");
            readLog.setFromPageName(uri.getQueryParameter("from"));
        }
        // EventBus and the chat observer are registered before any reply can arrive; onDestroy
        // removes both.
        EventBus.getDefault().register(this);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(LayoutRes.activity_video_detail);
        // Local mode has two base tabs and otherwise there are three, so the comments tab is index
        // 2 only outside local mode.
        if (AppConfigUtils.isLocalMode()) {
            tabTitles = new ArrayList<>(Arrays.asList(
                    getString(StringResources.course_detail),
                    getString(StringResources.course_attachment)));
        } else {
            tabTitles = new ArrayList<>(Arrays.asList(
                    getString(StringResources.course_detail),
                    getString(StringResources.course_attachment),
                    getString(StringResources.course_comments)));
        }

        videoWrapper = findViewById(ViewIds.lay_video_wrapper);
        bottomRankingView = findViewById(ViewIds.bottom_ranking);
        bottomRankingView.setCallback(this);
        headerView = findViewById(ViewIds.lay_header);
        titleView = findViewById(ViewIds.real_titlehead);
        tabIndicator = findViewById(ViewIds.sliding_tabs);
        bottomLayout = findViewById(ViewIds.messageActivityBottomLayout);
        muteTextView = findViewById(ViewIds.tv_mute_content);
        interceptionLayout = this.findViewById(ViewIds.container);
        interceptionLayout.setScrollInterceptionListener(scrollListener);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        new OwnerCardHelper(this, bottomLayout);

        loadingView = findViewById(ViewIds.loading_progress);
        // For a live-record CourseInfo, the header and player are set up from the intent, so
        // playback can start before the detail arrives. initCourseViews then skips setting the
        // player up again.
        if (intentCourseInfo != null && (intentCourseInfo.course_type == 2 || intentCourseInfo.isLiveRecord())) {
            headerView.setVisibility(View.VISIBLE);
            titleView.setTitleViewCallback(this);
            topHeight = (int) (DensityUtil.getScreenWidth(this) * 0.562);
            videoWrapper.getLayoutParams().height = topHeight;
            int textHeight = getResources().getDimensionPixelSize(DimenIds.course_detail_bar_height);
            loadingView.setPadding(0, (topHeight == 0 ? getResources().getDimensionPixelSize(DimenIds.title_height) : topHeight) + textHeight, 0, 0);
            if (videoWrapper.getChildCount() == ZERO_CODE) {
                videoView = new CourseDetailVideoView(ActivityCourseDetail.this);
                getLifecycle().addObserver(videoView);
                videoView.setCourseDetailVideoViewCallBack(this);
                videoWrapper.addView(videoView);
            } else if (videoWrapper.getChildAt(ZERO_CODE) instanceof CourseDetailVideoView) {
                videoView = (CourseDetailVideoView) videoWrapper.getChildAt(0);
            }
            videoView.setupVideo(intentCourseInfo.isLiveRecord(),
                    false,
                    intentCourseInfo.livesource,
                    intentCourseInfo.record_url,
                    intentCourseInfo.image_big,
                    intentCourseInfo.course_id);
        }
        loadCourseDetail(courseId, true, false);

        readLog.setCourseId(courseId);
        readLog.setStartTime(System.currentTimeMillis());
        // The title stays hidden until a detail exists, either restored here or set by
        // loadCourseDetail's success.
        titleView.setTitleViewVisibility(courseDetail == null ? false : true);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Cleared before the pending hint so showScoreHint does not defer it again.
        this.paused = false;
        if (this.pendingScoreHint) {
            this.showScoreHint();
        }
        // The receiver and the live-end message that onPause removed are restored, but only once a
        // detail is present.
        if (courseDetail != null) {
            if ((isLiveRecordCourse() && !downloadedFlag) || isLiveType()) {
                registerConnectivityReceiver();
            }
            if (isLiveType()) {
                scheduleLiveEnd();
            }
        }
        // Skipped once after SyncEvent or markSkipResume, matching the skipped pause in onPause.
        if (!skipResumeFlag && studyTimer != null) {
            studyTimer.start2();
        }
        this.skipResumeFlag = false;
    }

    @Override
    protected final void onPause() {
        this.paused = true;
        if (!skipResumeFlag && studyTimer != null) {
            try {
                studyTimer.pause();
            } catch (IllegalStateException e) {
            }
        }
        if (courseDetail != null) {
            if (isLiveRecordCourse()) {
                // A running download is paused on leaving the screen and is not resumed by
                // onResume.
                if (downloadState == 0) {
                    pauseDownload();
                }
            }
            if (isLiveRecordCourse() || isLiveType()) {
                if (connectivityReceiver != null) {
                    unregisterReceiver(connectivityReceiver);
                    connectivityReceiver = null;
                }
            }

        }
        // The live-end message is removed so endLive does not run in the background; onResume
        // schedules it again.
        cancelLiveEndMessage();
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        if (handleBackExit()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requires courseDetail; 3 is the value endLive sets.
     */
    public final boolean isLiveEnded() {
        return courseDetail.course.live_status == 3;
    }

    /**
     * Live status 1 is before the live starts, the state in which canRecordStudyTime counts no
     * time.
     */
    static boolean isLiveStarting(final ActivityCourseDetail this2) {
        return this2.isLiveType() && this2.courseDetail.course.live_status == 1;
    }

    public final LinkedList<ChatRoomMessage> getRankingQueue() {
        return this.rankingQueue;
    }

    public final CourseDetail getCourseDetail2() {
        return this.courseDetail;
    }

    public final int getDownloadProgress() {
        return this.downloadProgress;
    }

    public final int getDownloadState() {
        return this.downloadState;
    }

    /**
     * Makes the next onPause and onResume leave the study timer running.
     */
    public final void markSkipResume() {
        this.skipResumeFlag = true;
    }

    public final View getBottomLayout() {
        return this.bottomLayout;
    }

    @Override
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, false);
        super.onDestroy();
        // Leaves the NIM chat room the course joined. Local mode has no chat room.
        if (courseDetail != null && courseDetail.course.hasChatRoom() && !AppConfigUtils.isLocalMode()) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(courseDetail.course.room_id);
        }
        if (this.studyTimer != null) {
            this.studyTimer.cancel();
        }
        if (this.muteTimer != null) {
            this.muteTimer.cancel();
        }
        if (this.fp != null) {
            fp.refreshIntro();
        }
        // All three handler message types are removed, so no queued step runs after destruction.
        this.cancelLiveEndMessage();
        if (this.mainHandler != null) {
            this.mainHandler.removeMessages(22);
        }
        if (this.mainHandler != null) {
            this.mainHandler.removeMessages(23);
        }
        // Logs how long the screen was open, from readLog's start time set in onCreate, when a
        // course id was known.
        if (this.readLog != null) {
            if (!TextUtils.isEmpty(readLog.getCourseId())) {
                readLog.setDuration(System.currentTimeMillis() - readLog.getStartTime());
                DCLogHelper.courseLog(readLog);
            }
        }
    }

    /**
     * A completed poster share counts as a share-sheet success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPosterShareToWechat(ShareCompletedEvent event) {
        if (this.shareListener != null) {
            this.shareListener.onSuccess();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 2, and a chat page at index 3, adjust for the keyboard; all other pages do not.
        if (position == 2) {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.keyboardEnable(true);
            bar.init();
        } else if (position == 3) {
            if (this.fp.getFragment(position) instanceof ChatRoomMessageFragment) {
                ImmersionBar bar = ImmersionBar.with(this);
                bar.keyboardEnable(true);
                bar.init();
            } else {
                ImmersionBar bar = ImmersionBar.with(this);
                bar.keyboardEnable(false);
                bar.init();
            }
        } else {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.keyboardEnable(false);
            bar.init();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    protected final void initImmersionBar() {
        // C1 is used for both bar colors, matching the solid title bar color.
        ImmersionBar bar = ImmersionBar.with(this);
        int color = ColorRes.C1;
        NumberFormatUtil.applyBarColors(bar, color, color, true, true);
    }

    @Override
    protected final void onStop() {
        super.onStop();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppHelper.logW(TAG, new StringBuilder("level: ").append(level).append(", newStudyedTime: ").append(newStudyTime).toString());
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE. At that level partial progress is
        // uploaded while time is being counted.
        if (80 == level && courseDetail != null) {
            if (canRecordStudyTime()) {
                if (newStudyTime > 0) {
                    uploadStudyTime(false);
                }
            }
        }
    }

    /**
     * Does nothing when no time was added. Otherwise it uploads the time and returns the percent
     * under extra_pecent: 100 studied, 250 new and 600 required give 58. Values over 100 are
     * capped, and 100 posts a finished CourseStudyProcessEvent.
     */
    private void saveStudyProgress() {
        if (this.newStudyTime > 0) {
            this.uploadStudyTime(false);
            int percent = (int) ((float) (this.courseDetail.study_time + this.newStudyTime) / (float) this.totalStudyTime * 100);
            if (percent > 100) {
                percent = 100;
            }
            if (percent == 100) {
                EventBus.getDefault().post(new CourseStudyProcessEvent(true));
            }

            this.setResult(Activity.RESULT_OK, (new Intent()).putExtra("extra_pecent", percent));
        }
    }

    /**
     * Records the user's own score and the new comment list, pushes them to the pager, and
     * broadcasts the detail locally as update_comment.
     */
    public final void updateComment(int self_score, CommentList list) {
        courseDetail.self_status = 1;
        courseDetail.self_score = self_score;
        if (list != null) {
            courseDetail.dictionary = list;
        }
        fp.setCourseDetail(courseDetail);
        Intent intent = new Intent("update_comment");
        intent.putExtra("course_detail", courseDetail);
        LocalBroadcastManager.getInstance(this.getBaseContext()).sendBroadcast(intent);
    }

    /**
     * Redraws the tabs so the new count shows.
     */
    public final void setCommentCount(int count) {
        this.courseDetail.dictionary.count = count;
        this.navigator.notifyDataSetChanged();
    }

    public final void setFavorite(boolean favorite) {
        if (favorite) {
            this.courseDetail.fav = 1;
        } else {
            this.courseDetail.fav = 0;
        }
    }

    /**
     * Index 2 is the comments tab among the base tabs outside local mode.
     */
    public final void selectCommentTab() {
        this.viewPager.setCurrentItem(2, false);
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Also used by the player when it finds the file already downloaded. State 2 makes
     * downloadCourse show a hint instead of starting.
     */
    public final void markDownloaded() {
        this.downloadedFlag = true;
        this.downloadState = 2;
    }

    /**
     * Both this and setTitleProgress2 pass the value straight to the title view.
     */
    public final void onPlayProgressChanged(int playProgress) {
        this.titleView.setControlsVisibility(playProgress);
    }

    public final void setTitleProgress2(int playProgress) {
        this.titleView.setControlsVisibility(playProgress);
    }

    public final void setDownloadProgressListener(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    /**
     * Starts, pauses or resumes the course video download. It works only on a type-1 network, and
     * refuses when a known size exceeds free storage.
     */
    public final void downloadCourse() {
        if (this.downloadState == 2) {
            this.showToastRes(StringResources.str_download_play_hint, false);
        } else {
            int networkType = CommonUtils.getNetworkType(this);
            if (networkType == 1) {
                // freeSpaceNeeded stays -1 until the first connect reports a size, so the first
                // start is never refused here.
                if (this.freeSpaceNeeded != -1 && CommonUtils.getAvailableStorage() < this.freeSpaceNeeded) {
                    this.showToastRes(StringResources.str_download_nospace_hint, false);
                } else {
                    if (this.downloadTask == null) {
                        String id = this.courseDetail.course.course_id + "";
                        // The file lives in the temp dir, named by the MD5 of the course id with
                        // .mp4, so each course always maps to one path.
                        this.downloadPath = AppDirs.tempDir + File.separator + ImageUtils.md5(id) + ".mp4";
                        MarsLogger.info("ActivityCourseDetail", new StringBuilder("Download course start ").append(this.courseDetail.course.livesource).toString());
                        BaseDownloadTask task = FileDownloader.getImpl().create(this.courseDetail.course.livesource);
                        task.setPath(this.downloadPath);
                        // At most 300 progress callbacks, with the speed updated at least every
                        // 400 ms.
                        task.setCallbackProgressTimes(300);
                        task.setMinIntervalUpdateSpeed(400);
                        task.setListener(new DownloadListener());
                        this.downloadTask = task;
                        task.start();
                        this.downloadRecordId = this.downloadTask.getId();
                        this.downloadState = 0;
                        if (this.progressCallback != null) {
                            ((DownloadProgressListener) this.progressCallback).onProgress(0, false);
                        }
                        if (!AppHelper.isVisitor()) {
                            this.showToastRes(StringResources.str_download_start_hint, false);
                        }
                    } else {
                        // Later taps on the same task toggle between pause and resume.
                        if (this.downloadState == 0) {
                            this.pauseDownload();
                        } else {
                            this.resumeDownload();
                        }
                    }

                }
            } else {
                this.showToastRes(StringResources.str_download_wifi, false);
            }
        }
    }

    public final boolean isFavorite() {
        return this.courseDetail != null && this.courseDetail.fav == 1;
    }

    /**
     * State 1 lets a type-1 network change or a later tap resume it. The listener is told the
     * download is paused at the last percent.
     */
    private void pauseDownload() {
        this.downloadTask.pause();
        this.downloadState = 1;
        if (this.progressCallback != null) {
            ((DownloadProgressListener) this.progressCallback).onProgress(this.downloadProgress, true);
        }
    }

    public final void onBackPressedExit() {
        if (this.handleBackExit()) {
            return;
        }
        this.finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppHelper.logW(TAG, "onSaveInstanceState");
        if (courseDetail != null) {
            outState.putParcelable("course_detail_key", courseDetail);
            // Saves the total seconds, which initCourseViews writes back into study_time after
            // recreation.
            outState.putInt("studied_time", this.courseDetail.study_time + this.newStudyTime);
        }
    }

    /**
     * Moves the header back down only when it has slid up.
     */
    public final void clampTitleBar() {
        float tVal = androidx.camera.core.impl.utils.a_2.getTranslationYCompat(this.interceptionLayout);
        if (tVal < 0.0F) {
            androidx.camera.core.impl.utils.a_2.setTranslationYCompat(this.interceptionLayout, 0.0F);
        }
    }

    public final void shareCourseMenu() {
        this.showShareDialog();
    }

    /**
     * Built once, so later calls reuse the topHeight and detail given in its first arguments.
     */
    public final void showPosterDialog() {
        if (this.posterDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_topheight", this.topHeight);
            bundle.putParcelable("arg_coursedetail", this.courseDetail);
            RankingDialog dialog = new RankingDialog();
            dialog.setArguments(bundle);
            this.posterDialog = dialog;
        }
        this.posterDialog.show(this.getSupportFragmentManager(), "fragment_dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.loggedIn) {
            // The current page is kept so initCourseViews can return to it after the reload.
            this.initialPageIndex = this.viewPager.getCurrentItem();
            this.loadCourseDetail(this.courseId, true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(SyncEvent event) {
        // Sync makes the next pause and resume leave the study timer alone.
        this.skipResumeFlag = true;
    }

    /**
     * Receives red packet messages posted on EventBus by the observer and the exclusive packet
     * handler, and shows them over the live player with a fixed icon and avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRedPacketBarrage(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof ChatRoomRedPackNotifAttachment) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_envelope_coinss);
            Bitmap avatar = BitmapFactory.decodeResource(getResources(), ChatDrawables.pic_screen_s);
            ChatRoomRedPackNotifAttachment attachment = (ChatRoomRedPackNotifAttachment) message.getAttachment();
            liveView.showShare(bitmap, attachment.money, avatar, attachment.nickName, false);
        } else if (message.getMsgType() == MsgTypeEnum.custom
                && message.getAttachment() instanceof RedPackAttachment
                && ((RedPackAttachment) message.getAttachment()).redpackType == 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_envelope_s);
            Bitmap avatar = BitmapFactory.decodeResource(getResources(), ChatDrawables.pic_screen_s);
            RedPackAttachment attachment = (RedPackAttachment) message.getAttachment();
            liveView.showShare(bitmap, attachment.exclusiveAmount, avatar, attachment.subTitle, true);
        } else {
            AppHelper.logI(TAG, "showRedPacketBarrage else case");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(final ShareRequestEvent event) {
        handleShareClick();
    }

    /**
     * Keeps downloadState, downloadProgress and the progress listener in step with FileDownloader
     * events.
     */
    private final class DownloadListener extends FileDownloadListener {
        DownloadListener() {
        }

        @Override
        protected final void completed(BaseDownloadTask task) {
            MarsLogger.info(TAG, new StringBuilder("Download course complete ").append(task.getUrl()).toString());
            AppHelper.logD(TAG, "completed");
            if (!TextUtils.isEmpty(downloadPath)) {
                String id = courseDetail.course.course_id + "";
                String path = downloadPath;
                // Stores the file path in video_downloadpath keyed by course_id. The row is
                // updated if it exists and inserted otherwise, and SQL errors are only logged.
                boolean exists = DownloadFileDao.findByCourseId(id) != null;
                ContentValues values = new ContentValues();
                try {
                    values.put("course_id", id);
                    values.put("file_url", path);
                    if (!exists) {
                        MsgDbManager.getInstance().getDatabase().insertOrThrow("video_downloadpath", null, values);
                    } else {
                        MsgDbManager.getInstance().getDatabase().update("video_downloadpath", values, "course_id = ?", new String[]{id});
                    }
                } catch (SQLException e) {
                    AppHelper.logE("MsgDBUtils", " " + e.toString());
                } finally {
                    values.clear();
                }
                // Makes the new file visible to the media store.
                MediaScannerConnection.scanFile(getBaseContext(), new String[]{downloadPath}, null, null);
            }
            downloadProgress = 100;
            downloadState = 2;
            if (progressCallback != null) {
                ((DownloadProgressListener) progressCallback).onProgress(downloadProgress, false);
            }
            // A finished download also favorites the course, unless it is already a favorite or
            // AppHelper.isVisitor() is true.
            if (courseDetail.fav != 1) {
                String collectId = courseDetail.course.course_id;
                if (!AppHelper.isVisitor()) {
                    doNetRequest(AppConfigUtils.isLocalMode() ? ApiClient.getService().collectionCourse("" + collectId, 1)
                                    : RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                                    .courseCollection(collectId, 1),
                            StringResources.loading, new FavoriteCallback(ActivityCourseDetail.this));
                }
            }
        }

        @Override
        protected final void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            AppHelper.logD(TAG, "connected: totalBytes" + totalBytes);
            // Takes the total size as the storage requirement, so later downloadCourse calls can
            // refuse early.
            freeSpaceNeeded = totalBytes;
            if (CommonUtils.getAvailableStorage() < freeSpaceNeeded) {
                showToastRes(StringResources.str_download_nospace_hint, false);
                // When there is not enough space, state -1 is set before the pause so the paused
                // callback shows the start button, and the partial record is cleared.
                downloadTask.pause();
                downloadState = -1;
                if (progressCallback != null) {
                    ((DownloadProgressListener) progressCallback).owner.showDownloadStart();
                }
                if (downloadRecordId != 0) {
                    FileDownloader.getImpl().clear(downloadRecordId, downloadPath);
                }
            }
        }

        @Override
        protected final void error(BaseDownloadTask task, Throwable error) {
            MarsLogger.info(TAG, new StringBuilder("Download course error ").append(task.getUrl())
                    .append(" ").append(error.getMessage()).toString());
            // An error while running is treated as a pause, so a later tap or network change can
            // resume it.
            if (downloadState == 0) {
                pauseDownload();
            }
        }

        @Override
        protected final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            AppHelper.logD(TAG, "paused");
            // A pause that the task reports itself is mirrored into state 1. For state -1, set
            // after a space abort, the start button is shown.
            if (downloadState == 0) {
                pauseDownload();
            } else if (downloadState == -1 && progressCallback != null) {
                ((DownloadProgressListener) progressCallback).owner.showDownloadStart();
            }
        }

        @Override
        protected final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            AppHelper.logD(TAG, "soFarBytes: " + soFarBytes + " totalBytes:" + totalBytes);
            // For example, 3000000 of 12000000 bytes gives 25.
            downloadProgress = (int) (soFarBytes / (totalBytes * 1.0F) * 100.0F);
            if (progressCallback != null) {
                ((DownloadProgressListener) progressCallback).onProgress(downloadProgress, false);
            }
        }

        @Override
        protected final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected final void warn(BaseDownloadTask task) {
        }
    }
}
