/*
 * Drives a course home screen: a large header for the first course of a course-list response, a
 * menu row, and two tabbed course lists that scroll together under a collapsing header. Data comes
 * first from a cached JSON copy injected into homeData, then from a network request whose success
 * handler splits the list, stores the JSON back into the cache and calls refreshView. For a live
 * course (type 3), refreshView picks between a countdown, a started stream and an ended state, and
 * a CountDownTimer plus a Handler with delayed messages 18 and 19 move the header between these
 * states over time. Lifecycle callbacks save, cancel and reschedule this timing work, and a
 * connectivity receiver stops a public stream when the network type is no longer the one logged as
 * wifi.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.AutoFetchCache;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.CourseTabsAdapter;
import com.zenvarix.course.model.CourseHomeData;
import com.zenvarix.course.wedgit.CourseRankingBannerView;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.CircleProgressView;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.zenvarix.videolib.EmptyControlPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.twitter.sdk.android.core.models.AppHelper;
import com.umeng.analytics.MobclickAgent;

import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;
import app.base.BaseNetActivity;
import app.core.CommonUtils;
import courseevent.CourseListRefreshEvent;
import app.model.wrappers.TextHolder;
import app.util.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.clicklistener2.DialogClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.res8.ColorRes;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import res.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.router.RouterManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under /course/home, so other modules can open it by path; it also serves
 * as the click listener for the back and search buttons.
 */
@Route(path = "/course/home")
public class ActivityCourseHome extends BaseNetActivity implements View.OnClickListener {
    /**
     * Wall-clock time taken in onStop; onResume subtracts the time since then from savedRemaining
     * to continue the countdown.
     */
    private long pauseTime;
    private View header;
    private HomeHandler handler;
    /**
     * Pixel height of the title bar from title_height; it is part of scrollRange and bounds the
     * tab indicator's movement.
     */
    int titleHeight;
    private View titleHead;
    /**
     * Header image height, 0.562 times the screen width; a 1080 px wide screen gives (int)606.96 =
     * 606.
     */
    private int headerHeight;
    View indicatorWrap;
    View indicatorLine;
    /**
     * headerHeight + menu height + titleHeight, set once in onCreate; the scroll distance that the
     * header and indicator positions are derived from.
     */
    private int scrollRange;
    /**
     * Current title bar background state, so setTitleBarOpaque repaints only when the state flips;
     * onCreate starts it opaque.
     */
    private boolean titleBarOpaque = false;
    /**
     * Becomes true once a non-empty course list has been drawn, from cache or network. Destroy,
     * pause, resume and stop skip all player and timer work while it is false, and a nonet failure
     * shows the full net-failed view only while it is false.
     */
    private boolean dataLoaded = false;
    private LinearLayout menuParent;
    ViewPager pager;
    private MagicIndicator indicator;
    CourseTabsAdapter pagerAdapter;
    private SimpleDraweeView headerImage;
    private TextView backButton;
    private TextView searchButton;
    private TextView titleText;
    private TextView studyProportionText;
    private CircleProgressView studyProgress;
    private View liveLayout;
    private TextView livePlayTime;
    /**
     * Filled by AutoFetchCacheMan.inject in onCreate from the entry stored under id_course_home,
     * the same id the success handler writes the raw JSON to, so a later launch can draw the
     * previous list before the network answers.
     */
    @AutoFetchCache(id = "id_course_home")
    public CourseHomeData homeData;
    private CountDownTimer countDownTimer;
    /**
     * Countdown milliseconds left at onStop; onResume resumes the countdown only when this is
     * non-zero.
     */
    private long savedRemaining = 0;
    private TextView startStudyButton;
    private TextView inLiveText;
    /**
     * These two list objects are handed to CourseTabsAdapter in onCreate; later loads clear and
     * refill them in place rather than assigning new lists.
     */
    private ArrayList<CourseInfo> newestCourses;
    private ArrayList<CourseInfo> hotCourses;
    /**
     * The header course, taken from the head of course_list. Most live and header methods read it
     * without a null check, so they must run only after it is set.
     */
    private CourseInfo currentCourse;
    private EmptyControlPlayer player;
    @Nullable
    private NetFailedView netFailedView;
    /**
     * Last value passed to onTick; onStop copies it into savedRemaining.
     */
    private long remainingMillis;
    private CourseRankingBannerView rankingBanner;
    private TextView rankingHint;
    /**
     * Previous scrollY seen by onScrollChanged, compared with the new value to tell scrolling down
     * from scrolling up.
     */
    private int lastScrollY;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to 99 by headerViewClicked and checked in onActivityResult; no other code here changes
     * it from DEFAULT_FLAG.
     */
    private int pendingFlag = DEFAULT_FLAG;
    /**
     * True from onCreate and onResume until onPause; setupPlayer starts playback only while it is
     * true.
     */
    private boolean visible;
    private ProgressBar loadingBar;
    private ConnectivityReceiver networkReceiver;
    /**
     * When true, refreshView resets the cover image, live labels, pending messages and player
     * before drawing; it is set after a login and after a successful silent reload.
     */
    private boolean liveRefresh = false;

