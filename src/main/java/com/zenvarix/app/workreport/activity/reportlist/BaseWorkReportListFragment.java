/*
 * Abstract list screen that loads reports page by page from the report service and shows them
 * grouped under section headers. Pull-to-refresh and load-more come through the refresh layout
 * into a() and b(). When the host activity implements ReportListHost, it supplies the filter, date
 * and unread-only mode for each request; subclasses supply the adapter and the list type. EventBus
 * events, and clicks in unread-only mode, only set needRefresh; the reload itself runs in
 * refreshIfNeeded on resume or when the page becomes visible. Section and report rows live in
 * sectionItems, which is cleared for page 1 and appended to on later pages.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.api.ReportService;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.R;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.adapter.reportlist.BaseReportListAdapter;
import com.zenvarix.app.workreport.event.ReportListRefreshEvent;
import com.zenvarix.app.workreport.event.ReportReadEvent;
import com.zenvarix.app.workreport.event.ReportSubmitEvent;
import com.zenvarix.app.workreport.event.ReportTypeChangedEvent;
import com.zenvarix.app.workreport.constant.ReportListType;
import com.zenvarix.app.workreport.model.ReportItem;
import com.zenvarix.app.workreport.model.ReportListData;
import com.zenvarix.app.workreport.model.ReportTimeItem;
import com.zenvarix.app.workreport.view.ReportListHeader;
import com.zenvarix.basic.AccountManager;
import com.zenvarix.basic.BaseFragment;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作报告列表基类
 */
