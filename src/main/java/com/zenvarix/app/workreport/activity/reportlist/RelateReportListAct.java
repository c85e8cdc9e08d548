/*
 * Shows a paged list of reports related to the report whose number arrives in the "extra_reportno"
 * intent extra. onCreate wires the list and starts a pull-down refresh. The refresh layout then
 * calls the delegate methods, and both go through loadRelatedReports, which shares pageNo,
 * pageSize and total. Each response is appended to reportItems, the list the adapter displays, and
 * tapping an item opens the report detail screen.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.adapter.reportlist.RelateReportListAdapter;
import com.zenvarix.app.workreport.model.RelateReportData;
import com.zenvarix.app.workreport.model.ReportItem;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.clicklistener2.NavigationClickDispatcher2;
import org.greenrobot.eventbus.EventBus;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.ArrayList;

public class RelateReportListAct extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView tvLeft;
    private TextView tvTitle;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * A 1-based page index. Load-more advances it before the request, and a failed request rolls
     * it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The item count reported by the server, compared against pageNo * pageSize to decide whether
     * more pages exist.
     */
    private int total;
    private RelateReportListAdapter adapter;
    /**
     * The adapter shares this list, so appending here and then calling notifyDataSetChanged
     * updates what is shown.
     */
    private ArrayList<ReportItem> reportItems = new ArrayList<>();

    private void loadRelatedReports() {
        doNetRequest(ApiClientManager.getService().getRelatedReportList(getIntent().getStringExtra("extra_reportno"), pageNo, pageSize),
                new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject response = (JSONObject) o;
                if (response == null || isFinishing()) {
                    return;
                }
                // One callback serves both refresh and load-more, so both indicators are ended
                // whichever gesture started the request.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

                RelateReportData relateReportData = JSON.toJavaObject(response, RelateReportData.class);
                if (relateReportData != null) {
                    total = relateReportData.total;
                    tvTitle.setText(relateReportData.title);
                    if (relateReportData.list != null) {
                        // Once the first page has arrived, pull-down refresh is disabled.
                        // reportItems is only ever appended to and never cleared, so further pages
                        // come through load-more.
                        if (pageNo == 1) {
                            refreshLayout.setPullDownRefreshEnable(false);
                        }

                        reportItems.addAll(relateReportData.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String showMsg, Object response) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // This undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the
                // next load-more asks for the same page again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_relatereport);

        tvLeft = findViewById(ViewIds.tv_left);
        tvLeft.setOnClickListener(new NavigationClickDispatcher2(this, 7));
        tvTitle = findViewById(ViewIds.tv_middle);
        refreshLayout = findViewById(ViewIds.bgarefresh_layout_relate);
        recyclerView = findViewById(ViewIds.recyclerView_relate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelateReportListAdapter(reportItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportDetailActivity.start(RelateReportListAct.this, reportItems.get(position).reportNo);
                // After the detail screen opens, an unread item also posts an event on the default
                // EventBus.
                if (!reportItems.get(position).isRead()) {
                    EventBus.getDefault().post(new androidx.camera.core.e_2());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setDelegate(this);
        // Starting the refresh leads to onBGARefreshLayoutBeginRefreshing, which requests page 1.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadRelatedReports();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // There are no more pages once the fetched pages cover total. With pageSize 20 and total
        // 45, page 2 gives 40 < 45, so page 3 is requested. At page 3, 60 >= 45, so false is
        // returned and the layout stops loading more.
        if (pageNo * pageSize >= total) {
            return false;
        }
        pageNo++;
        loadRelatedReports();
        return true;
    }
}
