/*
 * Lets the user pick a first shop (partner) from a server list, filtered as they type. start opens
 * it for a result with request code 18, passing the apply number and any shop already chosen.
 * onCreate requests the partner list for that apply number. onSearch filters allShops into
 * filteredShops, the list the adapter was built on, so the list is refilled in place rather than
 * replaced.
 */
package com.zenvarix.customer.ui.contracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import api.ApiServiceManager;
import app.util.InputUtils;

import com.zenvarix.customer.adapter.SelectFirstShopAdapter;
import com.zenvarix.customer.bean.FirstShopInfo;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;

public class SelectFirstShopActivity extends BaseActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {
    protected RecyclerView recyclerView;
    private TextView emptyTip;
    /**
     * Full list that onSearch filters from. filteredShops is what is on screen.
     */
    ArrayList<FirstShopInfo> allShops;
    ArrayList<FirstShopInfo> filteredShops = new ArrayList<>();
    SelectFirstShopAdapter adapter;
    private SearchBarWithNoSearchBtn searchBar;

    public static void start(Activity activity, String applyNo, FirstShopInfo selectedShop) {
        Intent intent = new Intent(activity, SelectFirstShopActivity.class);
        intent.putExtra("extra_applyno", applyNo);
        intent.putExtra("extra_select_data", selectedShop);
        activity.startActivityForResult(intent, 18);
    }

    @Override
    public void onSearch(final String text) {
        // Cleared and refilled rather than swapped, because the adapter holds this exact list.
        filteredShops.clear();
        if (!TextUtils.isEmpty(text)) {
            for (FirstShopInfo shop : allShops) {
                // The match is a case-insensitive substring of the partner name, so "ab" matches
                // "XAB Store".
                if (shop.partnerName.toLowerCase().contains(text.toLowerCase())) {
                    filteredShops.add(shop);
                }
            }
        } else {
            // Empty text shows every shop.
            filteredShops.addAll(allShops);
        }
        if (filteredShops.isEmpty()) {
            showEmpty();
        } else {
            showList();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_firstshop);
        searchBar = findViewById(ResourceIds.searchbar_crm);
        recyclerView = findViewById(ResourceIds.recycler_view);
        emptyTip = findViewById(ResourceIds.tv_empty_tip);
        getLifecycle().addObserver(searchBar);
        emptyTip.setVisibility(View.GONE);
        InputFilter[] filters = new InputFilter[2];
        filters[0] = InputUtils.createAlphanumericFilter();
        // Search input is limited to 32 characters, on top of the InputUtils filter.
        filters[1] = new InputFilter.LengthFilter(32);
        searchBar.setSearchFilters(filters);
        searchBar.setDoSearchListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The previously chosen shop from start is given to the adapter.
        adapter = new SelectFirstShopAdapter(filteredShops, getIntent().getParcelableExtra("extra_select_data"));
        adapter.setOnItemClickListener(new FirstShopItemClickListener(this));
        recyclerView.setAdapter(adapter);
        doNetRequest(ApiServiceManager.getInstance().getStorePieApiService().getPartnerList(getIntent().getStringExtra("extra_applyno")),
                StringResources.loading, new FirstShopListCallback(this));
    }

    /**
     * showList and showEmpty toggle the list and the empty tip as a pair, so exactly one of them
     * is visible.
     */
    protected void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyTip.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        onBackPressed();
    }
}
