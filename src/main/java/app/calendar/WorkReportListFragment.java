/*
 * Base for paged lists of work records shown in a pull-to-refresh ListView. Pulling down resets
 * page to 1 and pulling up moves to the next page, and both call requestWorkList, which sends the
 * page number, the page size of 10, the subclass's list type and the user name. Subclasses parse
 * each response, own the adapter, and end a load with finishRefresh or finishEmptyPage.
 * onActivityCreated starts the first load in code, and row taps go to WorkItemClickListener.
 */
package app.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.model.MonthlyItem;
import com.zenvarix.app.workreport.model.WeeklyItem;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import app.base.BaseNetFragment;
import app.common.StringUtils;
import app.res5.AppResources;
import app.res5.StringIds;
import app.util.DateFormats;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkReportListFragment<T> extends BaseNetFragment {
    protected PullToRefreshListView pullListView;
    protected ListView listView;
    protected TextView noDataText;

    /**
     * One-based page number for the next request; the refresh listener resets or advances it
     * before each call.
     */
    protected int page = 1;
    /**
     * Defaults to 17 unless the arguments supply "extra_work_from_type".
     */
    protected int fromType = 17;
    /**
     * Compared with the signed-in user's name to set station_sign, so it must not be null when a
     * request is built.
     */
    protected String userName = "";
    protected ArrayList<T> dataList = new ArrayList();
    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public final void onPullDownToRefresh() {
            // A pull-down always reloads from the first page.
            page = 1;
            WorkReportListFragment.requestWorkList(WorkReportListFragment.this);
        }

        @Override
        public final void onPullUpToRefresh() {
            // The page is advanced before the request, so the request asks for the next page.
            ++page;
            WorkReportListFragment.requestWorkList(WorkReportListFragment.this);
        }
    };

    static void requestWorkList(WorkReportListFragment fragment) {
        ListRequestCallback response = new ListRequestCallback(fragment);
        WorkReportNetService mService = RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class);
        ReqHashMap<String, String> map = new ReqHashMap<>();
        map.put("page_size", "10");
        map.put("page", StringUtils.newBuilder("").append(fragment.page).toString());
        map.put("type", "" + fragment.getListType());
        map.put("user_name", fragment.userName);
        // station_sign is "1" when the list belongs to the signed-in user and "2" for anyone else.
        if (fragment.userName.equals(SessionManager.getInstance().getUsername())) {
            map.put("station_sign", "1");
        } else {
            map.put("station_sign", "2");
        }
        fragment.doNetRequest(mService.getWorkRecode(map), response);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With arguments present, a missing "extra_work_user_name" leaves userName null.
            this.fromType = getArguments().getInt("extra_work_from_type");
            this.userName = getArguments().getString("extra_work_user_name");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.LayoutRes.fragment_work_report, container, false);
        this.noDataText = root.findViewById(AppResources.ViewIds.tv_no_data);
        this.pullListView = root.findViewById(AppResources.ViewIds.pull_list_view);
        this.listView = this.pullListView.getRefreshableView();
        // Adds a 10 dp top padding; setClipToPadding(false) lets the rows scroll through that
        // padding.
        this.listView.setPadding(0, DensityUtil.dp2px(getActivity(), 10f), 0, 0);
        listView.setClipToPadding(false);
        this.pullListView.setOnRefreshListener(refreshListener);
        // Pulling up to load is off; setScrollLoadEnabled(true) loads the next page by scrolling
        // to the end instead.
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        // The subclass sets up its adapter and list here, after the pull list and before the click
        // listener is attached.
        this.setupListView();
        this.listView.setOnItemClickListener(new WorkItemClickListener(this));
        return root;
    }

    protected abstract void setupListView();

    protected abstract void parseResponse(JSONObject jsonObject);

    protected abstract int getListType();

    protected abstract String getItemKey(int position);

    protected abstract boolean isItemClickable(int position);


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        // Starts the first load without user action, using a 500 ms argument.
        pullListView.doPullRefreshing(500L);
    }

    /**
     * Both completion calls run, so this works after either a pull-down or a pull-up load; the "no
     * more" label is set only when hasMore is false and allPagesLoaded is true.
     */
    protected final void finishRefresh(boolean hasMore, boolean allPagesLoaded) {
        pullListView.onPullDownRefreshComplete();
        pullListView.onPullUpRefreshComplete();
        if (!hasMore && allPagesLoaded) {
            pullListView.setNoMoreData(AppResources.StringIds.str_work_nomore);
        }
        pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    /**
     * Ends a load that brought no rows. An empty first page clears the list and shows the no-data
     * text; an empty later page keeps the rows already shown.
     */
    protected final void finishEmptyPage(BaseAdapter adapter) {
        if (page == 1) {
            dataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(StringIds.str_no_work_report);
        }
        finishRefresh(false, true);
    }


    /**
     * Flattens monthly groups into one list of rows: a selected header row for each non-empty
     * title, followed by one unselected row per weekly item. For example, a titled month with two
     * items gives three rows; an untitled one with no content gives none.
     */
    protected final ArrayList<WeeklyItemHolder> flattenMonthly(List<MonthlyItem> monthlyItemList) {
        ArrayList result = new ArrayList();
        for (MonthlyItem item : monthlyItemList) {
            WeeklyItemHolder holder;
            if (!TextUtils.isEmpty(item.title)) {
                holder = new WeeklyItemHolder();
                holder.label = item.title;
                holder.selected = true;
                result.add(holder);
            }

            if (item.content != null) {
                Iterator iterator = item.content.iterator();

                while (iterator.hasNext()) {
                    WeeklyItem weeklyItem = (WeeklyItem) iterator.next();
                    holder = new WeeklyItemHolder();
                    holder.item = weeklyItem;
                    holder.selected = false;
                    result.add(holder);
                }
            }
        }

        return result;
    }
}
