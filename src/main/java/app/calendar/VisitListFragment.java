/*
 * Paged list of visit records in the shared work report list flow, with a map header. The fragment
 * is registered with EventBus from attach to detach. A SearchKeywordEvent whose keyword equals an
 * item id marks that row read. Tapping the header requests map points for userName and hands them
 * to VisitMapCallback. setupListView creates the adapter early, so parseResponse usually only
 * refreshes it.
 */
package app.calendar;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.event.SearchKeywordEvent;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.app.workreport.model.VisitListModel;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;

import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.workreport.adapter.VisitAdapter;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitListFragment extends WorkReportListFragment<VisitItem> {
    public static final int VISIT_TYPE = 0;
    private VisitAdapter adapter;

    /**
     * Returns true only when an unread visit is opened, after marking it read and redrawing.
     */
    @Override
    protected boolean isItemClickable(int position) {
        if(dataList.get(position).is_read==0) {
            dataList.get(position).is_read = 1;
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach, so events arrive only while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchKeywordEvent event) {
        // The keyword is compared with item ids, and only the first match is marked. The list is
        // redrawn only when something changed.
        boolean hasChange = false;
        for (VisitItem item : dataList) {
            if (item.id.equals(event.keyword)) {
                item.is_read = 1;
                hasChange = true;
                break;
            }
        }
        if (hasChange) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected String getItemKey(int position) {
        return dataList.get(position).id;
    }

    /**
     * Page 1 replaces the list and later pages append. still == 1 tells finishRefresh that more
     * pages exist. An empty response on a later page only ends the loading state.
     */
    @Override
    protected void parseResponse(JSONObject data) {
        VisitListModel listModel = com.alibaba.fastjson.JSON.toJavaObject(data, VisitListModel.class);
        // Because setupListView already created the adapter, page 1 normally goes to the notify
        // branch.
        if(listModel!=null&&listModel.list!=null&&!listModel.list.isEmpty()) {
            noDataText.setVisibility(View.GONE);
            if(page==1) {
                dataList.clear();
                dataList.addAll(listModel.list);
                if (adapter == null) {
                    adapter = new VisitAdapter(getActivity(), dataList, fromType);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                finishRefresh(listModel.still == 1, true);
            } else {
                dataList.addAll(listModel.list);
                adapter.notifyDataSetChanged();
                finishRefresh(listModel.still == 1, true);
            }
        } else {
            finishEmptyPage(adapter);
        }
    }

    @Override
    protected void setupListView() {
        // The header is inflated without a parent and added above the rows. Every list position is
        // therefore shifted by one.
        View headerView = View.inflate(getActivity(), LayoutRes.visit_header_view, null);
        RelativeLayout layVisitMap = headerView.findViewById(ViewIds.lay_map_visit);
        layVisitMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> reqHashMap = new ReqHashMap<>();
                reqHashMap.put("user_name", userName);
                // station_sign is 1 when the list belongs to the signed-in user and 2 for anyone
                // else.
                if (userName.equals(SessionManager.getInstance().getUsername())) {
                    reqHashMap.put("station_sign", "1");
                } else {
                    reqHashMap.put("station_sign", "2");
                }
                // The point request uses the host returned by getAbroadUrl instead of the default
                // service.
                doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class).getAreaPod(reqHashMap), StringIds.loading,
                        new VisitMapCallback(VisitListFragment.this));
            }
        });
        listView.addHeaderView(headerView);
        // A new dataList is created only if no adapter exists yet. This keeps the adapter and
        // dataList pointing at the same list.
        if (adapter == null) {
            dataList = new ArrayList<>();
            adapter = new VisitAdapter(getActivity(), dataList, fromType);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected int getListType() {
        return 2;
    }
}
