/*
 * Shows one page of the study situation screen: the weekly list when the "fragment_type" argument
 * is 1, otherwise the monthly list. The request runs once per fragment instance. onActivityCreated
 * loads it if the page is already visible, and setUserVisibleHint loads it when the page first
 * becomes visible while resumed. hasLoaded prevents repeats. Results go to StudySituationCallback,
 * which is given this fragment and can reach the package-visible refreshLayout, noDataHint and
 * studyAdapter.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.course.adapter.StudySituationAdapter;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.base.BaseNetFragment;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

public class StudyListFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    TextView noDataHint;
    private RecyclerView recyclerView;
    StudySituationAdapter studyAdapter;
    /**
     * Stays 0 when there are no arguments, which selects the monthly list.
     */
    private int fragmentType;
    /**
     * Set at the start of loadStudyData, before the response arrives, so a failed request is not
     * retried by later visibility changes.
     */
    private boolean hasLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.fragmentType = getArguments().getInt("fragment_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_study_situation, container, false);
        this.refreshLayout = rootView.findViewById(ViewIds.bgarefresh_layout);
        this.recyclerView = rootView.findViewById(ViewIds.recycler_view);
        this.noDataHint = rootView.findViewById(ViewIds.tv_no_data_hint);
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(getContext(), false);
        this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        this.refreshLayout.setPullDownRefreshEnable(false);
        this.refreshLayout.setDelegate(this);
        this.studyAdapter = new StudySituationAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.studyAdapter);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when its views are ready. A visibility callback
        // arriving earlier would fail the isResumed check and skip loading.
        if (getUserVisibleHint()) {
            loadStudyData();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // load lazily the first time the page becomes visible
        if (isVisibleToUser && isResumed() && !this.hasLoaded) {
            loadStudyData();
        }
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning false declines load-more, because the list comes from a single request.
        return false;
    }

    private void loadStudyData() {
        this.hasLoaded = true;
        // Type 1 requests "week". Any other value, such as 2, requests "month".
        String type = this.fragmentType == 1 ? "week" : "month";
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).getStudyList(type), StringResources.loading, new StudySituationCallback(this));
    }
}
