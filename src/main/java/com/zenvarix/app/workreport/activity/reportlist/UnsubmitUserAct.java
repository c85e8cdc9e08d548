/*
 * Lists users who have not submitted a report for the type and time given in the
 * "extra_report_type" and "extra_report_time" extras. onCreate sets up the list and starts a
 * refresh. The refresh delegate sends the request, and UnsubmitCallback receives the response
 * together with this activity, whose package-visible adapter, header view and total view it can
 * reach. Loading more is never offered.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenvarix.app.workreport.adapter.reportlist.PeopleListAdapter;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.clicklistener2.ClickDispatcher;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class UnsubmitUserAct extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView tvLeft;
    private TextView tvTitle;
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;

    PeopleListAdapter adapter;
    /**
     * Inflated with a null parent, so it is not attached to any layout in this class.
     */
    View headerView;
    TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_unsubmit);

        tvLeft = findViewById(ViewIds.tv_left);
        tvLeft.setOnClickListener(new ClickDispatcher(this, 8));
        tvTitle = findViewById(ViewIds.tv_middle);
        tvTitle.setText(StringIds.str_work_uncommit);

        refreshLayout = findViewById(ViewIds.bgarefresh_layout_people);
        recyclerView = findViewById(ViewIds.recyclerView_people);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(this, false);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.beginRefreshing();

        headerView = LayoutInflater.from(this).inflate(LayoutRes.header_unsubmit, null);
        tvTotal = headerView.findViewById(ViewIds.tv_total);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The report type defaults to 0 when the extra is absent. Every pull-down repeats the same
        // request, with no paging parameters.
        doNetRequest(ApiClientManager.getService().getUnsubmitUsers(getIntent().getIntExtra("extra_report_type", 0),
                getIntent().getStringExtra("extra_report_time")), new UnsubmitCallback(this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so the whole
        // list comes from one request.
        return false;
    }
}
