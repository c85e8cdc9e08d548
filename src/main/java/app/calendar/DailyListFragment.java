/*
 * Shows a paged list of daily reports inside the shared work report list screen. Responses reach
 * parseResponse, which fills the inherited dataList. The first page replaces the list and later
 * pages append to it. The adapter is built the first time page 1 returns items. Opening an unread
 * row marks it read locally.
 */
package app.calendar;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.model.DailyItem;
import com.zenvarix.app.workreport.model.DailyListModel;

import app.workreport.adapter.DailyAdapter;

public class DailyListFragment extends WorkReportListFragment<DailyItem> {

    private DailyAdapter adapter;

    /**
     * Returns true only the first time an unread row is opened, after setting is_read to 1 and
     * redrawing. A row that is already read returns false.
     */
    @Override
    protected boolean isItemClickable(int position) {
        if (dataList.get(position).is_read == 0) {
            dataList.get(position).is_read = 1;
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    protected String getItemKey(int position) {
        return dataList.get(position).id;
    }

    @Override
    protected void parseResponse(JSONObject data) {
        // A null model, a null list or an empty list all go to finishEmptyPage. No rows are
        // changed in that case.
        DailyListModel listModel = com.alibaba.fastjson.JSON.toJavaObject(data, DailyListModel.class);
        if (listModel != null && listModel.list != null && !listModel.list.isEmpty()) {
            noDataText.setVisibility(View.GONE);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(listModel.list);
                if (adapter == null) {
                    adapter = new DailyAdapter(getActivity(), dataList, fromType);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // still == 1 is passed as the first flag, so the base class learns whether another
                // page can be loaded.
                finishRefresh(listModel.still == 1, true);
            } else {
                // A later page relies on page 1 having already created the adapter.
                dataList.addAll(listModel.list);
                adapter.notifyDataSetChanged();
                finishRefresh(listModel.still == 1, true);
            }
        } else {
            finishEmptyPage(adapter);
        }
    }

    /**
     * Left empty because the adapter is created lazily in parseResponse.
     */
    @Override
    protected void setupListView() {

    }

    @Override
    protected int getListType() {
        return 4;
    }
}
