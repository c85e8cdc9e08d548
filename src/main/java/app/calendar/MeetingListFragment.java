/*
 * Paged pull-to-refresh list of meetings. setType picks the pending (1) or history (2) endpoint
 * and must be called before the view is created, because onCreateView loads straight away.
 * pageIndex is shared by the refresh listener and the request callbacks. Pull-down resets it to 1,
 * pull-up advances it, and a failure rolls it back. parseList merges each page into items and
 * shows an empty footer when nothing is left. Tapping a row opens the meeting detail screen using
 * its meetingNo.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.zenvarix.app.workreport.model.VisitItemModel;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;
import com.gyf.immersionbar.ImmersionBar;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionFragment;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.common.NumberFormatUtil;
import app.util.DateFormats;
import app.workreport.adapter.VisitAppointAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeetingListFragment extends ImmersionFragment {
    private PullToRefreshListView refreshView;

    private ListView listView;

    private VisitAppointAdapter adapter;

    /**
     * Placeholder footer that is attached only while items is empty.
     */
    private View emptyFooter;

    private final ArrayList<VisitItemModel> items = new ArrayList<>();

    /**
     * 1 selects the pending list and 2 selects the history list. Any other value passes a null
     * request to doNetRequest.
     */
    private int meetingType;

    /**
     * Page to fetch next. It starts at 1 and is multiplied by PAGE_SIZE in parseList to decide
     * whether more rows remain.
     */
    private int pageIndex = 1;

    private static final int PAGE_SIZE = 10;

    @Override
    protected void initImmersionBar() {
        int color = ColorResourceIds.C11;
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), color, color, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_visit_list,container,false);
        refreshView = view.findViewById(ViewIds.pull_view);
        listView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(refreshListener);
        refreshView.setScrollLoadEnabled(true);
        adapter = new VisitAppointAdapter(getActivity(),items);
        listView.setAdapter(adapter);

        // The position is checked against items in openMeeting, so taps on footer rows are
        // ignored.
        listView.setOnItemClickListener((parent, view1, position, id) -> openMeeting(MeetingListFragment.this,position));
        emptyFooter = LayoutInflater.from(getActivity()).inflate(LayoutRes.visit_log_no_data, null);
        pageIndex = 1;
        // The first page is requested here, so meetingType has to be set already.
        loadPage();
        refreshView.setLastUpdatedLabel(DateFormats.currentDateTime());
        refreshView.doPullRefreshing(500L);
        return view;
    }

    /**
     * Passing false shows the no-more-data label. Passing true only ends the refresh and updates
     * the time label.
     */
    private void updateRefreshState(boolean refreshSuccess) {
        refreshView.onPullDownRefreshComplete();
        refreshView.reset();
        if (!refreshSuccess) {
            refreshView.setNoMoreData(StringIds.pull_to_refresh_no_more_data);
        }
        refreshView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    private void loadPage() {
        doNetRequest(meetingType == 1 ? ApiClient.getService().queryMeetingPendingList(pageIndex,PAGE_SIZE)
                : meetingType == 2 ? ApiClient.getService().queryMeetingHistoryList(pageIndex,PAGE_SIZE) : null,
                new OblatixCallBack.IRequestResponse<JSONObject>(){
            @Override
            public void onFail(String code, String desc, JSONObject data) {
                // The page is stepped back so the next pull-up asks for the same page again. Page
                // 1 is left unchanged.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                updateRefreshState(false);
                // Set after updateRefreshState(false), so the network message replaces the
                // no-more-data text.
                refreshView.setNoMoreData(StringIds.str_net_unknown);
            }

            @Override
            public void onSuccess(JSONObject data) {
                // Responses that arrive after the fragment is detached, or while its activity is
                // finishing, are dropped.
                if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                    updateRefreshState(true);
                    if(data!=null) {
                        parseList(MeetingListFragment.this,data);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the response has no list array. The response's total decides whether
     * pull-up stays open.
     */
    static void parseList(final MeetingListFragment fragment, JSONObject data) {
        JSONArray jsonArray = data.getJSONArray("list");
        if(jsonArray!=null) {
            List<VisitItemModel> list = JSON.parseArray(jsonArray.toJSONString(),VisitItemModel.class);
            int total = data.getIntValue("total");
            // total 25 on page 2 gives 25 > 20, so more pages remain. On page 3 it gives 25 > 30,
            // which is false, so no-more-data is shown. A total of 0 counts as more.
            boolean refreshSuccess = total == 0 || total > fragment.pageIndex * PAGE_SIZE;
            fragment.updateRefreshState(refreshSuccess);
            if(fragment.pageIndex == 1) {
                fragment.items.clear();
            }
            fragment.items.addAll(list);
            // The empty footer is added only when exactly one footer is present, and removed once
            // rows arrive. This keeps it from being added twice.
            if (fragment.items.size() == 0 && fragment.listView.getFooterViewsCount() == 1) {
                fragment.listView.addFooterView(fragment.emptyFooter);
            } else if (fragment.items.size() > 0 && fragment.listView.getFooterViewsCount() > 0) {
                fragment.listView.removeFooterView(fragment.emptyFooter);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions outside items are skipped. The fragment must still be attached, because the
     * activity is used to start the detail screen.
     */
    public static void openMeeting(final MeetingListFragment fragment, int position) {
        if(position<fragment.items.size()) {
            VisitItemModel model = fragment.items.get(position);
            Context activity = fragment.getActivity();
            Intent intent = new Intent(activity, VisitDetailActivity.class);
            intent.putExtra("meetingNo", model.meetingNo);
            activity.startActivity(intent);
        }
    }

    private final PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onPullDownToRefresh() {
            // A pull-down always restarts from page 1, and parseList then clears the old rows.
            pageIndex = 1;
            loadPage();
        }

        @Override
        public void onPullUpToRefresh() {
            // pageIndex moves forward before the request and is moved back if the request
            // fails.
            pageIndex++;
            loadPage();
        }
    };

    public void setType(int type) {
        this.meetingType = type;
    }

}
