/*
 * Lists monthly reports for the work report list screen using the shared paging flow. Each
 * response is flattened by flattenMonthly into WeeklyItemHolder rows. The adapter is created with
 * mode 6 on the first non-empty page 1. Later pages are appended to dataList.
 */
package app.calendar;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.MonthlyListModel;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;

import app.workreport.adapter.MonthlyReportAdapter;

public class MonthlyListFragment extends WorkReportListFragment<WeeklyItemHolder> {
    private MonthlyReportAdapter adapter;

    /**
     * Returns null for a selected holder or an item whose status is not 1. Otherwise it returns
     * the item's id.
     */
    @Override
    protected String getItemKey(int position) {
        if (dataList.get(position).selected) {
            return null;
        }
        if (dataList.get(position).item.status != 1) {
            return null;
        }
        return dataList.get(position).item.id;
    }

    /**
     * Reads and sets is_read on the wrapped item rather than on the holder. It returns true only
     * on the first open of an unread item.
     */
    @Override
    protected boolean isItemClickable(int position) {
        if (dataList.get(position).item.is_read == 0) {
            dataList.get(position).item.is_read = 1;
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    protected void parseResponse(JSONObject data) {
        MonthlyListModel listModel = com.alibaba.fastjson.JSON.toJavaObject(data, MonthlyListModel.class);
        // A null or empty list skips both flattening and adapter creation, and only calls
        // finishEmptyPage.
        if (listModel != null && listModel.list != null && !listModel.list.isEmpty()) {
            noDataText.setVisibility(View.GONE);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(flattenMonthly(listModel.list));
                if (adapter == null) {
                    adapter = new MonthlyReportAdapter(getActivity(), dataList, 6, fromType);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                finishRefresh(listModel.still == 1, true);
            } else {
                // New holders are flattened and appended. This depends on the adapter that page 1
                // created.
                dataList.addAll(flattenMonthly(listModel.list));
                adapter.notifyDataSetChanged();
                finishRefresh(listModel.still == 1, true);
            }
        } else {
            finishEmptyPage(adapter);
        }
    }

    /**
     * Left empty because the adapter is created in parseResponse.
     */
    @Override
    protected void setupListView() {

    }

    @Override
    protected int getListType() {
        return 6;
    }
}