public abstract class BaseWorkReportListFragment<T extends BaseReportListAdapter> extends BaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;

    /**
     * One-based page number; pages hold 20 rows, the same size written into both b() and
     * requestData.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the last successful response; b() compares it with the rows already
     * requested.
     */
    private int total;

    /**
     * Set only when the attached activity implements ReportListHost; requestData does nothing
     * while it is null.
     */
    ReportListHost listener;

    T adapter;

    private TextView noReportView;

    /**
     * Marks the list as stale; refreshIfNeeded consumes it by starting a refresh and clearing it.
     */
    boolean needRefresh;

    private ReportListHeader header;

    /**
     * Section titles already present in sectionItems, so that a title continuing onto the next
     * page does not get a second header row.
     */
    private HashMap<String, Boolean> headerTitles  = new HashMap<>(6);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ReportListHost) {
            listener = (ReportListHost) activity;
        }
        // Registered here and unregistered in onDetach so the pair stays balanced; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Rows passed to createAdapter. The click handler indexes this list by position, so its order
     * must match what the adapter shows.
     */
    ArrayList<ReportSectionItemData> sectionItems = new ArrayList<>();

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reportlist, container, false);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bgarefresh_layout_report);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report);

        header = new ReportListHeader(getContext());
        header.setVisibility(View.GONE);
        // Closing the condition hides this header and asks the host to clear its filter.
        header.getIvCloseCondition().setOnClickListener(this::onCloseConditionClick);

        // 设置下拉刷新和上拉加载更多的风格
        RefreshHeaderHolder refreshViewHolder = new
                RefreshHeaderHolder(getContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Refresh and load-more gestures are delivered to this fragment, which acts as the
        // delegate.
        refreshLayout.setDelegate(this);

        adapter = createAdapter(sectionItems);
        adapter.addHeaderView(header);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section header rows have no report to open.
                if(sectionItems.get(position).isHeader){
                    return;
                }

                ReportDetailActivity.start(getActivity(), sectionItems.get(position).t.reportNo);

                // An unread report in the normal list is marked read in place. In unread-only mode
                // the row would have to leave the list, so the fragment only sets needRefresh and
                // reloads on the next resume. Either way, ReportTypeChangedEvent tells the other
                // list fragments to go stale, while this fragment ignores events of its own type.
                if (!sectionItems.get(position).t.isRead()) {
                    // 点击时已读
                    if (!listener.isUnreadOnly()) {
                        sectionItems.get(position).t.setIsRead();
                        BaseWorkReportListFragment.this.adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ReportTypeChangedEvent(getReportListType()));
                    } else {
                        EventBus.getDefault().post(new ReportTypeChangedEvent(getReportListType()));
                        needRefresh = true;
                    }
                    EventBus.getDefault().post(new ReportReadEvent());
                }
            }
        });

        // Starts the first load as soon as the view is built.
        refreshLayout.beginRefreshing();

        noReportView = (TextView) view.findViewById(R.id.tv_noreport);
        return view;
    }

    private void onCloseConditionClick(View view) {
        header.setVisibility(View.GONE);
        if (listener != null) {
            listener.clearCondition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads here if an event or click marked the list stale while the fragment was away.
        refreshIfNeeded();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager page can already be resumed when it becomes visible, so a pending refresh also
        // has to run here.
        if (getUserVisibleHint() && isResumed()) {
            refreshIfNeeded();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public final void a() {
        // Pull-to-refresh restarts from page 1, and the response then replaces the whole list.
        pageIndex = 1;
        requestData();
    }

    /**
     * 上拉加载
     */
    @Override
    public final boolean b() {
        // With pageIndex 2 and total 45, 40 < 45, so page 3 is requested. With total 40 the check
        // fails, and false tells the layout there is nothing more to load.
        if (pageIndex * 20 < total) {
            pageIndex++;
            requestData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReportListRefreshEvent event) {
        // Forces a reload from the first page even if nothing marked the list stale.
        pageIndex = 1;
        refreshLayout.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReportTypeChangedEvent event) {
        // 排除自己producer的并且未变更的
        if((event.getType() != getReportListType())){
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReportSubmitEvent event) {
        needRefresh = true;
    }

    /**
     * Called in onCreateView with sectionItems, which the adapter then shows as its rows.
     */
    abstract T createAdapter(ArrayList<ReportSectionItemData> sectionItems);

    /**
     * One row of the list: header rows carry the section title plus the unsubmitted-user details,
     * and item rows wrap one ReportItem, which is read back through t.
     */
    public static class ReportSectionItemData extends SectionEntity<ReportItem> {

        private String unSubmitUser;
        private int unSubmitNum;
        private String reportBegTime;

        private boolean showUnSubmit;

        public ReportSectionItemData(boolean isHeader, String header, String unSubmitUser, int unSubmitNum, String reportBegTime, boolean showUnSubmit) {
            super(isHeader, header);
            this.unSubmitUser = unSubmitUser;
            this.unSubmitNum = unSubmitNum;
            this.reportBegTime = reportBegTime;
            this.showUnSubmit = showUnSubmit;
        }

        public ReportSectionItemData(ReportItem reportItem) {
            super(reportItem);
        }

        public String getUnSubmitUser() {
            return unSubmitUser;
        }

        public int getUnSubmitNum() {
            return unSubmitNum;
        }

        public String getReportBegTime() {
            return reportBegTime;
        }

        public boolean isShowUnSubmit() {
            return showUnSubmit;
        }
    }

    private void requestData() {

        if(listener == null){
            return;
        }

        // Unread-only mode is sent as 0, and the full list as 1.
        int reportListMode = listener.isUnreadOnly() ? 0 : 1;

        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getReportUrl(), ReportService.class)
                        .getReportList(AccountManager.getInstance().getAccountId(), listener.getFilterParam(), getReportListType().getValue(), listener.getFilterOption(), reportListMode, listener.getQueryDate().getTime(), pageIndex,
                                20),
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // The response can arrive after the fragment has left its activity, when
                        // its views must not be touched.
                        if (isDetached() || getActivity() == null) {
                            return;
                        }
                        // A page index of 1 means the request came from a refresh, and anything
                        // else came from load-more, so the matching indicator is stopped.
                        if (pageIndex == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                        }

                        ReportListData reportListData = JSONObject.toJavaObject(result,ReportListData.class);

                        // If the conversion yields null, the indicator has already stopped but the
                        // rows stay unchanged.
                        if (reportListData != null) {
                            total = reportListData.total;

                            // The empty-state text follows the server total, not the number of
                            // rows on screen.
                            if (total == 0) {
                                noReportView.setVisibility(View.VISIBLE);
                            } else {
                                noReportView.setVisibility(View.GONE);
                            }

                            if(listener != null){
                                // 显示筛选条件
                                if(TextUtils.isEmpty(listener.getConditionText())){
                                    header.setVisibility(View.GONE);
                                }else{
                                    header.setVisibility(View.VISIBLE);
                                    header.getTvSelectedCondition().setText(getString(R.string.condition_hint, listener.getConditionText(), total));
                                }
                            }

                            // Page 1 replaces the list, so the earlier rows and known titles are
                            // dropped before the new rows are added.
                            if(pageIndex == 1){
                                sectionItems.clear();
                                headerTitles.clear();
                                adapter.notifyDataSetChanged();
                            }

                            if (reportListData.list != null) {
                                for (ReportTimeItem i : reportListData.list) {
                                    // A title not seen yet reads as null and adds a header. For
                                    // example, if page 1 ended under a title and page 2 repeats
                                    // it, page 2 only appends that section's reports.
                                    if (headerTitles.get(i.title) == null || !headerTitles.get(i.title)) {
                                        sectionItems.add(new ReportSectionItemData(true, i.title, i.unSubmitUser, i.unSubmitNum, i.reportBegTime, i.showUnSubmit));
                                        headerTitles.put(i.title, true);
                                    }
                                    // A section with no submitted reports still shows its header
                                    // row.
                                    if (i.submitlist != null && !i.submitlist.isEmpty()) {
                                        for (ReportItem reportStatus : i.submitlist) {
                                            sectionItems.add(new ReportSectionItemData(reportStatus));
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail( String code,String msg,JSONObject errorResult) {
                        if (isDetached() || getActivity() == null) {
                            return;
                        }
                        // On a failed load-more pageIndex is rolled back, so the same page is
                        // requested again next time.
                        if (pageIndex == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Runs at most one refresh however many times the list was marked stale, then clears the flag.
     */
    private void refreshIfNeeded() {

        if (needRefresh) {
            refreshLayout.beginRefreshing();
            needRefresh = false;
        }

    }

    /**
     * Each subclass names its list type. It is sent with the request and compared with
     * ReportTypeChangedEvent so that this fragment skips its own events.
     */
    abstract ReportListType getReportListType();
}
