/*
 * Lists a customer's stock records in pages of 20: in-bound for record type "1", out-bound for any
 * other type. onCreate reads the intent, sets the title, the optional add button, pull-to-refresh
 * and the list, then loads page 1. loadData picks the service call, and every successful reply
 * goes through handleListResult, which flattens each record and its SKUs into StoreRecordHistory
 * rows. pageNo and histories are shared by loadData, its callbacks and handleListResult. Coming
 * back from an add screen with RESULT_OK reloads from page 1.
 */
package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import decoration.ItemChangeListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.adapter.SelrevelRecordAdapter;
import com.zenvarix.customer.bean.StoreRecordBean;
import com.zenvarix.model.StoreRecord;
import com.zenvarix.model.StoreRecordHistory;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path by which other modules open this screen; start() opens it directly by class
 * instead.
 */
@Route(path = "/customer/storerecordList")
public class StoreRecordListAct extends BaseActivity implements View.OnClickListener {

    private SelrevelRecordAdapter adapter;

    /**
     * Sent with both list calls. start() does not put intent_record_id, so on that path it is
     * null.
     */
    private String recordId;
    /**
     * Must be non-null, because onCreate and loadData call equals on it. "1" selects the in-bound
     * title and list.
     */
    private String recordType;
    private String customerNo;
    /**
     * When true, the add button is shown and the empty state also shows tipView.
     */
    private boolean editable;

    private BGARefreshLayout refreshLayout;

    private TextView leftButton, titleView, rightButton;

    private View tipView;

    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    /**
     * Page number sent with each request, starting at 1. Page 1 replaces histories and later pages
     * append to it.
     */
    int pageNo = 1;
    /**
     * Server-reported count, taken from the latest non-null reply.
     */
    int total;

    /**
     * Accumulates rows across pages and is handed to the adapter whole after each reply.
     */
    ArrayList<StoreRecordHistory> histories = new ArrayList<StoreRecordHistory>();

    /**
     * Opens the list without a record id; editable decides whether records can be added from it.
     */
    public static void start(Context context, String recordType, String customerNo, boolean editable) {
        Intent intent = new Intent(context, StoreRecordListAct.class);
        intent.putExtra("intent_record_type", recordType);
        intent.putExtra("intent_customer_no", customerNo);
        intent.putExtra("intent_record_editable", editable);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.storerecord_list_act);

        // recordType has to arrive in the intent, since the title check below calls equals on it.
        if (getIntent() != null) {
            recordId = getIntent().getStringExtra("intent_record_id");
            recordType = getIntent().getStringExtra("intent_record_type");
            customerNo = getIntent().getStringExtra("intent_customer_no");
            editable = getIntent().getBooleanExtra("intent_record_editable", false);
        }

        leftButton = findViewById(ResourceIds.tv_left);
        tipView = findViewById(ResourceIds.tv_operaion_tip);
        leftButton.setOnClickListener(this);

        titleView = findViewById(ResourceIds.tv_middle);
        if (recordType.equals("1")) {
            titleView.setText("库存记录");
        } else {
            titleView.setText("销售出库记录");
        }

