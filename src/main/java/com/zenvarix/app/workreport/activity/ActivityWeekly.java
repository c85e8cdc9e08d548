package com.zenvarix.app.workreport.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.MonthlyList;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;

import app.workreport.adapter.MonthlyListAdapter;
import app.res5.StringIds;

@Route(path = "/report/fill/week")
public class ActivityWeekly extends WorkReportBaseActivity<WeeklyItemHolder> {

    private MonthlyList monthlyList;
    private MonthlyListAdapter adapter;

    public static final int INITIAL_STATE = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place for anything the base class
        // does while creating.
        reportType = 5;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        listView.setDividerHeight(0);
        titleView.setText(StringIds.str_work_weekly);
    }

    @Override
    protected final String getTitle2() {
        // Requires monthlyList to be loaded with a non-empty add_icon list, since both are read
        // without checks.
        return monthlyList.add_icon.get(0).title;
    }

    @Override
    protected final void loadCachedData(String data) {
        monthlyList = JSON.parseObject(data, MonthlyList.class);
        if(monthlyList != null && monthlyList.list != null && monthlyList.list.size() != 0){
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
            showRightButton();
            updateAddIcon();
            // Rows are built from the monthly entries rather than added as they are.
            dataList.addAll(buildItemsFromMonthly(monthlyList.list));
            adapter = new MonthlyListAdapter(this, dataList, reportType);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected final void onDataLoaded(JSONObject json) {
        if(pageNum == 1) {
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
        }
        monthlyList = JSON.toJavaObject(json, MonthlyList.class);

        if(monthlyList == null || monthlyList.list == null || monthlyList.list.size() == 0) {
            if(pageNum > 1) {
                onLoadFinished(false, false);
                return;
            }
            showEmptyState();
            // The add icon is still updated on an empty result, so the add entry follows the
            // server response.
            updateAddIcon();
            listView.setAdapter(null);
            adapter = null;
            onLoadFinished(false, false);
            return;
        }

        if(pageNum == 1) {
            showRightButton();
            updateAddIcon();
            dataList.clear();
            dataList.addAll(buildItemsFromMonthly(monthlyList.list));
            if(adapter == null){
                adapter = new MonthlyListAdapter(this, dataList, reportType);
                listView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
            // still == 1 means more pages remain.
            onLoadFinished(monthlyList.still == 1, true);
        }else {
            dataList.addAll(buildItemsFromMonthly(monthlyList.list));
            adapter.notifyDataSetChanged();
            onLoadFinished(monthlyList.still == 1, true);
        }
    }

    private void updateAddIcon(){
        if(monthlyList != null && monthlyList.add_icon != null && monthlyList.add_icon.size() > 0){
            // Uses only the first icon; 5 is the same value as this screen's reportType.
            typeListHead.bindFirstRecord(monthlyList.add_icon.get(0), 5, false);
        }
    }


    // Only items that are not selected and have status 1 open a detail page
    @Override
    protected final String getDetailId(int position) {
        if(dataList.get(position).selected == true)
            return null;
        else if(dataList.get(position).item.status != 1)
            return null;
        else
            return dataList.get(position).item.id;
    }

}
