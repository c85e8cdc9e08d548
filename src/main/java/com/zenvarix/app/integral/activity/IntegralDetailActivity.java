/*
 * Shows the user's points history as a paginated list grouped by month. On start it first displays
 * a cached first page, if one was injected, and then refetches page 1 quietly. With no cache it
 * fetches with a loading message instead. bindDetail flattens each response into pointList: a
 * month header row (type 1) before each month group, then the group's entries, then an end footer
 * (type 3) once no further page exists. The refresh layout's load-more callback advances page and
 * repeats the request.
 */
package com.zenvarix.app.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AutoFetchCache;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.model.BasePointDetailBean;
import com.zenvarix.app.integral.model.MyPointDetailBean;
import com.zenvarix.app.integral.model.PointBean;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.base.BaseActivity;
import resource.LayoutResources;
import app.resource.StringResources;
import app.resource.ViewIds;
import adapter.PointDetailAdapter;
import com.zenvarix.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/integral/detail")
public class IntegralDetailActivity
        extends BaseActivity
        implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate
{
    private TextView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private PointDetailAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * One-based page number sent to the server; onFail rolls it back after a failed load-more.
     */
    private int page = 1;
    private ArrayList<PointBean> pointList = new ArrayList<>();
    /**
     * Month of the last group appended, used to avoid repeating a header when a month continues
     * onto the next page.
     */
    private String lastMonth = "";
    private LinearLayout emptyView;
    /**
     * Server's next_data value: 1 allows another load-more, 0 appends the end footer.
     */
    private int nextPageFlag;
    /**
     * Filled by AutoFetchCacheMan.inject under the same key that onSuccess stores page 1 with.
     */
    @AutoFetchCache(id = "id_my_score_detail")
    public BasePointDetailBean cachedDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before cachedDetail is read at the end of onCreate, or the cached page is never
        // shown.
        AutoFetchCacheMan.inject(this);
        this.setContentView(LayoutResources.activity_integral_details);
        this.backButton = this.findViewById(ViewIds.tv_left);
        this.titleView = this.findViewById(ViewIds.tv_middle);
        this.recyclerView = this.findViewById(ViewIds.recycler_view);
        this.refreshLayout = this.findViewById(ViewIds.bgarefresh_layout_search);
        this.emptyView = this.findViewById(ViewIds.lay_no_detail);
        this.backButton.setOnClickListener(this);
        this.titleView.setText(this.getString(StringResources.str_integral_detail_title));
        this.titleView.setVisibility(View.VISIBLE);
        RefreshHeaderHolder refreshHolder = new RefreshHeaderHolder(this, true);
        this.refreshLayout.setRefreshViewHolder(refreshHolder);
        // Only load-more is used; onBGARefreshLayoutBeginRefreshing is left empty accordingly.
        this.refreshLayout.setPullDownRefreshEnable(false);
        this.refreshLayout.setDelegate(this);
        this.adapter = new PointDetailAdapter(this.pointList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        // Cached data renders immediately, so the network refresh runs without a loading message.
        if(this.cachedDetail != null) {
            this.bindDetail(this.cachedDetail);
            this.requestDetail(false);
        } else {
            this.requestDetail(true);
        }
    }

    private void requestDetail(boolean needLoading) {

        AbroadService service = ApiClient.getService();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "20");
        retrofit2.Call<com.zalterel.brivirel.networklib.BaseResult> call = service.getIntegralDetail(map);
        // The message stays 0 unless needLoading, so background refreshes pass no loading text
        // resource.
        int message = 0;
        if(needLoading){
            message = StringResources.loading;
        }
        this.doNetRequest(call, message, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                if(!IntegralDetailActivity.this.isFinishing()) {
                    if(body != null) {
                        BasePointDetailBean basePointDetailBean = JSON.toJavaObject(body, BasePointDetailBean.class);
                        if (basePointDetailBean != null) {
                            nextPageFlag = basePointDetailBean.next_data;
                            cachedDetail = basePointDetailBean;
                            // Only the first page is cached, so a cold start restores page 1
                            // rather than a later page.
                            if(page == 1) {
                                AutoFetchCacheMan.put("id_my_score_detail", basePointDetailBean);
                            }
                            bindDetail(basePointDetailBean);
                            // The empty view shows only when page 1 itself has no groups; an empty
                            // later page keeps the list visible.
                            boolean showNodata = page == 1 && basePointDetailBean.list.isEmpty();
                            if (showNodata) {
                                showEmpty(true);
                            } else {
                                showEmpty(false);
                            }
                        }
                        endRefresh(IntegralDetailActivity.this);
                    } else {
                        showEmpty(true);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String msg, JSONObject body) {
                // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the next
                // load-more retries the same page.
                if(page > 1) {
                    page--;
                }
                endRefresh(IntegralDetailActivity.this);
            }
        });
    }

    private void bindDetail(BasePointDetailBean basePointDetailBean) {
        // Page 1 replaces the list: rows and the remembered month are reset before appending.
        if(this.page == 1) {
            this.lastMonth = "";
            this.pointList.clear();
        }
        for (int i = 0;i < basePointDetailBean.list.size();i++) {
            MyPointDetailBean it = basePointDetailBean.list.get(i);
            // The header is skipped only for the first group when it continues the previous page's
            // month. For example, if page 1 ends with month "A" and page 2 starts with group "A"
            // then "B", only "B" gets a new header row.
            if(i != 0 || !this.lastMonth.equals(it.month)) {
                // month header row
                PointBean monthBean = new PointBean();
                monthBean.type = 1;
                monthBean.month = it.month;
                this.pointList.add(monthBean);
            }

            // Entry rows are the server's PointBean objects, added as they are after their header.
            this.pointList.addAll(it.list);
            this.lastMonth = it.month;
        }

        // Checked after appending, so the footer always ends the list.
        if(this.nextPageFlag == 0) {
            // end-of-list footer row
            PointBean pointBean = new PointBean();
            pointBean.type = 3;
            this.pointList.add(pointBean);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning false tells the layout that there is nothing more to load.
        if(this.nextPageFlag == 1) {
            ++this.page;
            this.requestDetail(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if(v == this.backButton) {
            this.finish();
        }
    }

    public void showEmpty(boolean show) {
        if(show) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, taking the activity explicitly, so the anonymous callback can stop the load-more
     * indicator.
     */
    static void endRefresh(IntegralDetailActivity aty){
        aty.refreshLayout.endLoadingMore();
    }
}
