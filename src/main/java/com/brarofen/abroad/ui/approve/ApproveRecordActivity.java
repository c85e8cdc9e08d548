/*
 * Shows the current user's approval records as a paged list, with pull-down refresh and load-more
 * handled by BGARefreshLayout. onCreate wires the views and adapter, then starts a refresh. A
 * refresh resets pageIndex to 1, and load-more advances it; both then call requestRecords. The
 * response callback reads pageIndex to choose which indicator to stop, whether to replace or
 * append the adapter data, and when to compute pageCount. Tapping a record opens
 * ApproveDetailActivity with that record's id.
 */
package com.brarofen.abroad.ui.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.base.BaseActivity;
import app.config.AppConfigUtils;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.RecordAdapter;
import com.brarofen.abroad.model.ApproveOperateModel;

public class ApproveRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private TextView backView;
    private TextView titleView;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Holds the 1-based page last requested, which the callbacks read to tell a refresh from a
     * load-more.
     */
    private int pageIndex;
    /**
     * Set only when a non-empty first page arrives; until then it stays 0, so load-more requests
     * nothing.
     */
    private int pageCount;
    private final int pageSize = 20;

    private RecordAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApproveRecordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_approve_record);
        backView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_middle);
        refreshLayout = findViewById(R.id.bgarefresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_no_data);
        backView.setOnClickListener(view -> onBackClick(view));
        titleView.setText(R.string.abroad_approve_record);
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this);
        adapter.setOnItemClickListener(itemId -> {
            ApproveDetailActivity.start(ApproveRecordActivity.this, itemId, true);
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load through the onBGARefreshLayoutBeginRefreshing delegate callback
        // below.
        refreshLayout.beginRefreshing();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        pageIndex = 1;
        requestRecords();
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // The post-increment compares the old value and then requests the next page: with
        // pageIndex 2 and pageCount 3, 2 < 3 holds and page 3 is fetched. Returning false tells
        // the layout there is nothing more to load.
        if (pageIndex++ < pageCount) {
            requestRecords();
            return true;
        } else {
            return false;
        }
    }

    private void requestRecords() {
        // Page index and page size are sent as strings.
        doNetRequest(ApiClient.getService().settleRecode(AppConfigUtils.getUserId(), "2", String.valueOf(pageIndex), String.valueOf(pageSize)), 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object result) {
                JSONObject data = (JSONObject) result;
                // Skips all view updates once the activity is finishing.
                if (!isFinishing()) {
                    if (pageIndex == 1) {
                        refreshLayout.endRefreshing();
                    } else {
                        refreshLayout.endLoadingMore();
                    }
                    if (data != null) {
                        ApproveOperateModel operateModel = JSONObject.toJavaObject(data, ApproveOperateModel.class);
                        if (operateModel != null) {
                            if (pageIndex == 1) {
                                // An empty first page shows the empty view and leaves pageCount
                                // unchanged.
                                if (operateModel.data == null || operateModel.data.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.setData(operateModel.data);
                                    // total pages, rounded up
                                    pageCount = operateModel.count / pageSize;
                                    // Example: count 45 gives 45 / 20 = 2, and the remainder 5
                                    // raises it to 3 pages.
                                    if (operateModel.count % pageSize != 0) {
                                        pageCount++;
                                    }
                                }
                            } else {
                                // Later pages are appended, and a null list is ignored.
                                if (operateModel.data != null) {
                                    adapter.addData(operateModel.data);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public final void onFail(String errCode, String errMsg, Object data) {
                // A failed first page keeps whatever list is already shown.
                if (pageIndex == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                    // Steps back so the next load-more retries the same page: if page 3 fails,
                    // pageIndex returns to 2, and the next attempt increments it to 3 again.
                    pageIndex--;
                }
            }
        });
    }
}
