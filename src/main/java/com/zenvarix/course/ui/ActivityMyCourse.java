/*
 * Lists the user's own courses ("mine") in a swipeable list. It first shows a CourseList injected
 * from the cache key "id_my_course" when that list is non-empty, then loads page 1 from the
 * server. loadCourseList chooses ApiClient or StorePieApiService through
 * AppConfigUtils.isNewApi(). On page 1 it clears the rows and rewrites the cache; on later pages
 * it appends. Load-more increments pageNumber while the last response has total equal to 1. When
 * the adapter reports a delete through onDeleteItem, the open swipe row is closed and, 200 ms
 * later, collectCourse sends a collection request with argument 2 for that row's course_id.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;


import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AutoFetchCache;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.course.model.CourseList;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.nineoldandroid.animal.swipelistview.SwipeListView;

import com.zenvarix.network.ApiClient;
import app.clicklistener2.GeneralClickDispatcher;
import app.config.AppConfigUtils;
import app.res8.DimenAndFontIds;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DensityUtil;

import java.util.ArrayList;

public class ActivityMyCourse extends BaseCourseActivity implements CourseListAdapter2.OnDeleteListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView backButton;
    private TextView titleView;
    private TextView emptyView;
    SwipeListView swipeListView;
    private BGARefreshLayout refreshLayout;
    CourseListAdapter2 courseAdapter;
    /**
     * Data list of the adapter. It is replaced by the cached list before the adapter is created;
     * after that it is only cleared and appended in place, so the adapter keeps seeing it.
     */
    ArrayList<CourseInfo> courses = new ArrayList();
    /**
     * Filled by AutoFetchCacheMan.inject in onCreate. It is overwritten by every response, so its
     * total decides load-more.
     */
    @AutoFetchCache(id = "id_my_course") public CourseList myCourseCache;
    /**
     * Page to request next; it is rolled back on a failed load of page 2 or higher.
     */
    private int pageNumber = 1;
    /**
     * The value -1 means no swiped row needs closing before a delete.
     */
    int selectedPosition = -1;
    int selectedIndex = 0;
    /**
     * Used as the swipe animation time, so swipes run with a duration of 0.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the myCourseCache check below, because injection is what fills that
        // field.
        AutoFetchCacheMan.inject(this);
        setContentView(LayoutRes.activity_mycourse);
        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(new GeneralClickDispatcher(this, 10));
        titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(StringResources.str_course_my);
        swipeListView = findViewById(ViewIds.course_swipe_list);
        emptyView = findViewById(ViewIds.tv_nonemycourse);
        swipeListView.setEmptyView(emptyView);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        RefreshHeaderHolder refreshHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshHolder);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);

        // The cached list is used only when it has at least one entry; otherwise the empty list
        // from the field initializer stays.
        if (myCourseCache != null && myCourseCache.course_list != null && myCourseCache.course_list
            .size() > 0) {
            courses = myCourseCache.course_list;
        }
        courseAdapter = new CourseListAdapter2(this, courses, 1);
        courseAdapter.setDeleteListener(this);

        swipeListView.setChoiceMode(3);
        swipeListView.setSwipeListViewListener(new MyCourseSwipeListener(this));
        swipeListView.setAdapter(courseAdapter);

        swipeListView.setSwipeMode(3);
        // The left offset is the screen width minus list_bg_width in pixels. For example, a 1080
        // px screen and a 240 px dimension give 840.
        swipeListView.setOffsetLeft(DensityUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(DimenAndFontIds.list_bg_width));
        swipeListView.setSwipeActionLeft(0);
        swipeListView.setAnimationTime(DEFAULT_VALUE);
        // Runs even when cached rows are shown; a successful page 1 clears them and shows the
        // fresh rows.
        loadCourseList();
    }

    /**
     * The view's tag must be an Integer index into activity.courses. That same position is handed
     * to MyCourseFetchCallback, and the request runs with the loading string.
     */
    public static void collectCourse(ActivityMyCourse activity, View view) {
        String courseId = activity.courses.get((Integer) view.getTag()).course_id;
        final int position = (Integer) view.getTag();
        if (AppConfigUtils.isNewApi()) {
            activity.doNetRequest(ApiClient.getService().collectionCourse(courseId + "", 2),
                StringResources.loading, new MyCourseFetchCallback(activity, position));
        } else {
            StorePieApiService myCourseSerive = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieUrl(),
                StorePieApiService.class);
            activity.doNetRequest(myCourseSerive.courseCollection(courseId, 2),
                StringResources.loading, new MyCourseFetchCallback(activity, position));
        }
    }

    /**
     * Both API branches handle responses the same way: they skip when the activity is finishing or
     * the response is null, end load-more, parse into myCourseCache and update courses.
     */
    private void loadCourseList() {
        if (AppConfigUtils.isNewApi()) {
            doNetRequest(ApiClient.getService().getCourseList(
                    androidx.camera.core.impl.utils.a_2.buildCourseListParams("mine", "", pageNumber, 10)),
                    new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object result) {
                    JSONObject response = (JSONObject) result;
                    if (isFinishing()) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    refreshLayout.endLoadingMore();
                    // 解析页面数据
                    myCourseCache = JSON.toJavaObject(response, CourseList.class);
                    // 缓存数据
                    if (pageNumber == 1) {
                        // Page 1 replaces all rows, including ones from the cache, and only page 1
                        // is written back to the cache.
                        courses.clear();
                        AutoFetchCacheMan.put("id_my_course", myCourseCache);
                    }
                    // A page that parses to null or has no course_list adds nothing, but the
                    // adapter is still refreshed.
                    if (myCourseCache != null && myCourseCache.course_list != null) {
                        courses.addAll(myCourseCache.course_list);
                    }
                    courseAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String errorType, String errorMessage, Object result) {
                    // Only pages after the first are rolled back, so the next load-more retries
                    // the page that failed.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    JSONObject response = (JSONObject) result;
                    if (refreshLayout != null) {
                        refreshLayout.endLoadingMore();
                    }
                }
            });
        } else {
            StorePieApiService myCourseSerive =
                    RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieUrl(),
                            StorePieApiService.class);
            doNetRequest(myCourseSerive.courseList("mine", pageNumber, 10),
                    new OblatixCallBack.IRequestResponse() {
                        @Override
                        public void onSuccess(Object result) {
                            JSONObject response = (JSONObject) result;
                            if (isFinishing()) {
                                return;
                            }
                            if (response == null) {
                                return;
                            }
                            refreshLayout.endLoadingMore();
                            // 解析页面数据
                            myCourseCache = JSON.toJavaObject(response, CourseList.class);
                            // 缓存数据
                            if (pageNumber == 1) {
                                courses.clear();
                                AutoFetchCacheMan.put("id_my_course", myCourseCache);
                            }
                            if (myCourseCache != null && myCourseCache.course_list != null) {
                                courses.addAll(myCourseCache.course_list);
                            }
                            courseAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String errorType, String errorMessage, Object result) {
                            JSONObject response = (JSONObject) result;
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.endLoadingMore();
                            }
                        }
                    });
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Load-more needs a loaded or cached list whose total is 1. The toast appears only when
        // more than 6 rows exist; for example, 5 rows end silently.
        if (myCourseCache != null && myCourseCache.total == 1) {
            pageNumber++;
            loadCourseList();
            return true;
        } else {
            if (courses != null && courses.size() > 6) {
                showToastResource(
                    StringResources.str_course_nomore,
                    false);
            }
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 52 with RESULT_OK updates the row at selectedIndex with the "extra_pecent"
        // value, keeping the old study_speed when that extra is absent.
        if (requestCode == 52
            && resultCode == RESULT_OK
            && courses != null) {
            int percent = data.getIntExtra("extra_pecent", courses.get(selectedIndex).study_speed);
            courses.get(selectedIndex).study_speed = percent;
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteItem(View view) {
        // Closes the currently swiped row first, so the list does not keep an open row while the
        // request runs.
        if (selectedPosition != -1) {
            swipeListView.closeItem(
                selectedPosition);
        }

        // The request is sent 200 ms later with the same view, whose tag gives the row position.
        new Handler().postDelayed(() -> collectCourse(this, view), 200);
    }
}
