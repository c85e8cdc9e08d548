/*
 * Lists the courses of one category, given by the "tagid" extra, with the title and total count
 * also taken from the intent. The list can be sorted by the "new" or "hot" tab. A pull-down sets
 * pageNumber to 1 and a pull-up increments it; both call requestCourses, which posts
 * buildCourseListParams(tagId, sortType, page, 10) with a OneTypeCourseCallback.
 * handleCourseResponse builds a new adapter for page 1 and appends for later pages. onLoadFinished
 * ends the refresh and marks no more data unless total is 1.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.course.model.CourseList;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DateFormats;

import java.util.ArrayList;

@Deprecated
public class ActivityOneTypeCourse extends BaseCourseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    // 返回按钮
    private TextView backButton;
    // 标题
    private TextView titleView;
    // 课程总数
    private TextView totalNumView;

    private TextView hotestTab;
    private TextView newestTab;

    private PullToRefreshListView pullRefreshList;
    private ListView listView;

    // 课程列表数据模型
    private CourseList courseListData;
    private ArrayList<CourseInfo> courses;
    private int pageNumber = 1;
    /**
     * Holds only "new" or "hot"; switching tabs flips it and reloads.
     */
    private String sortType = "new"; // new:最新 hot:最热
    private int tagId; // 分类的id
    private int selectedIndex = 0;

    private CourseListAdapter2 courseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取课程分类
        String courseType = getIntent().getStringExtra("title");
        // A missing count shows as 0 in the formatted total text.
        int totalNum = getIntent().getIntExtra("totalNum", 0);
        // Defaults to 0 when the extra is missing and is sent as a string in each request.
        tagId = getIntent().getIntExtra("tagid", 0);

        setContentView(LayoutRes.activity_onetype_course);

        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(courseType);
        totalNumView = findViewById(ViewIds.tv_totalnum);
        totalNumView.setText(getString(StringResources.str_course_totalnum,
            totalNum));

        hotestTab = findViewById(ViewIds.tv_hotest);
        hotestTab.setOnClickListener(this);
        newestTab = findViewById(ViewIds.tv_newest);
        newestTab.setOnClickListener(this);

        pullRefreshList = findViewById(ViewIds.listview_onetype_course);
        pullRefreshList.setOnRefreshListener(refreshListener);
        // Loading more is triggered by scrolling to the end, not by a pull-up gesture.
        pullRefreshList.setPullLoadEnabled(false);
        pullRefreshList.setScrollLoadEnabled(true);
        listView = pullRefreshList.getRefreshableView();

        refreshList();
    }

    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onPullDownToRefresh() {
            pageNumber = 1;
            requestCourses(ActivityOneTypeCourse.this);
        }

        @Override
        public void onPullUpToRefresh() {
            pageNumber++;
            requestCourses(ActivityOneTypeCourse.this);
        }
    };

    /**
     * Reads tagId, sortType and pageNumber at call time, so callers must set pageNumber before
     * calling.
     */
    static void requestCourses(ActivityOneTypeCourse activity) {
        // 获取数据
        ApiService myCourseSerive =
            RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(),
                ApiService.class);
        activity.doNetRequest(myCourseSerive.post(androidx.camera.core.impl.utils.a_2.buildCourseListParams(
            Integer.toString(activity.tagId), activity.sortType, activity.pageNumber, 10)),
            new OneTypeCourseCallback(activity));
    }

    static void handleCourseResponse(ActivityOneTypeCourse activity, JSONObject response) {
        // A non-empty page 1 replaces courses and sets a new adapter, which resets the list after
        // a sort change. An empty page 1 only marks no more data and leaves the existing adapter
        // as it is.
        if (activity.pageNumber == 1) {
            activity.courseListData = JSON.toJavaObject(response, CourseList.class);
            if (activity.courseListData.course_list != null
                && activity.courseListData.course_list.size() > 0) {
                activity.courses = activity.courseListData.course_list;
                activity.courseAdapter = new CourseListAdapter2(activity, activity.courses, 2);
                activity.listView.setAdapter(activity.courseAdapter);
                activity.listView.setOnItemClickListener(activity);
                // A total of 1 means another page exists.
                activity.onLoadFinished(activity.courseListData.total == 1);
            } else {
                activity.onLoadFinished(false);
            }
        } else {
            // Appending needs the courses and courseAdapter created by an earlier non-empty page
            // 1.
            CourseList list = JSON.toJavaObject(response, CourseList.class);
            if (list != null && list.course_list != null) {
                activity.courses.addAll(list.course_list);
                activity.courseAdapter.notifyDataSetChanged();
                activity.onLoadFinished(list.total == 1);
            } else {
                activity.onLoadFinished(false);
            }
        }
    }

    /**
     * Finishes the pull-down state and resets the widget. It shows the no-more label when
     * hasMoreData is false and stamps the current time as the last update.
     */
    void onLoadFinished(boolean hasMoreData) {
        pullRefreshList.onPullDownRefreshComplete();
        pullRefreshList.reset();
        if (!hasMoreData) {
            pullRefreshList.setNoMoreData(
                StringResources.str_course_nomore);
        }
        pullRefreshList.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    void refreshList() {
        pullRefreshList.setLastUpdatedLabel(DateFormats.currentDateTime());
        // Starts a pull-down refresh on the widget; no request is made directly here.
        pullRefreshList.doPullRefreshing(500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 52
            && resultCode == RESULT_OK
            && courses != null) {
            int percent = data.getIntExtra("extra_pecent", courses.get(selectedIndex).study_speed);
            courses.get(selectedIndex).study_speed = percent;
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes courses directly, since this list adds no header. It is stored so
        // onActivityResult updates the same row.
        selectedIndex = position;
        ActivityCourseDetail.start(this, courses.get(position), "课堂分类页面");
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == hotestTab) {
            hotestTab.setTextColor(getResources().getColor(ColorRes.C7));
            newestTab.setTextColor(getResources().getColor(ColorRes.C2));
            // Tab colours change on every tap, but data is reloaded only when the sort order
            // actually changes.
            if (sortType.equals("new")) {
                sortType = "hot";
                refreshList();
            }
        } else if (v == newestTab) {
            hotestTab.setTextColor(getResources().getColor(ColorRes.C2));
            newestTab.setTextColor(getResources().getColor(ColorRes.C7));
            if (sortType.equals("hot")) {
                sortType = "new";
                refreshList();
            }
        }
    }
}
