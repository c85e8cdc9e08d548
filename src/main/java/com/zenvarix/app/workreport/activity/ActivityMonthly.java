/*
 * Lists monthly work reports page by page on WorkReportBaseActivity, parsing each response into a
 * MonthlyList. Rows are turned into WeeklyItemHolder items by buildItemsFromMonthly before they
 * enter dataList. A first page clears both header slots, binds up to two add icons and replaces
 * the rows; later pages append, and still equal to 1 means more pages remain. Only rows that are
 * not selected and have status 1 give a detail id, and getTitle2 takes the first add icon's title.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.MonthlyList;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;

import app.res5.AppResources;
import app.workreport.adapter.MonthlyListAdapter;

@Route(path = "/report/fill/month")
public class ActivityMonthly extends WorkReportBaseActivity<WeeklyItemHolder> {
    private MonthlyList monthlyList;
    private MonthlyListAdapter adapter;

    /**
     * One icon fills the first slot; two or more fill both slots, and icons after the second are
     * ignored. An empty list binds nothing.
     */
    private void refreshAddIcons()
    {
        if(monthlyList == null || monthlyList.add_icon == null)
        {
            return;
        }

        if(monthlyList.add_icon.size() == 1)
        {
            typeListHead.bindFirstRecord(monthlyList.add_icon.get(0), reportType, false);
        }
        else if(monthlyList.add_icon.size() > 1)
        {
            typeListHead.bindFirstRecord(monthlyList.add_icon.get(0), reportType, false);
            typeListHead.bindSecondRecord(monthlyList.add_icon.get(1), reportType, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; the same value is passed to the adapter and the header
        // bindings.
        reportType = 6;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataLoaded(JSONObject object)
    {
        // Cleared up front on the first page so the icons always match the latest first-page
        // response, including empty ones.
        if(pageNum == 1)
        {
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
        }

        monthlyList = JSON.toJavaObject(object, MonthlyList.class);

        if(monthlyList != null && monthlyList.list != null && monthlyList.list.size() != 0)
        {
            if(pageNum == 1)
            {
                showRightButton();

                // Called after the slots were hidden, so a response with a single icon leaves the
                // second slot empty.
                refreshAddIcons();

                dataList.clear();
                // Rows are converted rather than copied directly, because dataList holds
                // WeeklyItemHolder wrappers.
                dataList.addAll(buildItemsFromMonthly(monthlyList.list));

                if(adapter == null)
                {
                    adapter = new MonthlyListAdapter(this, dataList, reportType);
                    listView.setAdapter(adapter);
                }
                else
                {
                    adapter.notifyDataSetChanged();
                }

                // Only a still value of exactly 1 keeps paging going.
                onLoadFinished(monthlyList.still == 1, true);

            }
            else
            {
                dataList.addAll(buildItemsFromMonthly(monthlyList.list));
                // Depends on the adapter that a first page created.
                adapter.notifyDataSetChanged();
                onLoadFinished(monthlyList.still == 1, true);
            }
        }
        else if(pageNum > 1)
        {
            // An empty later page ends paging and keeps the current rows.
            onLoadFinished(false, false);
        }
        else
        {
            showEmptyState();

            refreshAddIcons();

            listView.setAdapter(null);
            // Dropped so the next non-empty first page builds and attaches a new adapter.
            adapter = null;
            onLoadFinished(false, false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Removes the row dividers.
        listView.setDividerHeight(0);
        titleView.setText(AppResources.StringIds.str_work_monthly);
    }

    @Override
    protected void loadCachedData(String cache) {
        // Cached rows are appended without clearing dataList, and the header is rebuilt only when
        // the cache has rows.
        monthlyList = JSON.parseObject(cache, MonthlyList.class);

        if(monthlyList != null && monthlyList.list != null && monthlyList.list.size() != 0)
        {
            typeListHead.hideFirstRecord();
            typeListHead.hideSecondRecord();
            showRightButton();

            refreshAddIcons();

            dataList.addAll(buildItemsFromMonthly(monthlyList.list));
            adapter = new MonthlyListAdapter(this, dataList, reportType);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected String getDetailId(int index)
    {
        // Selected rows never give an id.
        if(dataList.get(index).selected)
        {
            return null;
        }

        // Only status 1 gives the row's id: a row with status 1 and id "m5" returns "m5", and any
        // other status returns null.
        return dataList.get(index).item.status == 1? dataList.get(index).item.id : null;
    }

    @Override
    protected String getTitle2()
    {
        return monthlyList.add_icon.get(0).title;
    }
}
