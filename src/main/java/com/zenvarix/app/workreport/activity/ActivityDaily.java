/*
 * Lists daily work reports page by page on top of WorkReportBaseActivity, parsing each response
 * into a DailyList. A first page clears the header's two record slots, binds the response's first
 * add icon, and replaces the rows; a later page appends, and still equal to 1 means more pages
 * remain. A cached JSON string can fill the list and header before any response arrives. The
 * add-icon title also supplies getTitle2.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.DailyItem;
import com.zenvarix.app.workreport.model.DailyList;

import app.res5.AppResources;
import app.workreport.adapter.DailyListAdapter;

@Route(path = "/report/fill/day")
public class ActivityDaily extends WorkReportBaseActivity<DailyItem> {
    private DailyList dailyList;
    private DailyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class has it during its own setup.
        reportType = 4;
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing when there is no response or no add icon; otherwise binds only the first icon
     * into the header's first slot, with type 4.
     */
    private void refreshAddIcon()
    {
        if(dailyList == null || dailyList.add_icon == null || dailyList.add_icon.size() <= 0)
        {
            return;
        }

        typeListHead.bindFirstRecord(dailyList.add_icon.get(0), 4, false);
    }

    @Override
    protected void onDataLoaded(JSONObject object)
    {
        // The header is cleared before parsing a first page, so icons from a previous response never
        // survive a reload.
        if(pageNum == 1)
        {
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
        }

        dailyList = JSON.toJavaObject(object, DailyList.class);

        // An empty or missing first page shows the empty state, but still binds this response's
        // add icon. An empty later page keeps the rows already shown.
        if(dailyList != null && dailyList.list != null && dailyList.list.size() != 0)
        {
            if(pageNum == 1)
            {
                showRightButton();

                // Runs after the slots were hidden at the top, so only this response's icon stays
                // visible.
                refreshAddIcon();

                dataList.clear();
                dataList.addAll(dailyList.list);

                if (adapter == null) {
                    adapter = new DailyListAdapter(this, dataList);
                    listView.setAdapter(adapter);
                }
                else
                {
                    adapter.notifyDataSetChanged();
                }

                // Only a still value of 1 keeps paging going.
                onLoadFinished(dailyList.still == 1, true);
            }
            else
            {
                dataList.addAll(dailyList.list);

                // Relies on the adapter built for the first page.
                adapter.notifyDataSetChanged();

                onLoadFinished(dailyList.still == 1, true);
            }
        }
        else if(pageNum > 1)
        {
            onLoadFinished(false, false);
        }
        else
        {
            showEmptyState();

            refreshAddIcon();

            listView.setAdapter(null);
            // Dropped so the next non-empty first page creates and attaches a fresh adapter.
            adapter = null;
            onLoadFinished(false, false);
        }
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        titleView.setText(AppResources.StringIds.str_work_daily);
    }

    @Override
    protected void loadCachedData(String cache)
    {
        // Cached rows are appended to whatever dataList holds, and the header is rebuilt only when
        // the cache has rows.
        dailyList = JSON.parseObject(cache, DailyList.class);

        if(dailyList != null && dailyList.list != null && dailyList.list.size() != 0)
        {
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
            showRightButton();

            refreshAddIcon();

            dataList.addAll(dailyList.list);
            adapter = new DailyListAdapter(this, dataList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected String getDetailId(int index)
    {
        return dataList.get(index).id;
    }

    @Override
    protected String getTitle2()
    {
        // Reads the title of the first add icon from the latest parsed list, whether it came from
        // a response or the cache.
        return dailyList.add_icon.get(0).title;
    }
}
