/*
 * Shows the user's course points screen from a CourseScore passed as JSON in the "score_data"
 * extra, and closes at once if that extra is empty or parses to null. onCreate fills a list header
 * with the points, ranking and hint texts, and feeds the score's course_list to a
 * CourseListAdapter2. The same list object is later appended to by paging. Load-more calls
 * loadPointList with the next pageNumber while the last parsed response has total equal to 1. A
 * course screen returning 100 percent reloads page 1. A ranking-hint popup is animated in and
 * hidden after 2500 ms through one shared Handler and Runnable, and onDestroy cancels the pending
 * hide.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.course.model.CourseScore;
import com.zenvarix.login.UserType;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.twitter.sdk.android.core.models.AppHelper;

import app.core.CommonUtils;
import res.AnimRes;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import java.util.ArrayList;

public class ActivityCourseScore extends BaseCourseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    // 返回按钮
    private TextView backButton;
    // 标题
    private TextView titleView;
    // 列表的头部标题部分
    private View headerView;
    // 列表
    private ListView recordListView;
    // 刷新布局
    private BGARefreshLayout refreshLayout;
    // 明细为空时的提示
    private TextView noRecordView;
    // 积分
    private TextView scoreView;
    // 排名
    private TextView rankingView;
    // 奖励提示
    private TextView rewardHintView;
    // 总榜排名
    private TextView allRankingView;
    // 排名说明浮框
    private TextView rankingHintView;
    // ？排名说明
    private ImageView helpImage;
    // 课程record数据模型
    private CourseScore courseScore;
    /**
     * Wraps courseList, so changes to that list appear after notifyDataSetChanged.
     */
    private CourseListAdapter2 courseAdapter;
    /**
     * Loaded on the first showHintPopup call and reused after that; until then it is null.
     */
    private Animation enterAnimation;
    /**
     * Also null until showHintPopup runs, which is why onClick checks it before playing it.
     */
    private Animation exitAnimation;
    /**
     * Created once in showHintPopup; onDestroy sets it to null after removing the pending hide
     * task.
     */
    private Handler hintHandler;
    /**
     * Plays the exit animation; onClick removes it when the user hides the hint early.
     */
    private Runnable hideHintTask;
    /**
     * Last page requested for load-more. It starts at 1 because the intent already carries the
     * first page, and a failed request rolls it back.
     */
    private int pageNumber = 1;
    /**
     * The same list as courseScore.course_list from onCreate. It keeps pointing at that list even
     * after courseScore is replaced by network responses.
     */
    ArrayList<CourseInfo> courseList;
    /**
     * Index in courseList of the course whose progress onActivityResult updates; it starts at 0.
     */
    int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scoreDataStr = getIntent().getStringExtra("score_data");
        if (CommonUtils.isEmptyString(scoreDataStr)) {
            finish();
            return;
        }
        // Parsing can also give null, for example for the JSON text null, so the screen closes in
        // that case too.
        courseScore = JSON.parseObject(scoreDataStr, CourseScore.class);
        if (courseScore == null) {
            finish();
            return;
        }

        setContentView(LayoutRes.activity_coursescore);

        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(courseScore.title);

        // Inflated without a parent and added as a list header. This shifts the ListView's item
        // positions by one compared with courseList indexes.
        headerView = getLayoutInflater().inflate(LayoutRes.course_score_title, null);
        recordListView = findViewById(ViewIds.list_course_record);
        recordListView.addHeaderView(headerView);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        // These views live in the inflated header, so they are looked up on headerView rather than
        // on the activity.
        noRecordView = headerView.findViewById(ViewIds.tv_course_record_none);
        scoreView = headerView.findViewById(ViewIds.tv_score);
        rankingView = headerView.findViewById(ViewIds.tv_ranking);
        rewardHintView = headerView.findViewById(ViewIds.tv_reward_hint);
        rankingHintView = headerView.findViewById(ViewIds.tv_ranking_hint);
        // Only retailer users have the overall-ranking view found, made clickable and shown; for
        // other users allRankingView stays null.
        if (AppHelper.getUserType() == UserType.RETAILER_USER) {
            allRankingView = headerView.findViewById(ViewIds.tv_all_ranking);
            allRankingView.setOnClickListener(this);
            allRankingView.setVisibility(View.VISIBLE);
        }
        helpImage = headerView.findViewById(ViewIds.img_help);
        helpImage.setOnClickListener(this);

        RefreshHeaderHolder holder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
        // Only load-more is used, so onBGARefreshLayoutBeginRefreshing is left empty.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);

        String scoreString = "积分 " + courseScore.point;
        scoreView.setText(scoreString);
        // Replaces a null list with an empty one so the adapter and later addAll calls always get
        // a list.
        if (courseScore.course_list == null) {
            courseScore.course_list = new ArrayList<>();
        }
        // The empty-record hint is set only here, from the list as it arrived with the intent.
        if (courseScore.course_list.isEmpty()) {
            noRecordView.setVisibility(View.VISIBLE);
        }

        // Keeps a reference to the adapter's data, because courseScore itself is overwritten by
        // each loadPointList response.
        courseList = courseScore.course_list;
        courseAdapter = new CourseListAdapter2(this, courseList, 0);
        recordListView.setAdapter(courseAdapter);
        recordListView.setOnItemClickListener(new CourseScoreItemClickListener(this));

        updateRankingView();

        rewardHintView.setText(courseScore.hint);
        rankingHintView.setText(courseScore.time_hint);

        // The key includes the user id, so the popup is shown once per user. The flag is written
        // right after the first showing.
        if (!SpUtil.getBoolean("first_tips_show"
                + SessionManager.getInstance().getUserId(), false)) {
            showHintPopup();
            SpUtil.putBoolean("first_tips_show"
                + SessionManager.getInstance().getUserId(), true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // total is treated as a more-pages flag. For example, with total 1 after page 1,
        // pageNumber becomes 2 and page 2 is requested; any other value shows the no-more toast
        // and returns false, so the layout does not start loading.
        if (courseScore.total == 1) {
            pageNumber++;
            loadPointList(pageNumber);
            return true;
        } else {
            showToastResource(StringResources.str_course_nomore, false);
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 52 with RESULT_OK carries the new progress under "extra_pecent". If that
        // extra is absent, the row keeps its current study_speed.
        if (requestCode == 52
            && resultCode == RESULT_OK
            && courseList != null) {
            int percent = data.getIntExtra("extra_pecent", courseList.get(selectedIndex).study_speed);
            courseList.get(selectedIndex).study_speed = percent;
            courseAdapter.notifyDataSetChanged();
            // Reloading page 1 updates only the points and ranking header; that branch of
            // loadPointList leaves courseList untouched.
            if (percent == 100) {
                // 完成一个课程就重新刷新积分明细一下
                loadPointList(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the fields set in onCreate.
        if (v == backButton) {
            finish();
        } else if (v == allRankingView) {
            // 点击总榜排名不做处理
        } else if (v == helpImage) {
            // The help icon toggles the hint. When the hint is hidden, it is shown. Otherwise the
            // pending auto-hide is cancelled and the exit animation plays; its listener sets the
            // view to GONE when it ends.
            if (rankingHintView.getVisibility() == View.GONE) {
                showHintPopup();
            } else {
                if (hideHintTask != null) {
                    hintHandler.removeCallbacks(hideHintTask);
                }
                if (exitAnimation != null) {
                    rankingHintView.startAnimation(exitAnimation);
                }
            }
        }
    }

    /**
     * Fetches the given page of the point list, 10 items per page.
     */
    private void loadPointList(final int requestedPage) {
        // A service instance is created on each call, then page requestedPage is requested with a
        // page size of 10.
        StorePieApiService myCourseSerive = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieUrl(),
                StorePieApiService.class);
        doNetRequest(myCourseSerive.myPointList(requestedPage, 10),
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject response = (JSONObject) result;
                        // Stops the callback from touching views after the activity has begun
                        // finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        // Ends the loading indicator before parsing, so it stops for both page 1
                        // and later pages.
                        refreshLayout.endLoadingMore();
                        // 解析页面数据
                        courseScore = JSON.toJavaObject(response, CourseScore.class);
                        // Page 1 refreshes only the header's points and ranking. Later pages
                        // append their course_list to courseList. Each response replaces
                        // courseScore, so the next load-more reads the new total.
                        if (requestedPage == 1) {
                            String scoreString = "积分 " + courseScore.point;
                            scoreView.setText(scoreString);
                            updateRankingView();
                        } else {
                            if (courseScore != null && courseScore.course_list != null) {
                                courseList.addAll(courseScore.course_list);
                                courseAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorType, String errorMessage, Object result) {
                        JSONObject response = (JSONObject) result;
                        if (isFinishing()) {
                            return;
                        }
                        // Rolls pageNumber back so the next load-more asks for the same page
                        // again. For example, if page 3 fails, pageNumber becomes 2 and the next
                        // load requests 3.
                        if (requestedPage > 1) {
                            pageNumber = requestedPage - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.endLoadingMore();
                        }
                    }
                });
    }

    // 更新“排名”的view信息
    private void updateRankingView() {
        // TextUtils.isEmpty covers both null and "", and both show "--".
        if (TextUtils.isEmpty(courseScore.ranking)) {
            rankingView.setText("--");
        } else {
            // 排名数字变大，防止超出
            if (courseScore.ranking.trim().length() > 5) {
                // Sizes depend on the trimmed length: more than 5 characters gives 30, 5 gives 40,
                // 4 gives 50, and 3 or fewer gives 65. For example, "12345" gets 40, while the
                // untrimmed text is displayed.
                rankingView.setTextSize(30);
            } else if (courseScore.ranking.trim().length() > 4) {
                rankingView.setTextSize(40);
            } else if (courseScore.ranking.trim().length() > 3) {
                rankingView.setTextSize(50);
            } else {
                rankingView.setTextSize(65);
            }

            rankingView.setText(courseScore.ranking);
        }
    }

    /**
     * Shows the hint at once, plays the enter animation and schedules the exit animation 2500 ms
     * later. The animations, handler and runnable are created on first use and reused.
     * setFillAfter keeps each animation's final frame on screen.
     */
    private void showHintPopup() {
        rankingHintView.setVisibility(View.VISIBLE);
        if (enterAnimation == null) {
            enterAnimation = AnimationUtils.loadAnimation(this, AnimRes.popupwindow_enter);
        }
        enterAnimation.setFillAfter(true);
        rankingHintView.startAnimation(enterAnimation);

        if (exitAnimation == null) {
            exitAnimation = AnimationUtils.loadAnimation(this, AnimRes.popupwindow_exit);
        }
        exitAnimation.setFillAfter(true);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE here is what lets onClick detect that the hint is hidden.
                rankingHintView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (hintHandler == null) {
            hintHandler = new Handler();
        }
        if (hideHintTask == null) {
            hideHintTask = new Runnable() {
                @Override
                public void run() {
                    rankingHintView.startAnimation(exitAnimation);
                }
            };
        }
        hintHandler.postDelayed(hideHintTask, 2500);
    }

    @Override
    protected void onDestroy() {
        // Removes the scheduled hide so the runnable cannot start an animation after the activity
        // is destroyed.
        if (hintHandler != null && hideHintTask != null) {
            hintHandler.removeCallbacks(hideHintTask);
            hintHandler = null;
        }
        super.onDestroy();
    }
}