    /**
     * Reacts to CONNECTIVITY_CHANGE while a live course is shown; registered by
     * registerNetworkReceiver and unregistered in onStop.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {//如果是网络状态变化
                AppHelper.logD("ActivityCourseHome", "network status change");
                // Network type 1 is the case logged as wifi; every other type goes to the branch
                // that may stop playback.
                if (CommonUtils.getNetworkType(ActivityCourseHome.this) == 1) {
                    AppHelper.logD("ActivityCourseHome", "change to wifi");
                } else {//非wifi网络
                    AppHelper.logD("ActivityCourseHome", "change to no wifi");
                    // Only a started live (status 2) of a public live course is affected: the
                    // stream is reset and the header falls back to the cover with the start-study
                    // button.
                    if (ActivityCourseHome.this.isCourseLive() && currentCourse.live_status == 2) {//直播课堂 已开始状态
                        if (ActivityCourseHome.this.isPublicLive()) {//公共直播
                            if (player != null) {
                                player.onVideoReset();
                            }
                            showLiveStartPending();
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so delayed messages, which can wait until a live
     * course ends, do not keep a finished activity reachable; a message arriving after the
     * activity is gone or finishing is dropped.
     */
    private static final class HomeHandler extends Handler {
        private WeakReference<ActivityCourseHome> homeRef;


        public HomeHandler(ActivityCourseHome home) {
            super();
            homeRef = new WeakReference<>(home);
        }

        public final void handleMessage(Message msg) {
            ActivityCourseHome home = homeRef.get();
            if (home != null && !home.isFinishing()) {
                int i = msg.what;
                // 18: live end reached, 19: ranking hint period over
                if (i != 18) {
                    if (i == 19) {
                        ActivityCourseHome.hideRankingHint(home);
                    }
                } else {
                    home.onLiveEnded();
                }
            }
        }
    }

    /**
     * Called with the offset of one tab's Scrollable. The current page moves the header up by
     * scrollY, positions the tab indicator and its divider, toggles the title bar background, and
     * then scrolls the other tab to a matching offset so both lists agree when the user switches.
     */
    public final void onScrollChanged(int scrollY, com.github.ksoichiro.android.observablescrollview.Scrollable scrollPart) {
        if(this.pagerAdapter == null) {
            return;
        }
        Fragment currentFragment = this.pagerAdapter.getItemAt(this.pager.getCurrentItem());
        if(currentFragment == null) {
            return;
        }
        View fragmentView = currentFragment.getView();
        if(fragmentView == null) {
            return;
        }
        com.github.ksoichiro.android.observablescrollview.Scrollable scrollView =
                (com.github.ksoichiro.android.observablescrollview.Scrollable) fragmentView.findViewById(ViewIds.scroll);
        if(scrollView == null) {
            return;
        }
        // Only the current page's own Scrollable drives the header; events from any other
        // Scrollable pass through without changes.
        if(scrollView == scrollPart) {
            androidx.camera.core.impl.utils.a_2.setTranslationYCompat(this.header, -scrollY);
            // The indicator follows scrollRange - titleHeight - scrollY, passed to ScrollUtils.getFloat with
            // titleHeight and scrollRange - titleHeight as its other two arguments. For example,
            // with scrollRange 900, titleHeight 120 and scrollY 300, the first argument is 480.
            float translationY = com.github.ksoichiro.android.observablescrollview.ScrollUtils.getFloat(
                    - scrollY + this.scrollRange - this.titleHeight, this.titleHeight, this.scrollRange - this.titleHeight);
            androidx.camera.core.impl.utils.a_2.setTranslationYCompat(this.indicatorWrap, translationY);
            // The divider under the indicator shows once scrollY >= scrollRange - 2 * titleHeight;
            // with scrollRange 900 and titleHeight 120 that is scrollY 660 or more.
            if(- scrollY + this.scrollRange - this.titleHeight <= this.titleHeight) {
                this.indicatorLine.setVisibility(View.VISIBLE);
            }
            else {
                this.indicatorLine.setVisibility(View.INVISIBLE);
            }
            // With headerHeight 606 and a 120 px title head, scrolling down to scrollY 486 or more
            // makes the bar opaque and scrolling up to 486 or less makes it transparent; other
            // moves keep the current state.
            int titleHeadHeight = this.titleHead.getHeight();
            if(this.lastScrollY < scrollY) {
                if(this.headerHeight - titleHeadHeight <= scrollY) {
                    this.setTitleBarOpaque(true);
                }
            }
            else if (scrollY <= this.headerHeight - titleHeadHeight) {
                this.setTitleBarOpaque(false);
            }

            this.lastScrollY = scrollY;
            // Other tabs are scrolled no further than the fully collapsed header position; with
            // scrollRange 900 and titleHeight 120, a scrollY of 700 is passed on as 660.
            int scrollMin = Math.min(scrollY, this.scrollRange - this.titleHeight * 2);
            int position = 0;
            while(true){ Objects.requireNonNull(this.pagerAdapter);
                if(position >= 2) {
                    return;
                }
                if(position != this.pager.getCurrentItem()) {
                    ScrollableCourseFragment sf = (ScrollableCourseFragment) this.pagerAdapter.getItemAt(position);
                    if(sf != null && sf.getView() != null) {
                        sf.scrollContentTo(scrollMin, this.scrollRange);
                        sf.getView();
                        sf.onScrollChanged(scrollMin);
                    }
                }

                ++position;
            }
        }

    }
    public void onClick(View view) {
        if(view == this.searchButton) {
            if(AppConfigUtils.isAbroad()) {
                this.startActivity(new Intent(this, ActivitySearchCourse.class));
            }
            else {
                // Outside the abroad build, search opens directly only when course_tags is already
                // stored; otherwise the tag list is requested first with a loading message and its
                // result goes to CourseTagCallback. The event log runs in every case.
                String tags = SpUtil.getString("course_tags");
                if (tags == null) {
                    doNetRequest(RetrofitManager.getInstance()
                            .createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseTagList(), StringResources.loading, new CourseTagCallback(this));
                } else {
                    this.startActivity(new Intent(this, ActivitySearchCourse.class));
                }
            }
            DCLogHelper.eventLog("150007");
        }
        else if(view == this.backButton) {
            this.finish();
        }

    }

