/*
 * Shows a paged list of the latest courses in a RecyclerView inside a refresh layout that supports
 * loading more but not pull-down refresh. Pages of 20 come from getLatestCourseList. updateList
 * clears the list on page 1 and appends on later pages, and it records from each response whether
 * another page exists. Load-more raises the page only when that flag is set, and a failed request
 * lowers it again.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.common.CollectionUtil;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.adapter.AbroadLatestCourseAdapter;
import com.zenvarix.course.model.AbroadCourseSecondList;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/course/latest")
public class AbroadLatestCourseAct extends ImmersionActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    private TextView backView;
    private TextView titleView;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this list, so updateList changes it in place and then notifies the
     * adapter.
     */
    final ArrayList courseList = new ArrayList<>();
    private AbroadLatestCourseAdapter latestAdapter;
    private int page = 1;
    /**
     * Set from each response's next page flag, where 1 means more pages exist.
     */
    private boolean hasNextPage = false;

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning false tells the refresh layout that no load started, so the footer does not
        // stay in the loading state.
        if (hasNextPage) {
            page++;
            loadLatestCourses();
            return true;
        }
        return false;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {

    }

    static void updateList(AbroadLatestCourseAct latestCourseAct, AbroadCourseSecondList secondList) {
        if (secondList == null) {
            return;
        }
        // A next page flag of 1 means more pages exist; any other value stops further loading.
        latestCourseAct.hasNextPage = secondList.getNextPage() == 1;
        // Page 1 replaces the list, while later pages keep what is already shown and add to it.
        if (latestCourseAct.page == 1) {
            latestCourseAct.courseList.clear();
        }
        List<CourseInfo> tmpCourseList = secondList.getCourse_list();
        if (!CollectionUtil.isEmpty(tmpCourseList)) {
            latestCourseAct.courseList.addAll(tmpCourseList);
        }
        latestCourseAct.latestAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.abroad_activity_latest_course);
        backView = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        refreshLayout = findViewById(ViewIds.bga_refresh_layout);
        recyclerView = findViewById(ViewIds.recycler_view);
        backView.setOnClickListener(this);
        titleView.setText(StringResources.str_latest_information);
        latestAdapter = new AbroadLatestCourseAdapter(courseList);
        latestAdapter.setOnItemClickListener(new LatestCourseItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 线性布局
        recyclerView.setAdapter(latestAdapter);
        final RefreshHeaderHolder refreshHeader = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshHeader);
        // Pull-down refresh is turned off, so only load-more fetches pages after the first one.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        loadLatestCourses();
    }
    @Override
    public void onClick(View v) {
        if (v == backView) {
            onBackPressed();
        }
    }
    private void loadLatestCourses() {
        // The first argument is always 1; page is the current page and 20 is the page size.
        Call<BaseResult> call = ApiClient.getApi().getLatestCourseList(1, page, 20);
        // The loading indicator is shown only for page 1.
        doNetRequest(call, page == 1 ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                if (!isFinishing()) {
                    // The load-more footer is closed before the list updates, even when the
                    // response body is null.
                    refreshLayout.endLoadingMore();
                    if (jsonObject != null) {
                        AbroadCourseSecondList secondList = JSONObject.toJavaObject(jsonObject, AbroadCourseSecondList.class);
                        updateList(AbroadLatestCourseAct.this, secondList);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // Rolling the page back makes the next load-more ask for the same page again.
                if (page > 1) {
                    page--;
                }
                if (!isFinishing()) {
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }
}
