/*
 * Lists spread records as report type 1 and is reachable by the route "/workreport/spread".
 * Network pages parsed as SpreadList fill dataList, which SpreadListAdapter shows; a cached JSON
 * string can fill the list the same way. Every network response shows the add-record entry
 * labelled str_work_spread_add, whether or not it has rows.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.workreport.adapter.SpreadListAdapter;
import app.res5.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.SpreadItem;
import com.zenvarix.app.workreport.model.SpreadList;

@Route(path = "/workreport/spread")
public class ActivitySpread extends WorkReportBaseActivity<SpreadItem> {
    private SpreadListAdapter adapter;
    private SpreadList spreadList;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // reportType must be set before super.onCreate so the base class sees type 1 during
        // creation.
        this.reportType = 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onDataLoaded(JSONObject response) {
        this.typeListHead.showAddRecord(getString(StringIds.str_work_spread_add));
        this.spreadList = JSON.toJavaObject(response, SpreadList.class);
        if (this.spreadList != null && this.spreadList.list != null && this.spreadList.list.size() != 0) {
            // Page 1 replaces the rows and reuses the adapter if there is one; later pages append
            // and only notify.
            if (this.pageNum == 1) {
                showRightButton();
                this.dataList.clear();
                this.dataList.addAll(this.spreadList.list);
                if (this.adapter == null) {
                    this.adapter = new SpreadListAdapter(this, this.dataList);
                    this.listView.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
                onLoadFinished(this.spreadList.still == 1, true);
                return;
            }
            // Appending uses the adapter created by an earlier first-page or cached load.
            this.dataList.addAll(this.spreadList.list);
            this.adapter.notifyDataSetChanged();
            onLoadFinished(this.spreadList.still == 1, true);
            return;
        }
        // An empty or unparsable first page drops the adapter, so the next page-1 load creates a new
        // one. An empty later page keeps the rows already shown.
        if (this.pageNum > 1) {
            onLoadFinished(false, false);
            return;
        }
        showEmptyState();
        this.listView.setAdapter(null);
        this.adapter = null;
        onLoadFinished(false, false);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.titleView.setText(StringIds.str_work_spread);
    }

    @Override
    protected final void loadCachedData(String result) {
        // Cached rows are appended without clearing and always get a new adapter. An empty cache
        // changes nothing.
        this.spreadList = JSON.parseObject(result, SpreadList.class);
        if (this.spreadList != null && this.spreadList.list != null && this.spreadList.list.size() != 0) {
            this.typeListHead.showAddRecord(getString(StringIds.str_work_spread_add));
            showRightButton();
            this.dataList.addAll(this.spreadList.list);
            this.adapter = new SpreadListAdapter(this, this.dataList);
            this.listView.setAdapter(this.adapter);
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivitySpread.class));
    }

    @Override
    protected final String getDetailId(int position) {
        // Any row's own id is returned with no filtering, so every row click asks the base class
        // to open that id.
        return this.dataList.get(position).id;
    }

    @Override
    protected final String getTitle2() {
        return getString(StringIds.str_work_spread_add);
    }
}