    /**
     * The order matters: AutoFetchCacheMan.inject must run before homeData is read, and
     * headerHeight and scrollRange must be set before any scroll callback. With a cached list the
     * page draws at once and reloads silently; without one it shows the loading bar and waits for
     * the network.
     */
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_course_home);
        AutoFetchCacheMan.inject(this);
        EventBus.getDefault().register(this);
        this.getWindow().setFormat(-3);

        this.titleHeight = this.getResources().getDimensionPixelSize(DimenAndFontIds.title_height);
        this.headerHeight = (int)(((double)DensityUtil.getScreenWidth(this)) * 0.562);
        int menuHeight;
        if (AppConfigUtils.isAbroad()) {
            menuHeight = this.getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height_abroad) + this.getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_bottom_margin);
            titleHeight = this.getResources().getDimensionPixelSize(DimenAndFontIds.title_height);
        } else {
            menuHeight = this.getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height) +
                    this.getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_bottom_margin);
            titleHeight = this.getResources().getDimensionPixelSize(DimenAndFontIds.title_height);
        }

        // Example: headerHeight 606, a 200 px menu with margin and a 120 px title give scrollRange
        // 926.
        this.scrollRange = this.headerHeight + menuHeight + titleHeight;

        this.menuParent = ((LinearLayout)this.findViewById(ViewIds.menu_parent));
        // The abroad menu gets a category click handler; the other menu instead shows or hides its
        // study-score item by user type.
        if (AppConfigUtils.isAbroad()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height_abroad));
            View menuView = LayoutInflater.from(this).inflate(LayoutRes.include_course_home_menu_abroad, null);
            menuParent.addView(menuView, layoutParams);
            menuParent.findViewById(ViewIds.tv_category).setOnClickListener(new DialogClickListener(this, 13));
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height));
            View menuView = LayoutInflater.from(this).inflate(LayoutRes.include_course_home_menu, null);
            menuParent.addView(menuView, layoutParams);
            updateStudyScoreVisibility();
        }

        this.loadingBar = ((ProgressBar)this.findViewById(ViewIds.prog_loading));
        ((FrameLayout)this.findViewById(ViewIds.lay_picheader)).getLayoutParams().height = this.headerHeight;
        this.header = this.findViewById(ViewIds.lay_header);
        // The header and indicator stay hidden until refreshView has a course to draw.
        this.header.setVisibility(View.INVISIBLE);
        this.titleHead = this.findViewById(ViewIds.real_titlehead);
        this.titleHead.setBackgroundColor(this.getResources().getColor(ColorRes.C1));
        this.titleBarOpaque = true;
        this.headerImage = this.findViewById(ViewIds.img_header);
        this.titleText = this.findViewById(ViewIds.tv_course_title);
        this.studyProportionText = this.findViewById(ViewIds.tv_course_studyproportion);
        this.studyProgress = this.findViewById(ViewIds.circle_studyprogress);
        this.backButton = this.findViewById(ViewIds.tv_back);
        this.backButton.setOnClickListener(this);
        this.searchButton = this.findViewById(ViewIds.tv_search);
        this.searchButton.setOnClickListener(this);
        this.liveLayout = this.findViewById(ViewIds.lay_live);
        this.livePlayTime = this.findViewById(ViewIds.tv_live_playtime);
        this.startStudyButton = this.findViewById(ViewIds.tv_startstudy_forlive);
        this.inLiveText = this.findViewById(ViewIds.tv_inlive);
        this.rankingHint = this.findViewById(ViewIds.tv_ranking_hint);
        this.indicator = this.findViewById(ViewIds.indicator_coursehome);
        this.indicatorWrap = this.findViewById(ViewIds.wrap_indicator);
        this.indicatorLine = this.findViewById(ViewIds.view_indicator_line);
        this.indicatorWrap.setVisibility(View.GONE);
        this.pager = this.findViewById(ViewIds.pager_coursehome);
        this.newestCourses = new ArrayList<>();
        this.hotCourses = new ArrayList<>();
        // From the cached data, the first course becomes the header and the rest fill the newest
        // tab; remove(0) shrinks homeData.course_list itself.
        if (this.homeData != null && this.homeData.course_list != null && this.homeData.hot != null) {
            if (this.homeData.course_list.size() > 0) {
                this.currentCourse = this.homeData.course_list.get(0);
                this.homeData.course_list.remove(0);
            }

            this.newestCourses.addAll(this.homeData.course_list);
            this.hotCourses.addAll(this.homeData.hot);
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Two page titles, newest then hot, matching the two positions that onScrollChanged walks.
        commonNavigator.setAdapter(new CourseHomeTabAdapter(this, Arrays.asList(this.getString(StringResources.str_course_newesttitle), this.getString(StringResources.str_course_hotest))));
        this.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(this.indicator, this.pager);
        this.pagerAdapter = new CourseTabsAdapter(this.getSupportFragmentManager(), this.newestCourses, this.hotCourses);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.addOnPageChangeListener(new HomePageChangeListener(this));
        this.visible = true;
        // This check sees course_list after remove(0), so a cached list of exactly one course
        // counts as empty and takes the loading path with dataLoaded still false.
        if (this.homeData == null || this.homeData.course_list == null || this.homeData.course_list.size() < 1) {
            this.requestCourseList(true);
        } else {
            this.dataLoaded = true;
            this.refreshView();
            this.requestCourseList(false);
        }
    }

    /**
     * EventBus is unregistered on every destroy, pairing the register in onCreate; player release
     * and timer cancellation run only once data had loaded, since currentCourse is read by
     * isPublicLive.
     */
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (this.dataLoaded) {
            if (this.isPublicLive()) {
                if (this.player != null) {
                    this.player.release();
                }

                GSYVideoManager.instance().releaseMediaPlayer();
            }

            this.stopTimers();
        }

        super.onDestroy();
    }

    /**
     * Clears visible so a player set up while in the background does not start, and pauses the
     * shared GSYVideoManager playback for a public live course.
     */
    protected final void onPause() {
        super.onPause();
        this.visible = false;
        if (this.dataLoaded && this.isPublicLive()) {
            GSYVideoManager.onPause();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReceivedEvent(LoginStateEvent event) {
        // After login the study-score item is rechecked and the list reloaded with a loading bar;
        // liveRefresh makes refreshView reset any live state drawn for the visitor.
        if (event.loggedIn) {
            this.liveRefresh = true;
            this.updateStudyScoreVisibility();
            this.requestCourseList(true);
        }
    }

    /**
     * Rebuilds what onStop removed: both delayed messages are rescheduled from the course times, a
     * started live plays again on wifi or shows the cover otherwise, and a pending countdown
     * continues from its saved value.
     */
    protected final void onResume() {
        super.onResume();
        this.visible = true;
        if (this.dataLoaded) {
            this.scheduleLiveEnd();
            this.scheduleRankingHide();
            if (this.isCourseLive()) {
                if (this.currentCourse.live_status == 2) {
                    if (CommonUtils.getNetworkType(this) == 1) {
                        if (this.isPublicLive()) {
                            if (this.player != null) {
                                (new Handler(Looper.getMainLooper())).postDelayed(new androidx.camera.core.impl.y_2(this, 1), 800L);
                                this.player.startPlayLogic();
                            } else {
                                this.setupPlayer();
                            }
                        }
                    } else {
                        this.showLiveStartPending();
                    }

                    // The receiver is registered for any started live, whatever the current
                    // network type, so a later change of network is seen.
                    this.registerNetworkReceiver();
                } else if (this.currentCourse.live_status == 1 && this.countDownTimer != null && this.savedRemaining != 0) {
                    // Example: savedRemaining 120000 and 30000 ms spent stopped restart the
                    // countdown at 90000; a gap longer than the saved value gives a negative
                    // number, and startCountDown then only cancels the old timer.
                    long timeDiff = System.currentTimeMillis() - this.pauseTime;
                    this.startCountDown(this.savedRemaining - timeDiff);
                }
            }
        }
    }

    /**
     * Saves the countdown position for onResume, removes messages 18 and 19, and unregisters the
     * connectivity receiver; onResume schedules both messages again.
     */
    protected final void onStop() {
        if (this.dataLoaded) {
            if (this.countDownTimer != null) {
                this.pauseTime = System.currentTimeMillis();
                this.savedRemaining = this.remainingMillis;
            }

            this.cancelStartMessage();
            this.cancelEndMessage();
            if (this.networkReceiver != null) {
                this.unregisterReceiver(this.networkReceiver);
                this.networkReceiver = null;
            }
        }

        super.onStop();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReceivedEvent(CourseListRefreshEvent event) {
        // Any posted CourseListRefreshEvent reloads the list with a loading bar.
        this.requestCourseList(true);
    }

    /**
     * When AppHelper.isVisitor() holds, the login screen opens instead of the target page. The same rule applies
     * to the other menu handlers.
     */
    public void myCourseClicked(View view) {
        if (AppHelper.isVisitor()) {
            RouterManager.getInstance().build("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this)).navigation(this);
        } else {
            DCLogHelper.eventLog("150002");
            MobclickAgent.onEvent(this, "clickMyCourse");
            this.startActivity(new Intent(this, ActivityMyCourse.class));
        }
    }

    /**
     * Unlike the other menu handlers there is no visitor check; the abroad build opens the top
     * category screen and the other build the full course list.
     */
    public void allCourseClicked(View view) {
        DCLogHelper.eventLog("150001");
        MobclickAgent.onEvent(this, "clickAllCourse");
        if (AppConfigUtils.isAbroad()) {
            startActivity(new Intent(ActivityCourseHome.this, ActivityTopCourseCate.class));
        } else {
            Intent intent = new Intent(this, ActivityAllCourse.class);
            this.startActivity(intent);
        }
    }

    public void courseScoreClicked(View view) {
        if (AppHelper.isVisitor()) {
            RouterManager.getInstance().build("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this)).navigation(this);
        } else {
            DCLogHelper.eventLog("150004");
            MobclickAgent.onEvent(this, "clickMyScore");
            DCLogHelper.eventLog("140013");
            // partnerShipType 0 routes to the partner application page; any other value opens the
            // score page. Both event logs fire before the choice.
            if (SessionManager.getInstance().getInitInfo().partnerShipType == 0) {
                RouterManager.getInstance().build("/partner/applyparter").navigation();
            } else {
                RouterManager.getInstance().build("/zenvarix/myscore").navigation();
            }
        }
    }

    public void courseStudyClicked(View view) {
        if (AppHelper.isVisitor()) {
            RouterManager.getInstance().build("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this)).navigation(this);
        } else {
            MobclickAgent.onEvent(this, "clickCourseStudy");
            Intent studyIntent = new Intent(this, StudySituationActivity.class);
            this.startActivity(studyIntent);
        }
    }

    public void headerViewClicked(View view) {
        this.pendingFlag = 99;
        DCLogHelper.eventLog("150017");
        // Passes currentCourse as is, so the header must have been drawn before this click can
        // arrive.
        ActivityCourseDetail.start(this, this.currentCourse, "课堂主页");
    }

    public void abroadClassifyClicked(View view) {
    }

    public void examClicked(View view) {
        if (AppHelper.isVisitor()) {
            RouterManager.getInstance().build("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this)).navigation(this);
        }
    }
    /**
     * Static entry that reloads the list with a loading bar.
     */
    public static void reloadCourses(ActivityCourseHome home) {
        home.requestCourseList(true);
    }
    /**
     * showLoading picks both the visible progress bar and the loading text id passed to
     * doNetRequest. A silent reload that succeeds sets liveRefresh, so refreshView clears live
     * state left from the cached course before drawing the new one.
     */
    private void requestCourseList(boolean showLoading) {
        if (showLoading) {
            this.loadingBar.setVisibility(View.VISIBLE);
        }
        OblatixCallBack.IRequestResponse courseListResponse = new OblatixCallBack.IRequestResponse() {
            public final void onSuccess(Object response) {
                JSONObject respJson = (JSONObject) response;
                if (!isFinishing() && respJson != null) {
                    loadingBar.setVisibility(View.GONE);
                    hideNetFailed(ActivityCourseHome.this);
                    homeData = JSON.toJavaObject(respJson, CourseHomeData.class);
                    // A missing or empty course_list shows a toast and finishes the activity, even
                    // when cached data is already on screen.
                    if (homeData != null && homeData.course_list != null && homeData.course_list.size() >= 1) {
                        if (!showLoading) {
                            liveRefresh = true;
                        }

                        hotCourses.clear();
                        hotCourses.addAll(homeData.hot);
                        // Only responses with at least one course are written to the cache, so the
                        // next injected homeData can supply a header course.
                        AutoFetchCacheMan.put("id_course_home", respJson);
                        dataLoaded = true;
                        // As in onCreate, the first course becomes the header and the remaining
                        // ones refill the newest tab.
                        currentCourse = homeData.course_list.get(0);
                        homeData.course_list.remove(0);
                        newestCourses.clear();
                        newestCourses.addAll(homeData.course_list);
                        refreshView();
                    } else {
                        showToastRes(StringResources.course_data_none, false);
                        finish();
                    }
                }
            }

            public final void onFail(String result, String message, Object response) {
                JSONObject respJson = (JSONObject) response;
                if (!isFinishing()) {
                    loadingBar.setVisibility(View.GONE);
                    // Only the nonet result is reported: before any data is shown the net-failed
                    // view appears, afterwards a toast keeps the list on screen. Other failures
                    // only hide the progress bar.
                    if (!TextUtils.isEmpty(result) && result.equals("nonet")) {
                        if (!dataLoaded) {
                            showNetFailedView(ActivityCourseHome.this);
                        } else {
                            showToastRes(StringResources.str_net_workerror, false);
                        }

                    }
                }
            }
        };
        // Loading text id for doNetRequest; 0 for a silent reload.
        int title_res = 0;
        if (showLoading) {
            title_res = StringResources.loading;
        }

        // Both builds ask for the home list with the same arguments, 1 and 31, through different
        // API clients.
        if (AppConfigUtils.isAbroad()) {
            this.doNetRequest(ApiClient.getService().getCourseList(androidx.camera.core.impl.utils.a_2.buildCourseListParams("home", "", 1, 31)), title_res, courseListResponse);
        } else {
            this.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseList("home", 1, 31), title_res, courseListResponse);
        }
    }

    /**
     * Redraws the header from currentCourse and hides the ranking views. Course types 1 and 2 get
     * the study-rate text and progress ring, type 3 follows live_status through the three live
     * states, and any other type gets only the image and title. Each call ends by posting
     * TextHolder("default") on EventBus.
     */
    private void refreshView() {
        this.header.setVisibility(View.VISIBLE);
        this.indicatorWrap.setVisibility(View.VISIBLE);
        this.headerImage.setImageURI(this.currentCourse.image_big);
        this.titleText.setText(this.currentCourse.title);
        this.rankingHint.setVisibility(View.GONE);
        if (this.rankingBanner != null) {
            this.rankingBanner.setVisibility(View.GONE);
        }

        if (this.currentCourse.course_type != 2 && this.currentCourse.course_type != 1) {
            if (this.currentCourse.course_type == 3) {
                if (this.currentCourse.live_status == 1) {//未开始
                    this.liveLayout.setVisibility(View.VISIBLE);
                    this.startStudyButton.setVisibility(View.GONE);
                    this.studyProgress.setVisibility(View.GONE);
                    this.studyProportionText.setVisibility(View.VISIBLE);
                    this.studyProportionText.setText(StringResources.str_course_live_starttime);
                    // time_utc is used as seconds until the start: 5400 gives 5,400,000 ms, over
                    // one hour, so the start time text is set now and onTick replaces it with a
                    // running countdown from the one-hour mark.
                    if (this.currentCourse.time_utc * 1000L > 3600000) {//直播一个小时后开始 显示开始时间
                        this.livePlayTime.setText(this.currentCourse.time_livestart_display);
                    }

                    this.startCountDown(this.currentCourse.time_utc * 1000L);
                    if (this.liveRefresh) {
                        this.headerImage.setVisibility(View.VISIBLE);
                        this.inLiveText.setVisibility(View.GONE);
                        this.cancelStartMessage();
                        this.cancelEndMessage();
                        if (this.player != null) {
                            this.player.onVideoReset();
                        }
                    }
                } else if (this.currentCourse.live_status == 2) {//直播中 未结束
                    // For a live already running, any countdown is cancelled, the cover with start
                    // button shows, the stream is set up only on wifi, and messages 18 and 19 are
                    // scheduled from the course times.
                    this.cancelCountDown();
                    this.showLiveStartPending();
                    if (CommonUtils.getNetworkType(this) == 1) {
                        this.setupPlayer();
                    }

                    this.scheduleLiveEnd();
                    this.scheduleRankingHide();
                } else {//直播结束
                    this.stopTimers();
                    if (this.player != null) {
                        this.player.onVideoReset();
                    }

                    this.showLiveEnded();
                }
            }

        } else {
            this.liveLayout.setVisibility(View.GONE);
            if (AppConfigUtils.isAbroad()) {
                this.studyProportionText.setVisibility(View.GONE);
            } else {
                this.studyProportionText.setVisibility(View.VISIBLE);
                // uv_per is a fraction and the cast truncates, so 0.456 becomes 45 and shows as
                // 45%.
                this.studyProportionText.setText(this.getString(StringResources.str_course_study_rate_total, ((int) (this.currentCourse.uv_per * 100F) + "%")));
            }

            // The progress ring shows only when AppHelper.isVisitor() is false and the app is not the abroad
            // build.
            if (!AppHelper.isVisitor() && !AppConfigUtils.isAbroad()) {
                this.studyProgress.setVisibility(View.VISIBLE);
            } else {
                this.studyProgress.setVisibility(View.GONE);
            }

            this.studyProgress.setMax(100);
            // study_speed is read as a percentage of the max of 100; onActivityResult updates the
            // same field.
            this.studyProgress.setProgress(this.currentCourse.study_speed);
            if (this.liveRefresh) {
                this.headerImage.setVisibility(View.VISIBLE);
                this.startStudyButton.setVisibility(View.GONE);
                this.liveLayout.setVisibility(View.GONE);
                this.inLiveText.setVisibility(View.GONE);
                this.stopTimers();
                if (this.player != null) {
                    this.player.onVideoReset();
                }
            }
        }

        EventBus.getDefault().post(new TextHolder("default"));
    }

    /**
     * Inflates the banner ViewStub on first use and reuses the stored banner afterwards. It also
     * sets the course title, and the countdown calls it on every tick in the last 30 minutes.
     */
    static void showRankingBanner(ActivityCourseHome home) {
        ViewStub rankingStub;
        if (home.rankingBanner != null) {
            home.rankingBanner.setVisibility(View.VISIBLE);
            home.rankingBanner.getTvCoursernameRanking().setText(home.currentCourse.title);
        } else {
            rankingStub = (ViewStub)home.findViewById(ViewIds.vs_rankingbanner);
            try {
                View rankingbannerView = rankingStub.inflate();
                home.rankingBanner = rankingbannerView.findViewById(ViewIds.courseranking_banner);
            } catch(Exception e) {
                home.rankingBanner.setVisibility(View.VISIBLE);
            }

            home.rankingBanner.getTvCoursernameRanking().setText(home.currentCourse.title);
        }
    }

    /**
     * Does nothing until the banner has been inflated.
     */
    static void hideRankingBanner(ActivityCourseHome home) {
        if (home.rankingBanner != null) {
            home.rankingBanner.setVisibility(View.GONE);
        }
    }

    static void hideRankingHint(ActivityCourseHome home) {
        home.rankingHint.setVisibility(View.GONE);
    }

    /**
     * Shows the in-live label over the cover image.
     */
    static void showLiveCover(ActivityCourseHome home) {
        home.inLiveText.setVisibility(View.VISIBLE);
        home.headerImage.setVisibility(View.VISIBLE);
    }

    /**
     * Final live state: the cover stays, study text and progress are hidden, and the start-study
     * button reads as a recording when isLiveRecord() holds or as ended otherwise, with its
     * background removed.
     */
    private void showLiveEnded() {
        this.liveLayout.setVisibility(View.GONE);
        this.inLiveText.setVisibility(View.GONE);
        this.headerImage.setVisibility(View.VISIBLE);
        this.studyProgress.setVisibility(View.GONE);
        this.studyProportionText.setVisibility(View.GONE);
        this.startStudyButton.setVisibility(View.VISIBLE);
        if (this.currentCourse.isLiveRecord()) {
            this.startStudyButton.setText(StringResources.course_live_record);
        } else {
            this.startStudyButton.setText(StringResources.str_course_livestatus_end);
        }

        this.startStudyButton.setBackgroundResource(0);
    }

    /**
     * State for a live that has started but is not playing in the header: cover image, in-live
     * label and a start-study button with the play background.
     */
    private void showLiveStartPending() {
        this.headerImage.setVisibility(View.VISIBLE);
        this.liveLayout.setVisibility(View.GONE);
        this.inLiveText.setVisibility(View.VISIBLE);
        this.studyProgress.setVisibility(View.GONE);
        this.studyProportionText.setVisibility(View.GONE);
        this.startStudyButton.setText(StringResources.str_course_live_startstudy);
        this.startStudyButton.setBackgroundResource(DrawableResources.bg_mobile_playbtn);
        this.startStudyButton.setVisibility(View.VISIBLE);
        // The hint shows only for a ranking course within 1,800,000 ms of time_livestart: 20
        // minutes after the start it shows, 40 minutes after it is hidden. scheduleRankingHide
        // hides it when the window closes.
        if (CommonUtils.currentTimeMillis() >= this.currentCourse.time_livestart * 1000L + 1800000L || !this.currentCourse.isOpenRanking()) {
            //开播半个小时后 或不是排行榜课堂
            this.rankingHint.setVisibility(View.GONE);
        } else {
            this.rankingHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always cancels the running timer first; a negative value leaves no timer running. The new
     * timer ticks every 1000 ms and stores each remaining value in remainingMillis.
     */
    private void startCountDown(final long countDown) {
        this.cancelCountDown();
        if (countDown >= 0L) {
            this.countDownTimer = new CountDownTimer(countDown, 1000) {
                // At zero the course is treated as started without a reload: live_status becomes
                // 2, the pending view shows, on wifi the player and connectivity receiver are set
                // up, and messages 18 and 19 are scheduled.
                public void onFinish() {
                    if (!isFinishing()) {
                        hideRankingBanner(ActivityCourseHome.this);//进入直播 隐藏排行榜
                        currentCourse.live_status = 2;
                        showLiveStartPending();
                        if (CommonUtils.getNetworkType(ActivityCourseHome.this) == 1) {
                            setupPlayer();
                            registerNetworkReceiver();
                        }

                        scheduleLiveEnd();
                        scheduleRankingHide();
                    }
                }

                public void onTick(long countDown1) {
                    remainingMillis = countDown1;
                    if (countDown1 <= 3600000) {//一个小时内 直播时间提示
                        livePlayTime.setText(CommonUtils.formatDuration(countDown1));
                    }
                    // In the last 30 minutes a ranking course shows the banner with the remaining
                    // time; earlier, or for any other course, the banner stays hidden.
                    if(countDown1 <= 1800000 && currentCourse.isOpenRanking()){
                        showRankingBanner(ActivityCourseHome.this);
                        rankingBanner.getTvTimerOnranking().setText(getString(StringResources.ranking_live_starttime, CommonUtils.formatDuration(countDown1)));
                    } else {
                        hideRankingBanner(ActivityCourseHome.this);
                    }
                }
            };
            this.countDownTimer.start();
        }
    }

    /**
     * The stub is inflated on the first call; on later calls the stub has already been replaced,
     * so the inflate path fails and the catch reuses the view stored by the first call.
     */
    static void showNetFailedView(ActivityCourseHome activity) {
        ViewStub stub = activity.findViewById(ViewIds.vs_netfailed);
        try {
            View inflate = stub.inflate();
            activity.netFailedView = (NetFailedView)inflate;
            activity.netFailedView.setRetryClickedListener(new androidx.camera.core.ScreenCallbackForwarder(activity, 7));
            activity.netFailedView.showError();
        }catch (Exception e){
            activity.netFailedView.showError();
        }
    }
    static void hideNetFailed(ActivityCourseHome activity) {
        if (activity.netFailedView != null) {
            activity.netFailedView.hideError();
        }
    }

    /**
     * Creates the receiver on first use and registers it for connectivity changes; onStop
     * unregisters it and clears the field.
     */
    private void registerNetworkReceiver() {
        if (this.networkReceiver == null) {
            this.networkReceiver = new ConnectivityReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(this.networkReceiver, filter);
    }
    //直播结束 清空播放器
    private void onLiveEnded() {
        this.currentCourse.live_status = 3;
        if (this.isPublicLive()) {
            if (this.player != null) {
                this.player.onVideoReset();
            }
        }

        this.showLiveEnded();
    }

    /**
     * Only for a running live. Example: when time_liveend * 1000 is 600000 ms ahead of now,
     * message 18 is sent with that delay; an end time already passed ends the live at once. Any
     * earlier message 18 is removed first, so only one is pending.
     */
    private void scheduleLiveEnd() {
        if (this.isCourseLive() && this.currentCourse.live_status == 2) {
            long liveTime = 0L;
            if (this.currentCourse.time_liveend * 1000L > CommonUtils.currentTimeMillis()) {
                liveTime = this.currentCourse.time_liveend * 1000L - CommonUtils.currentTimeMillis();
            }

            this.cancelStartMessage();
            if (liveTime <= 0L) {
                this.onLiveEnded();
            } else {
                if (this.handler == null) {
                    this.handler = new HomeHandler(this);
                }

                this.handler.sendEmptyMessageDelayed(18, liveTime);
            }
        }

    }

    /**
     * Schedules message 19 for 1,800,000 ms after time_livestart; a start 10 minutes ago gives a
     * delay of 1,200,000 ms. If the window has already closed the hint is hidden now. Any earlier
     * message 19 is removed first.
     */
    private void scheduleRankingHide() {
        if (this.isCourseLive() && this.currentCourse.live_status == 2) {
            long endTime = this.currentCourse.time_livestart * 1000L + 1800000L;
            long leftOverTime = 0L;
            if (endTime > CommonUtils.currentTimeMillis()) {
                leftOverTime = endTime - CommonUtils.currentTimeMillis();
            }

            this.cancelEndMessage();
            if (leftOverTime <= 0L) {
                this.rankingHint.setVisibility(View.GONE);
            } else {
                if (this.handler == null) {
                    this.handler = new HomeHandler(this);
                }

                this.handler.sendEmptyMessageDelayed(19, leftOverTime);
            }
        }

    }

    /**
     * Checks only that the activity is neither finishing nor destroyed; player must already be
     * set.
     */
    public static void startPlayerIfVisible(ActivityCourseHome home){
        if (!home.isFinishing() && !home.isDestroyed()) {
            home.player.startPlayLogic();
        }
    }
    /**
     * Hides the cover image for every live, but only a public live gets a player: the ViewStub is
     * inflated the first time and the stored player reused afterwards, then loaded with livesource
     * and started if the screen is visible.
     */
    private void setupPlayer() {
        this.headerImage.setVisibility(View.GONE);
        if (this.isPublicLive()) {//公共直播
            ViewStub stub = this.findViewById(ViewIds.vs_player);
            try {
                View view = stub.inflate();
                this.player = view.findViewById(ViewIds.empty_player);
            } catch (Exception e) {
                this.player.setVisibility(View.VISIBLE);
            }

            this.player.setUp(this.currentCourse.livesource, false, null, "");
            this.player.setRotateViewAuto(false);
            this.player.setLockLand(false);
            this.player.setShowFullAnimation(false);
            this.player.setVideoAllCallBack(new PlayErrorListener(this));
            if (this.visible) {
                this.player.startPlayLogic();
            } else {
                AppHelper.logD("ActivityCourseHome", "not play for invisible");
            }
        }

    }

    private boolean isPublicLive() {
        return this.currentCourse.isPulicLive();
    }

    /**
     * Course type 3 marks a live course throughout this class.
     */
    private boolean isCourseLive() {
        return this.currentCourse.course_type == 3;
    }

    /**
     * Cancels the countdown and both delayed messages.
     */
    private void stopTimers() {
        this.cancelCountDown();
        this.cancelStartMessage();
        this.cancelEndMessage();
    }

    /**
     * Removes message 18, the live-end message; cancelEndMessage below removes message 19, the
     * ranking-hint message.
     */
    private void cancelStartMessage() {
        if (this.handler != null) {
            this.handler.removeMessages(18);
        }

    }

    private void cancelEndMessage() {
        if (this.handler != null) {
            this.handler.removeMessages(19);
        }

    }

    private void cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
    /**
     * Switches between the C1 and transparent backgrounds, repainting only on an actual change.
     */
    private void setTitleBarOpaque(boolean opaque) {
        if (opaque) {
            if (!this.titleBarOpaque) {
                this.titleHead.setBackgroundColor(this.getResources().getColor(ColorRes.C1));
                this.titleBarOpaque = true;
            }
        } else if (this.titleBarOpaque) {
            this.titleHead.setBackgroundColor(this.getResources().getColor(ColorRes.transparent));
            this.titleBarOpaque = false;
        }
    }
    /**
     * Only a RESULT_OK from request 52, opened through headerViewClicked (pendingFlag 99),
     * updates the header course progress. A missing extra keeps the current value.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 52 && resultCode == Activity.RESULT_OK && this.pendingFlag == 99 && this.currentCourse != null) {
            this.currentCourse.study_speed = data.getIntExtra("extra_pecent", this.currentCourse.study_speed);
            this.studyProgress.setProgress(this.currentCourse.study_speed);
        }
    }

    /**
     * Shows the study-score item only for a non-visitor whose partnerShipType is 1; it looks the
     * item up inside menuParent, so the menu view must already be added.
     */
    private void updateStudyScoreVisibility() {
        if (AppHelper.getUserType() != UserType.VISITOR && SessionManager.getInstance().getInitInfo().partnerShipType == 1) {
            this.menuParent.findViewById(ViewIds.lay_study_score).setVisibility(View.VISIBLE);
        } else {
            this.menuParent.findViewById(ViewIds.lay_study_score).setVisibility(View.GONE);
        }

    }
}
