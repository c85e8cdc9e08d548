/*
 * Shows a paged list of people fetched from the server, 20 per request, inside a pull-to-refresh
 * layout. Pull-down reloads from page 1, and pull-up appends the next page while pageIndex * 20 is
 * below the server total. Tapping a row posts a PeopleSelectedEvent with that person, and a
 * ReadStatusEvent changes the reports-only filter and restarts the refresh. The fragment is an
 * EventBus subscriber from onAttach to onDetach, and peopleList is the same list the adapter
 * displays, so it is always changed in place.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.adapter.reportlist.PeopleListAdapter;
import com.zenvarix.app.workreport.event.PeopleSelectedEvent;
import com.zenvarix.app.workreport.event.ReadStatusEvent;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.model.PeopleListData;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.api.ApiClientManager;
import app.base.BaseNetFragment;
import res.Ids;
import res.Layouts;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleListFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    private int reportType;
    /**
     * Sent to the server as 1 or 0; it starts from the arguments and is later replaced by each
     * ReadStatusEvent.
     */
    private boolean onlyHasReport;
    /**
     * One-based number of the last requested page. It is reset on refresh, bumped before a
     * load-more request and stepped back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Total reported by the server; it decides both whether more pages exist and whether the empty
     * view shows.
     */
    private int totalCount;

    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private TextView emptyView;

    private ArrayList<PeopleItem> peopleList = new ArrayList<>();
    private PeopleListAdapter peopleAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            reportType = getArguments().getInt("arg_type");
            onlyHasReport = getArguments().getBoolean("arg_is_only_hasreport");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_peoplelist, container, false);

        refreshLayout = view.findViewById(Ids.bgarefresh_layout_people);
        recyclerView = view.findViewById(Ids.recyclerView_people);

        RefreshHeaderHolder holder = new RefreshHeaderHolder(getContext(), true);
        refreshLayout.setRefreshViewHolder(holder);
        refreshLayout.setDelegate(this);
        // Called after setDelegate, so the refresh reaches onBGARefreshLayoutBeginRefreshing here
        // and loads page 1 as soon as the view is made.
        refreshLayout.beginRefreshing();

        peopleAdapter = new PeopleListAdapter(peopleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(peopleAdapter);

        peopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes peopleList directly because this adapter has no header
                // views.
                EventBus.getDefault().post(new PeopleSelectedEvent(peopleList.get(position)));
            }
        });

        emptyView = view.findViewById(Ids.tv_nodata);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With 20 rows per page and a total of 45, pages 2 and 3 are allowed (20 and 40 are below
        // 45), and the next attempt returns false so the layout stops loading more.
        if (pageIndex * 20 >= totalCount) {
            return false;
        }
        pageIndex++;
        loadPeopleList();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        loadPeopleList();
    }

    private void loadPeopleList() {

        // The page size 20 here must stay equal to the 20 in the load-more check.
        doNetRequest(ApiClientManager.getInstance().getAppointPeopleList(reportType, onlyHasReport ? 1 : 0, pageIndex, 20), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject == null) {
                    return;
                }
                // Skips all view work once the fragment has left its activity, since the response
                // can arrive after that.
                if (isDetached() || getActivity() == null) {
                    return;
                }
                PeopleListData listData = JSON.toJavaObject(jsonObject, PeopleListData.class);
                if (listData == null) {
                    return;
                }
                totalCount = listData.total;

                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

                if (listData.list != null) {
                    // Page 1 replaces the whole list so a refresh drops stale rows; later pages
                    // append.
                    if (pageIndex == 1) {
                        peopleList.clear();
                        peopleList.addAll(listData.list);
                    } else {
                        peopleList.addAll(listData.list);
                    }
                }

                peopleAdapter.notifyDataSetChanged();

                // Decided by the server total, not by the size of the list.
                if (totalCount == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorCode, String error, Object response) {
                // A failed load-more gives the page back, so pulling up again requests the same
                // page; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                JSONObject jsonObject = (JSONObject) response;
                if (isDetached() || getActivity() == null) {

                    return;
                }

                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReadStatusEvent event) {
        onlyHasReport = event.isEnabled();
        refreshLayout.beginRefreshing();
    }
}
