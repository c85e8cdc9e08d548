/*
 * Lists conference work reports page by page, using the list, header, page number and data list it
 * shares with WorkReportBaseActivity. Each network response is parsed into a SpreadList. A first
 * page replaces the rows and a later page appends to them, and the response's still flag equal to
 * 1 is passed on as more pages remaining. A cached JSON string can fill the list before any
 * response arrives, and list indexes map to record ids for detail screens.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.SpreadItem;
import com.zenvarix.app.workreport.model.SpreadList;

import app.res5.AppResources;
import app.workreport.adapter.SpreadListAdapter;

public class ActivityConference extends WorkReportBaseActivity<SpreadItem> {
    private SpreadList spreadList;
    private SpreadListAdapter adapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityConference.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // sets itself up.
        reportType = 3;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataLoaded(JSONObject object)
    {

        // The add-record entry is shown for every response, including empty ones.
        typeListHead.showAddRecord(getString(AppResources.StringIds.str_work_conf_add));

        spreadList = JSON.toJavaObject(object, SpreadList.class);

        // A missing or empty first page goes to the last branch: empty state, adapter detached.
        if(spreadList != null && spreadList.list != null && spreadList.list.size() != 0)
        {
            // A first page replaces the rows, so a reload never duplicates earlier entries.
            if(pageNum == 1)
            {
                showRightButton();

                dataList.clear();
                dataList.addAll(spreadList.list);

                // The adapter is reused when present, because it already holds dataList; only a
                // change notification is needed.
                if(adapter == null)
                {
                    adapter = new SpreadListAdapter(this, dataList);
                    listView.setAdapter(adapter);
                }
                else
                {
                    adapter.notifyDataSetChanged();
                }

                // The still flag must equal exactly 1 for more pages to count as remaining; any
                // other value ends paging.
                onLoadFinished(spreadList.still == 1, true);
            }
            else
            {
                // Later pages append and rely on the adapter that an earlier first page created.
                dataList.addAll(spreadList.list);
                adapter.notifyDataSetChanged();
                onLoadFinished(spreadList.still == 1, true);
            }
        }
        else if(pageNum > 1)
        {
            // An empty later page stops paging but keeps the rows already shown.
            onLoadFinished(false, false);
        }
        else
        {
            showEmptyState();
            listView.setAdapter(null);
            // Clearing the field makes the next non-empty first page build a new adapter and
            // attach it again.
            adapter = null;
            onLoadFinished(false, false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleView.setText(AppResources.StringIds.str_work_conference);
    }

    @Override
    protected void loadCachedData(String cache) {
        // Cached rows are appended without clearing dataList, and a new adapter is always
        // attached.
        spreadList = JSON.parseObject(cache, SpreadList.class);

        if(spreadList != null && spreadList.list != null && spreadList.list.size() != 0)
        {
            typeListHead.showAddRecord(getString(AppResources.StringIds.str_work_conf_add));
            showRightButton();

            dataList.addAll(spreadList.list);

            adapter = new SpreadListAdapter(this, dataList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected String getDetailId(int index)
    {
        // The index counts rows in dataList, the same list the adapter shows.
        return dataList.get(index).id;
    }

    @Override
    protected String getTitle2()
    {
        return getString(AppResources.StringIds.str_work_conf_add);
    }
}
