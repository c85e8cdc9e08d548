/*
 * Shows the pending approval list with pull-to-refresh and load-more paging. A refresh resets page
 * to 1 and calls loadRecords: the first page replaces the adapter data and sets pageCount from the
 * total count, and later pages are appended. Tapping an item opens ApproveDetailActivity with
 * fromPending false, so its decision buttons are shown. An ApproveSubmitEvent sets needRefresh,
 * and onResume consumes it to reload from page 1.
 */
package com.brarofen.abroad.ui.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.base.BaseNetActivity;
import app.config.AppConfigUtils;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.event.ApproveSubmitEvent;
import com.brarofen.abroad.adapter.ApproveAdapter;
import com.brarofen.abroad.model.ApproveOperateModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 待审批列表
 */
public class ApprovePendingActivity extends BaseNetActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private TextView leftText;
    private TextView rightText;
    private TextView middleText;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private ApproveAdapter adapter;

    /**
     * One-based page number, shared by loadRecords, stopRefresh and the failure rollback.
     */
    private int page;
    /**
     * Set only when a non-empty first page loads; it starts at 0, which blocks load-more until
     * then.
     */
    private int pageCount; //总页数
    /**
     * Used only for the page count; the request sends a literal "20", so the two must stay equal.
     */
    private final int pageSize = 20;

    /**
     * Set by the submit event and cleared in onResume, so the refresh runs when this screen
     * returns to the foreground.
     */
    private boolean needRefresh = false; //是否需要刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_approve_pending);
        EventBus.getDefault().register(this);

        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        middleText = findViewById(R.id.tv_middle);
        refreshLayout = findViewById(R.id.bgarefresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.lay_no_data);

        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightText.setText(R.string.abroad_record);
        middleText.setText(R.string.abroad_approve_pending);

        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(this,true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApproveAdapter();
        adapter.setItemClickListener(new ApproveAdapter.ItemClickListener() {
            @Override
            public void itemClick(String partnerCode) {
                ApproveDetailActivity.start(ApprovePendingActivity.this, partnerCode, false);
            }
        });
        recyclerView.setAdapter(adapter);

        // Triggers onBGARefreshLayoutBeginRefreshing, which performs the initial load.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        page = 1;
        loadRecords();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // The old page is compared, then page is incremented before loadRecords reads it; with
        // page 1 and pageCount 3 the request asks for page 2. Returning false tells the layout
        // there is nothing more to load.
        if(page ++ < pageCount){
            loadRecords();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v == leftText){
            finish();
        }else if(v == rightText){
            ApproveRecordActivity.start(this);
        }
    }

    /**
     * 加载记录
     */
    private void loadRecords() {
        doNetRequest(ApiClient.getAbroadService().settleRecode(AppConfigUtils.getUserId(), "1", String.valueOf(page), "20"), 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                // After the activity starts finishing, the response is ignored and no views are
                // touched.
                if(isFinishing()){
                    return;
                }
                // stopRefresh uses the current page to decide whether the pull-down or the
                // load-more indicator ends.
                stopRefresh();
                if(data != null){
                    ApproveOperateModel approveOperateModel = JSONObject.toJavaObject(data, ApproveOperateModel.class);
                    if(approveOperateModel != null) {
                        if (page == 1) {
                            // An empty first page shows the no-data view in place of the list.
                            if(approveOperateModel.data == null || approveOperateModel.data.size() == 0){
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(approveOperateModel.data);
                                // Rounds up: a count of 45 gives 45 / 20 = 2 with remainder 5, so
                                // pageCount becomes 3.
                                pageCount = approveOperateModel.count / pageSize;
                                if (approveOperateModel.count % pageSize != 0) {
                                    pageCount++;
                                }
                            }
                        } else {
                            if(approveOperateModel.data != null) {
                                adapter.addData(approveOperateModel.data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String msg, Object extra) {
                if(isFinishing()){
                    return;
                }
                stopRefresh();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never decremented.
                if(page > 1){
                    page--;
                }
            }
        });
    }

    private void stopRefresh(){
        // Page 1 means the request came from a pull-down refresh; any later page came from
        // load-more.
        if(page == 1){
            refreshLayout.endRefreshing();
        }else{
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApproveSubmitEvent event) {
        //从审批详情返回后，需要刷新
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so one submit causes exactly one reload.
        if(needRefresh){
            needRefresh = false;
            refreshLayout.beginRefreshing();
        }
    }
}