        rightButton = findViewById(ResourceIds.tv_right);
        // INVISIBLE hides the button but keeps its space in the layout.
        if (editable) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.btn_nav_add, 0);
            rightButton.setOnClickListener(this);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }

        refreshLayout = findViewById(ResourceIds.bga_refresh_layout);
        RefreshHeaderHolder header = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(header);
        refreshLayout.setPullDownRefreshEnable(true);
        // Pull-down and load-more gestures go to StoreRecordListRefreshDelegate, which is given
        // this activity.
        refreshLayout.setDelegate(new StoreRecordListRefreshDelegate(this));

        emptyLayout = findViewById(ResourceIds.lay_no_data);
        recyclerView = findViewById(ResourceIds.recyclerView);
        adapter = new SelrevelRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The same ItemChangeListener decorates the list and is told of adapter changes through
        // AdapterChangeObserver.
        ItemChangeListener listener = new ItemChangeListener(adapter);
        recyclerView.addItemDecoration(listener);
        adapter.registerAdapterDataObserver(new AdapterChangeObserver(listener));
        // pageNo is still 1 here, so this first reply replaces histories; the loading dialog is
        // shown.
        loadData(true);
    }

    /**
     * msg decides whether the blocking loading dialog appears. Both branches build the same
     * service and differ only in inBoundGetList versus outBoundGetList. Both send the current
     * pageNo with a page size of 20.
     */
    final void loadData(boolean msg) {
        if (msg) {
            showMessageDialog(StringResources.im_finding, false);
        }
        CustomerService imService;
        if (recordType.equals("1")) {
            imService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
            // Page number and size are sent as strings: with pageNo 3 the request carries "3" and
            // "20".
            imService.inBoundGetList(customerNo, recordId, pageNo + "", 20 + "").enqueue(new OblatixCallBack<StoreRecordBean>() {
                @Override
                public void onSuccess(StoreRecordBean data) {
                    dismissLoadingDialog();
                    handleListResult(StoreRecordListAct.this, data);
                }

                @Override
                public void onFail(String code, String msg, StoreRecordBean data) {
                    dismissLoadingDialog();
                    // Both indicators are stopped because either gesture may have started the
                    // failed call.
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    // A failed later page is asked for again by the next load-more.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            });
        } else {
            imService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
            imService.outBoundGetList(customerNo, recordId, pageNo + "", 20 + "").enqueue(new OblatixCallBack<StoreRecordBean>() {
                @Override
                public void onSuccess(StoreRecordBean data) {
                    dismissLoadingDialog();
                    handleListResult(StoreRecordListAct.this, data);
                }

                @Override
                public void onFail(String code, String msg, StoreRecordBean data) {
                    dismissLoadingDialog();
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    // A failed later page is asked for again by the next load-more.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            });
        }
    }

    /**
     * Static helper that takes the activity explicitly. It stops both refresh indicators first. A
     * null reply shows the empty state and leaves histories and the adapter as they were.
     */
    static void handleListResult(StoreRecordListAct host, StoreRecordBean data) {
        if (host.isFinishing()) return;
        host.refreshLayout.endRefreshing();
        host.refreshLayout.endLoadingMore();
        if (data == null) {
            host.showEmptyState();
            return;
        }
        host.total = data.total;
        // Page 1 starts afresh, and any later page appends: page 2's rows follow those already
        // loaded.
        if (host.pageNo == 1)
            host.histories.clear();
        // With a null list nothing is added, so page 1 ends up empty and shows the empty state,
        // while a later page keeps the earlier rows.
        if (null != data.list) {
            for (int i = 0; i < data.list.size(); i++) {
                StoreRecordHistory history = new StoreRecordHistory();
                history.create_time = data.list.get(i).createdAt;
                history.num = data.list.get(i).totalNum + "";
                history.record_list = new ArrayList<StoreRecord>();
                List<StoreRecordBean.ListBean.SkusBean> skus = data.list.get(i).skus;
                // skus is iterated without a null check, so every list entry needs a skus list.
                for (StoreRecordBean.ListBean.SkusBean s_bean : skus) {
                    StoreRecord record = new StoreRecord();
                    // array_id is the index within this reply, not within histories, so it
                    // restarts at 0 on every page.
                    record.array_id = i;
                    record.good_num = s_bean.num + "";
                    record.good_name = s_bean.skuName;
                    record.good_url = s_bean.skuImg;
                    record.serials = s_bean.serialNos;
                    record.barcode = s_bean.skuNo;
                    history.record_list.add(record);
                }
                host.histories.add(history);
            }
        }
        // The whole accumulated list is passed each time, not only the new page.
        host.adapter.setHistoryData(host.histories);
        if (!host.histories.isEmpty()) {
            host.emptyLayout.setVisibility(View.GONE);
            host.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            host.showEmptyState();
        }
    }

    /**
     * Shows the no-data layout, shows the operation tip only for editable lists, and hides the
     * list.
     */
    private void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        if (editable) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both add screens started from onClick. Only a RESULT_OK return
        // resets to page 1 and reloads with the dialog.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            pageNo = 1;
            loadData(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            finish();
        } else if (v == rightButton) {
            Intent intent;
            // Type "2" opens OutStoreRecordAct. Any other type opens StoreRecordAct. Both get the
            // customer number and request code 1.
            if (recordType.equals("2")) {
                intent = new Intent(this, OutStoreRecordAct.class);
                intent.putExtra("extra_customer_no", customerNo);
                startActivityForResult(intent, 1);
            } else {
                intent = new Intent(this, StoreRecordAct.class);
                intent.putExtra("extra_customer_no", customerNo);
                startActivityForResult(intent, 1);
            }
        }
    }
}
