/*
 * Searches stock items for the year passed in the "extra_year" intent extra and lists the results
 * under a header that shows the year. onSearch sends the shop code, the year, the query and the
 * partner code; a non-empty result replaces stockItems and refreshes the adapter, while an empty
 * one clears the list and shows the no-result text. Tapping a row opens the material detail screen
 * with the year and that item's sku number.
 */
package com.zenvarix.customer.ui.selrevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseSearchBarActivity;
import res.R;
import app.common.CollectionUtil;
import retrofit2.Call;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.adapter.SelrevelSelvoliaListAdapter;
import com.zenvarix.customer.bean.SelvoliaSearchData;
import com.zenvarix.customer.bean.StockMaterialItem;

import java.util.ArrayList;

public class SearchSelvoliaAct extends BaseSearchBarActivity {
    /**
     * The adapter shares this list, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<StockMaterialItem> stockItems = new ArrayList<>();
    private TextView noResultText, hintText;
    private SelrevelSelvoliaListAdapter resultAdapter;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noResultText = findViewById(R.id.tv_no_result);
        resultAdapter = new SelrevelSelvoliaListAdapter(stockItems);
        // The header is inflated without a parent, and its hint stays hidden until a search
        // returns results.
        View head = LayoutInflater.from(this).inflate(R.layout.selvolia_search_head, null);
        hintText = head.findViewById(R.id.tv_search_hint);
        hintText.setVisibility(View.GONE);
        hintText.setText(getString(R.string.selvolia_search_result,getIntent().getStringExtra("extra_year")));
        resultAdapter.addHeaderView(head);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelvoliaMaterialDetailAct.start(SearchSelvoliaAct.this, getIntent().getStringExtra("extra_year"), stockItems.get(position).skuNo, "");
            }
        });
        RecyclerView bestSellView = findViewById(R.id.recycle_selvolia_search);
        bestSellView.setAdapter(resultAdapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_stock;
    }

    @Override
    public final int getSearchBarId() {
        return R.id.searchbar_stock;
    }


    @Override
    public final void onSearch(String str) {
        BaseJavaService baseJavaService = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
        Call<BaseResult> call = baseJavaService.searchSelvolia(SessionManager.getInstance().getShopCode(),getIntent().getStringExtra("extra_year"),str,SessionManager.getInstance().getInitInfo().partnerCode);
        doNetRequest(call, R.string.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Responses that arrive after the screen is finishing, or that carry no data, are
                // ignored, so no views are touched.
                if (!isFinishing() && data != null) {
                    SelvoliaSearchData searchData = JSON.toJavaObject(data, SelvoliaSearchData.class);
                    if (CollectionUtil.isEmpty(searchData.searchData)) {
                        // Clearing first keeps results from an earlier search from staying on
                        // screen under the no-result text.
                        stockItems.clear();
                        resultAdapter.notifyDataSetChanged();
                        showEmptyState(SearchSelvoliaAct.this);
                    } else {
                        stockItems.clear();
                        stockItems.addAll(searchData.searchData);
                        // On results, the year hint is shown and the no-result text hidden.
                        hintText.setVisibility(View.VISIBLE);
                        resultAdapter.notifyDataSetChanged();
                        noResultText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String errcode, String errmsg, JSONObject body) {

            }
        });
    }

    /**
     * Hides the hint and shows the no-result text, the reverse of the success branch.
     */
    static void showEmptyState(SearchSelvoliaAct context) {
        context.hintText.setVisibility(View.GONE);
        context.noResultText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void cancel() {
        finish();
    }
}
