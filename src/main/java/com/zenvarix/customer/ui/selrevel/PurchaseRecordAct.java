/*
 * Shows paged purchase or scan records, 10 per page, in a RecyclerView inside a BGARefreshLayout
 * on which only load-more is enabled. loadRecords picks the request by region: overseas builds
 * calls ApiClient with the partner code, and other builds post an action form to the store URL.
 * Both routes end in handleRecords, which replaces the list on page 1 and appends to it on later
 * pages. The page field is shared state: load-more increments it before a request, a failure rolls
 * it back, and a successful return from ScanPurchaseAct resets it to 1.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.adapter.SelrevelRecordAdapter;
import com.zenvarix.model.StoreRecordHistory;
import com.zenvarix.model.SelreVelRecords;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import com.zenvarix.network.ApiClient;
import retrofit2.Call;
import app.config.AppConfigUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;

public class PurchaseRecordAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
    BGARefreshLayout.BGARefreshLayoutDelegate {
    private TextView backButton;
    private TextView titleView;
    private TextView addButton;
    private RecyclerView recyclerView;
    private SelrevelRecordAdapter adapter;
    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    /**
     * The page being requested, counted from 1.
     */
    private int page = 1;
    private ArrayList<StoreRecordHistory> historyList = new ArrayList<>();
    /**
     * The last parsed response; it stays null until a request succeeds, and load-more reads it to
     * decide whether more pages exist.
     */
    private SelreVelRecords records;

    /**
     * Read from the launch intent and sent only on the overseas request path, so it may be null.
     */
    @Nullable
    private String partnerCode;

    /**
     * Launches the screen; the extra key must match the one read in onCreate.
     */
    public static void start(Context context, String partnerCode) {
        Intent intent = new Intent(context, PurchaseRecordAct.class);
        intent.putExtra("extra_partner_code", partnerCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        partnerCode = getIntent().getStringExtra("extra_partner_code");
        setContentView(LayoutRes.activity_selrevel_scanlist);

        backButton = findViewById(ResourceIds.tv_left);
        backButton.setOnClickListener(this);
        titleView = findViewById(ResourceIds.tv_middle);
        if (AppConfigUtils.isOverseas()) {
            titleView.setText(StringResources.selrevel_scan_title);
        } else {
            titleView.setText(StringResources.selrevel_scan_title_china);
        }
        addButton = findViewById(ResourceIds.tv_right);
        // The add icon goes in the right-hand drawable slot; 0 in the other slots means no
        // drawable there.
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.btn_nav_add, 0);
        addButton.setOnClickListener(this);
        emptyLayout = findViewById(ResourceIds.lay_no_data);
        recyclerView = findViewById(ResourceIds.recycle_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelrevelRecordAdapter();
        ItemChangeListener listener = new ItemChangeListener(adapter);
        recyclerView.addItemDecoration(listener);
        // Forwards adapter data changes to the same listener used as the item decoration, so the
        // decoration follows list updates.
        adapter.registerAdapterDataObserver(new AdapterChangeObserver(listener));
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(ResourceIds.refreshlay);
        RefreshHeaderHolder normalRefreshViewHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        // Pull-down refresh is off; new data arrives only through load-more or the reload after a
        // scan.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);

        // The first load runs with page still at 1.
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == addButton) {
            if (AppConfigUtils.isOverseas()) {
                Intent intent = new Intent(this, ScanPurchaseAct.class);
                intent.putExtra("extra_partner_code", partnerCode);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(this, ScanPurchaseAct.class);
                startActivityForResult(intent, 1);
            }

        }
    }

    private void loadRecords() {
        Call<BaseResult> call;
        if (AppConfigUtils.isOverseas()) {
            call = ApiClient.getService().getCustomerScanRecord(partnerCode, page, 10);
        } else {
            ApiService service =
                RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            Map<String, String> map = new ReqHashMap<>();
            map.put("action", "getEquipmentList");
            map.put("page", page + "");
            map.put("page_size", "10");
            call = service.post(map);
        }
        // Only the first page passes the loading text resource; later pages pass 0 in its place.
        doNetRequest(call, page == 1 ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                handleRecords(PurchaseRecordAct.this, data);
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onFail(@Nullable String err, @Nullable String errMsg, @Nullable JSONObject value) {
                // Steps back after a failed page so the next load-more asks for it again: if page
                // 3 fails, page drops to 2 and the next load-more sets it back to 3.
                if (page > 1) {
                    page--;
                }
                refreshLayout.endLoadingMore();
            }
        });

    }

    /**
     * Merges one response into the activity's list and switches between the empty view and the
     * list.
     */
    static void handleRecords(PurchaseRecordAct purchaseRecordAct, JSONObject data) {
        if (purchaseRecordAct.isFinishing()) {
            return;
        }
        // A null payload switches to the empty view even when earlier pages are already loaded.
        if (data == null) {
            purchaseRecordAct.emptyLayout.setVisibility(View.VISIBLE);
            purchaseRecordAct.recyclerView.setVisibility(View.GONE);
        } else {
            purchaseRecordAct.records = JSON.toJavaObject(data, SelreVelRecords.class);
            // Page 1 replaces the list, both on first load and on the reload after a scan; later
            // pages append.
            if (purchaseRecordAct.page == 1) {
                purchaseRecordAct.historyList.clear();
            }
            if (purchaseRecordAct.records.list != null) {
                purchaseRecordAct.historyList.addAll(purchaseRecordAct.records.list);
            }
            if (purchaseRecordAct.historyList.size() == 0) {
                purchaseRecordAct.emptyLayout.setVisibility(View.VISIBLE);
                purchaseRecordAct.recyclerView.setVisibility(View.GONE);
            } else {
                purchaseRecordAct.emptyLayout.setVisibility(View.GONE);
                purchaseRecordAct.recyclerView.setVisibility(View.VISIBLE);
                // The whole accumulated list is handed to the adapter on every page.
                purchaseRecordAct.adapter.setHistoryData(purchaseRecordAct.historyList);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Resetting to 1 makes handleRecords clear the old rows before the new first page is
            // added.
            page = 1;
            loadRecords();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No page has loaded yet (e.g. the first request failed): nothing more to load
        if (records == null) {
            return false;
        }
        // The page is advanced only when the last response reports more; loadRecords then reads
        // the new value.
        if (records.hasMore()) {
            page++;
            loadRecords();
        }
        // The same hasMore value is returned to the layout, so the loading-more state starts only
        // when a request was sent.
        return records.hasMore();
    }
}
