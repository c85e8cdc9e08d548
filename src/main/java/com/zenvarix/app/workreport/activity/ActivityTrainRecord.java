package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.app.workreport.model.VisitList;

import app.workreport.adapter.VisitListAdapter2;
import app.res5.StringIds;

@Route(path = "/workreport/train")
public class ActivityTrainRecord extends WorkReportBaseActivity<VisitItem> {

    private VisitList visitList;
    private VisitListAdapter2 adapter;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ActivityTrainRecord.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place for anything the base class
        // does while creating.
        reportType = 10;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleView.setText("培训记录");
    }

    @Override
    protected final String getTitle2() {
        return getString(StringIds.str_work_train_add);
    }

    @Override
    protected final void loadCachedData(String data) {
        visitList = JSON.parseObject(data, VisitList.class);
        // Cached data is shown only when it holds at least one item; otherwise the list stays
        // untouched until the network load.
        if(visitList != null && visitList.list != null && visitList.list.size() != 0){
            typeListHead.showAddRecord(getString(StringIds.str_work_train_add));
            showRightButton();
            dataList.addAll(visitList.list);
            adapter = new VisitListAdapter2(this, dataList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected final void onDataLoaded(JSONObject json) {
        typeListHead.showAddRecord(getString(StringIds.str_work_train_add));

        visitList = JSON.toJavaObject(json, VisitList.class);

        // An empty first page detaches and drops the adapter, so the next first-page load builds a
        // fresh one. An empty later page keeps the items already shown.
        if(visitList == null || visitList.list == null || visitList.list.size() == 0) {
            if(pageNum == 1){
                showEmptyState();
                listView.setAdapter(null);
                adapter = null;
            }
            onLoadFinished(false, false);
            return;
        }

        // Page 1 replaces the list and later pages append. The adapter wraps dataList itself, so
        // refilling it and notifying is enough.
        if(pageNum == 1){
            showRightButton();
            dataList.clear();
            dataList.addAll(visitList.list);
            if(adapter == null){
                adapter = new VisitListAdapter2(this, dataList);
                listView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }else{
            dataList.addAll(visitList.list);
            adapter.notifyDataSetChanged();
        }

        // still == 1 means more pages remain.
        onLoadFinished(visitList.still == 1, true);
    }

    @Override
    protected final String getDetailId(int position) {
        return dataList.get(position).id;
    }
}
