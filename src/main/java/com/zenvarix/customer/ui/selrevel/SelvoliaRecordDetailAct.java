/*
 * Shows one lot's detail: a header with the date, source type and counts, then the lot's SKU rows,
 * paged through the pageIndex and pageSize fields of BaseRefreshActivity. loadData requests the
 * batch detail for the lot code extra. A successful first page clears the rows and binds and shows
 * the header, and every successful page appends its SKU models. The count returned with each
 * response drives hasMoreData.
 */
package com.zenvarix.customer.ui.selrevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRefreshActivity;
import app.clicklistener.ActivityClickListener;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.adapter.SelrevelSelvoliaListAdapter;
import com.zenvarix.customer.bean.LotDetailData;
import com.zenvarix.customer.bean.StockMaterialItem;
import com.zenvarix.customer.widget.SelreVelStockRecordHeaderView;

import java.util.ArrayList;

public class SelvoliaRecordDetailAct extends BaseRefreshActivity {

    private RecyclerView recyclerView;

    private SelreVelStockRecordHeaderView headerView;

    private SelrevelSelvoliaListAdapter adapter;

    /**
     * The server's total row count from the latest successful response; it stays 0 until one
     * arrives.
     */
    private int totalCount;
    private View headerContainer;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Handed to the adapter by reference, so clearing or appending here and then calling
     * notifyDataSetChanged updates the screen.
     */
    ArrayList<StockMaterialItem> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_selvolia_recorddetail;
    }

    @Override
    protected int getRefreshLayoutId() {
        return ResourceIds.bga_refresh_layout;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvLeft = findViewById(ResourceIds.tv_left);
        tvLeft.setOnClickListener(new ActivityClickListener(this, 25));
        recyclerView = findViewById(ResourceIds.recycle_record_detail);
        refreshLayout.beginRefreshing();

        adapter = new SelrevelSelvoliaListAdapter(records);
        headerContainer =
            LayoutInflater.from(SelvoliaRecordDetailAct.this).inflate(LayoutRes.stock_record_batch_listheader, null);
        // Kept hidden until the first page returns header data.
        headerContainer.setVisibility(View.GONE);
        headerView = headerContainer.findViewById(ResourceIds.record_headerview);
        headerView.clearDrawables();
        adapter.addHeaderView(headerContainer);

        adapter.setOnItemClickListener(new StockItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        BaseJavaService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);

        this.doNetRequest(service.getBatchDetail(
            SessionManager.getInstance().getShopCode(),
            getIntent().getStringExtra("extra_lotcode"),
            pageIndex, pageSize
        ), new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A null payload or a finishing activity stops only the refresh indicators and
                // changes nothing else.
                if (object != null && !SelvoliaRecordDetailAct.this.isFinishing()) {
                    // Pull-down refresh is turned off after the first successful response, so only
                    // load-more remains.
                    refreshLayout.setPullDownRefreshEnable(false);
                    LotDetailData data = JSON.toJavaObject(object, LotDetailData.class);
                    // Set before the dataModel check, so a response without dataModel still
                    // updates the total.
                    totalCount = data.count;
                    if (data.dataModel != null) {
                        // Only page 1 resets the rows and rebinds the header; later pages keep the
                        // header from page 1.
                        if (pageIndex == 1) {
                            records.clear();
                            headerContainer.setVisibility(View.VISIBLE);
                            headerView.bindHeader(data.dataModel.date, data.dataModel.sourceType,
                                data.dataModel.numModel);
                        }
                        records.addAll(data.dataModel.skuModels);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            // A failed page leaves records, the header and totalCount as they were, and steps
            // pageIndex back so the next load-more asks for that page again.
            @Override
            public void onFail(String err, String errMsg, JSONObject value) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    protected boolean hasMoreData() {
        // Example: with pageSize 20 and totalCount 45, page 2 gives 40 < 45, so more is loaded;
        // page 3 gives 60 ≥ 45, so loading stops.
        return pageIndex * pageSize < totalCount;
    }

}
