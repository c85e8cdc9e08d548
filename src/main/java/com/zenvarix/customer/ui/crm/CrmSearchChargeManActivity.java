/*
 * Looks up charge men by a search string and returns the picked one to the caller. Each onSearch
 * shows a loading dialog and sends the query to searchChargeMan, with ChargeManCallBack taking the
 * reply; the static methods getChargeManList, showListView and showEmptyView give outside code the
 * live result list and the two view states. entities is shared with the adapter, and
 * selectChargeMan reads it by the clicked position.
 */
package com.zenvarix.customer.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import app.base.BaseSearchBarActivity;
import res.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;
import app.customer.select.ChargeManAdapter;

import java.util.ArrayList;
import camera.control.ViewCallbackHandler;

/**
 * Search screen for charge men. A tap on an available result returns it to the caller under
 * "extra_charge_man_selected" with RESULT_OK.
 */
public class CrmSearchChargeManActivity extends BaseSearchBarActivity {
    private RecyclerView recyclerView;
    private TextView emptyView;

    String chargeName;
    /**
     * Backs the adapter, so a clicked position indexes straight into this list; it must stay in
     * step with what the adapter shows.
     */
    ArrayList entities = new ArrayList();
    ChargeManAdapter adapter;

    @Override
    public final int getLayoutId() {
        return LayoutRes.activity_crm_search_charge_man;
    }

    @Override
    public final int getSearchBarId() {
        return ResourceIds.search_bar_charge;
    }

    /**
     * Handled as a back press; no result is set here, unlike selectChargeMan.
     */
    @Override
    public final void cancel() {
        onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.chargeName = getIntent().getStringExtra("extra_charge_name");
        this.recyclerView = findViewById(ResourceIds.recycler_view);
        this.emptyView = findViewById(ResourceIds.tv_empty_tip);
        this.searchBar.setSearchHint(getString(StringResources.customer_name_or_username));
        this.adapter = new ChargeManAdapter(this.entities);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ViewCallbackHandler(CrmSearchChargeManActivity.this, 10));
    }

    @Override
    public final void onSearch(String str) {
        showMessageDialog(StringResources.loading, false);
        // Each search sends the query string exactly as passed in; there is no check for an empty
        // query here.
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).searchChargeMan(str).enqueue(new ChargeManCallBack(CrmSearchChargeManActivity.this));
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it reach the adapter's
     * data.
     */
    static ArrayList getChargeManList(CrmSearchChargeManActivity crmSearchChargeManActivity) {
        return crmSearchChargeManActivity.entities;
    }

    static void showListView(CrmSearchChargeManActivity crmSearchChargeManActivity) {
        // The list and the empty tip are never shown together.
        crmSearchChargeManActivity.recyclerView.setVisibility(View.VISIBLE);
        crmSearchChargeManActivity.emptyView.setVisibility(View.GONE);
    }

    /**
     * Mirror of showListView for a search with no results.
     */
    static void showEmptyView(CrmSearchChargeManActivity crmSearchChargeManActivity) {
        crmSearchChargeManActivity.recyclerView.setVisibility(View.GONE);
        crmSearchChargeManActivity.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * i must be a valid index into entities; an unavailable charge man is ignored and the screen
     * stays open.
     */
    public static void selectChargeMan(CrmSearchChargeManActivity crmSearchChargeManActivity, int i) {
        ChargeManEntity chargeManEntity = (ChargeManEntity) crmSearchChargeManActivity.entities.get(i);
        if (chargeManEntity.isAvailable) {
            Intent intent = new Intent();
            intent.putExtra("extra_charge_man_selected", chargeManEntity);
            crmSearchChargeManActivity.setResult(Activity.RESULT_OK, intent);
            crmSearchChargeManActivity.finish();
        }
    }
}
