/*
 * Shows work reports grouped into month sections, with filters for report type, people and time
 * range, plus the drawer filters held by the host activity. Any filter change posts a
 * ReportFilterChangedEvent, which this fragment also receives. It then clears the paging cursor
 * and restarts the refresh, which calls loadReportList. Refresh and load-more share
 * loadReportList, which pages by sending the number of the last report it loaded. Each response is
 * flattened into sectionItems, a month header row followed by its report rows; the adapter and the
 * pinned section header both read that list. Loads run only while the host is a
 * WorkReportPagerAct, and the EventBus registration follows attach and detach.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import app.api.ApiClientManager;
import app.base.BaseNetFragment;
import app.common.CollectionUtil;
import app.config.AppConfigUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.workreport.dialog.DateRangePicker;
import app.workreport.dialog.SelectPeopleFragment;
import com.zenvarix.app.workreport.event.ReportReadEvent;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.ui.NameRegistry;
import app.util.DateFormats;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.adapter.reportlist.AllReportListAdapter;
import com.zenvarix.app.workreport.constant.ReportListType;
import com.zenvarix.app.workreport.constant.ReportPeopleSelect;
import com.zenvarix.app.workreport.constant.ReportSourceSelect;
import com.zenvarix.app.workreport.constant.ReportTagSelect;
import com.zenvarix.app.workreport.event.PeopleSelectedEvent;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportFilterChangedEvent;
import com.zenvarix.app.workreport.model.ReportItem;
import com.zenvarix.app.workreport.model.ReportListItemData;
import com.zenvarix.app.workreport.model.ReportPeopleFilterType;
import com.zenvarix.app.workreport.model.ReportPeopleFilterType.PeopleSelectItem;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyHeadContainer;
import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh delegate and click listener; the filter views, refresh layout and
 * adapter are bound in onCreateView, so no handler may run before it.
 */
public class AllReportListFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    BGARefreshLayout refreshLayout;
    private ConstraintLayout filterLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;

    private TextView timeFilterView;
    private TextView reportTypeView;
    private TextView peoplePickView;
    private TextView filterTitleView;
    private TextView filterNumView;
    private TextView currentFilterView;

    private DateRangePicker timeFilterDialog;
    private SelectPeopleFragment appointDialog;

    private AllReportListAdapter reportAdapter;
    /**
     * Flat row list backing the adapter: each month header row is followed by its report rows. A
     * header's subListCount starts as the server's report count for that month, and onResume
     * lowers it when it removes rows.
     */
    private final ArrayList<ReportSectionItemData> sectionItems = new ArrayList<>();
    /**
     * Month titles that already have a header row; it is cleared together with sectionItems on
     * every first-page load.
     */
    private final HashMap<String, Boolean> headerExpanded = new HashMap<>(6);

    /**
     * Server-reported total for the current query, kept across pages; the load-more check compares
     * it with PAGE_SIZE.
     */
    private int totalCount;
    /**
     * A ReportPeopleSelect type value sent as the people filter; it becomes APPOINT_USER when a
     * specific user is picked or passed in the arguments.
     */
    private int peopleSelectType = ReportPeopleSelect.ALL.getType();
    /**
     * Paging cursor: null or empty means the next load is a first page. After each successful load
     * it holds the number of the last report in the last month returned.
     */
    private String lastReportNo;

    private ReportListType reportListType = ReportListType.ALL;
    /**
     * People options fetched on demand by showPeopleFilter; each entry's key is compared with
     * ReportPeopleSelect types, and its value is the label shown.
     */
    ReportPeopleFilterType peopleFilter;

    private String appointUserName;
    /**
     * Month string from the arguments; when set, the time filter defaults to that month's first
     * through last day.
     */
    private String currentDate;

    /**
     * Report types offered by the picker outside store mode. A picker position indexes straight
     * into this list in onReportTypeSelected, so the order here is the picker order.
     */
    private final ArrayList<ReportListType> reportTypes = new ArrayList<ReportListType>(7) {
        {
            add(ReportListType.ALL);
            add(ReportListType.VISIT);
            add(ReportListType.DAILY);
            add(ReportListType.WEEKLY);
            add(ReportListType.MONTHLY);
            add(ReportListType.SPERATE);
            add(ReportListType.CONF);
            add(ReportListType.TRANING);
        }
    };

    /**
     * Used instead of reportTypes in store mode, with the same rule that a picker position is an
     * index into this list.
     */
    private final ArrayList<ReportListType> storeReportTypes = new ArrayList<ReportListType>(7) {
        {
            add(ReportListType.ALL);
            add(ReportListType.VISIT);
            add(ReportListType.STORE);
        }
    };

    /**
     * Host activity, set only when it is a WorkReportPagerAct and cleared on detach; loads and
     * filter events return early while it is null.
     */
    WorkReportPagerAct pagerActivity;
    private SelectDialog peopleDialog;
    /**
     * Handles a row picked in the people dialog. Picking APPOINT_USER does not change the filter
     * yet: it opens a user picker, whose result arrives as a PeopleSelectedEvent. Any other row
     * applies its key at once and posts a filter change.
     */
    private final SelectDialog.OnItemSelectListener peopleItemClickListener = (adapterView, view, position, l) -> {
        if (peopleFilter.list.get(position).key == ReportPeopleSelect.APPOINT_USER.getType()) {
            // The user picker is built once, so it keeps the options that were present when it was
            // first opened.
            if (appointDialog == null) {
                appointDialog = new SelectPeopleFragment();
                ArrayList<PeopleSelectItem> selectItems = new ArrayList<>(2);
                for (int i = 0; i < peopleFilter.list.size(); i++) {
                    // Only the MANAGER, OSHOP, SUB_ACC and OSHOP_SECOND entries are passed to the
                    // user picker.
                    if (peopleFilter.list.get(i).key == ReportPeopleSelect.MANAGER.getType() || peopleFilter.list.get(i).key ==
                            ReportPeopleSelect.OSHOP.getType() || peopleFilter.list.get(i).key == ReportPeopleSelect.SUB_ACC.getType() ||
                            peopleFilter.list.get(i).key == ReportPeopleSelect.OSHOP_SECOND.getType()) {
                        selectItems.add(peopleFilter.list.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("arg_selectitems", selectItems);
                appointDialog.setArguments(bundle);
            }
            appointDialog.show(pagerActivity.getSupportFragmentManager(), "fragment_people_dialog");
        } else {
            peopleSelectType = peopleFilter.list.get(position).key;
            // The selected state, colour and arrow mark a non-default choice; choosing ALL
            // restores the default look.
            peoplePickView.setSelected(peopleSelectType != ReportPeopleSelect.ALL.getType());
            peoplePickView.setText(peopleFilter.list.get(position).value);
            if (peopleSelectType == ReportPeopleSelect.ALL.getType()) {
                peoplePickView.setTextColor(ContextCompat.getColor(getActivity(), ColorResourceIds.C_333333));
                peoplePickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down_black, 0);
            } else {
                peoplePickView.setTextColor(ContextCompat.getColor(getActivity(), ColorResourceIds.C7));
                peoplePickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down, 0);
            }
            // The event comes back to onMessage(ReportFilterChangedEvent), which reloads from the
            // first page.
            EventBus.getDefault().post(new ReportFilterChangedEvent());
        }
    };
    /**
     * Entry value from the arguments, 0 when absent; a value of 2 sends 1 as the last list-request
     * argument, and any other value sends 0.
     */
    private int pageFrom;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WorkReportPagerAct) {
            this.pagerActivity = (WorkReportPagerAct) activity;
        }
        // Paired with the unregister in onDetach; both subscriber methods run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.pagerActivity = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        if (v == this.filterLayout) {
            // The drawer holds the tag, source and watch-all filters, which onMessage later reads
            // back from the host.
            pagerActivity.openDrawer();
        } else if (v == this.peoplePickView) {
            showPeopleFilter();
        } else if (v == this.reportTypeView) {
            ArrayList<String> list = new ArrayList<>(7);
            // Index of the current type in the list being shown, so the picker opens on it; it
            // stays 0 if the type is not found.
            int selectedIndex = 0;
            if (AppConfigUtils.isStoreMode()) {
                for (int i = 0; i < storeReportTypes.size(); i++) {
                    list.add(storeReportTypes.get(i).getTitle(pagerActivity));
                    if (reportListType == storeReportTypes.get(i)) {
                        selectedIndex = i;
                    }
                }
            } else {
                for (int i = 0; i < reportTypes.size(); i++) {
                    list.add(reportTypes.get(i).getTitle(pagerActivity));
                    if (reportListType == reportTypes.get(i)) {
                        selectedIndex = i;
                    }
                }
            }
            SingleItemPickerDialog dialog = new SingleItemPickerDialog(pagerActivity, StyleRes.OblatixDialog_Bottom_No_Anim, list);
            dialog.setListener((position, item) -> onReportTypeSelected(this, position));
            dialog.setSelectedIndex(selectedIndex);
            dialog.show();
        }
        if (v == timeFilterView) {
            // The date picker is created on first use. Once it exists, loadReportList reads its
            // start and end text instead of the month from the arguments.
            if (timeFilterDialog == null) {
                timeFilterDialog = new DateRangePicker(getActivity(),
                        dateStatus -> setTimeFilterText(AllReportListFragment.this, dateStatus));
                // Seeds the picker with the same month range that the label and the first load
                // used.
                if (!TextUtils.isEmpty(currentDate)) {
                    timeFilterDialog.setStartDate(firstDayOfMonth(currentDate));
                    timeFilterDialog.setEndDate(lastDayOfMonth(currentDate));
                }
            }
            timeFilterDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutRes.fragment_reportlist, container, false);
        // A non-empty appointUserName fixes the list to that user: the people filter becomes
        // APPOINT_USER and the people box is hidden below.
        if (getArguments() != null) {
            appointUserName = getArguments().getString("appointUserName");
            currentDate = getArguments().getString("extra_current_date");
            if (!TextUtils.isEmpty(appointUserName)) {
                peopleSelectType = ReportPeopleSelect.APPOINT_USER.getType();
            }
            pageFrom=getArguments().getInt("pageFrom",0);
        }

        currentFilterView = layout.findViewById(ViewIds.tv_current_filter);

        reportTypeView = layout.findViewById(ViewIds.tv_report_type);
        reportTypeView.setText(ReportListType.ALL.getTitle(pagerActivity));
        reportTypeView.setOnClickListener(this);
        peoplePickView = layout.findViewById(ViewIds.tv_people_type);
        peoplePickView.setOnClickListener(this);
        timeFilterView = layout.findViewById(ViewIds.tv_time_filter);
        timeFilterView.setOnClickListener(this);
        if (!TextUtils.isEmpty(currentDate)) {
            // The label joins the month's first and last day with the str_time_to text and is
            // styled as an active filter.
            String dateStatus = firstDayOfMonth(currentDate) + getString(StringIds.str_time_to) + lastDayOfMonth(currentDate);
            timeFilterView.setText(dateStatus);
            timeFilterView.setTextColor(ContextCompat.getColor(getActivity(), ColorResourceIds.C7));
            timeFilterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down, 0);
        }
        filterTitleView = layout.findViewById(ViewIds.tv_filter_title);

        filterLayout = layout.findViewById(ViewIds.lay_filter);
        filterLayout.setOnClickListener(this);
        filterNumView = layout.findViewById(ViewIds.tv_filter_numb);
        FrameLayout willInitPeopleFilterLayout = layout.findViewById(ViewIds.lay_people_type);
        willInitPeopleFilterLayout.setVisibility(TextUtils.isEmpty(appointUserName) ? View.VISIBLE : View.GONE);

        noDataLayout = layout.findViewById(ViewIds.line_no_data);
        refreshLayout = layout.findViewById(ViewIds.bgarefresh_layout_report);
        recyclerView = layout.findViewById(ViewIds.recyclerView_report);

        RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(getContext(), true);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setDelegate(this);
        reportAdapter = new AllReportListAdapter(getContext(), sectionItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reportAdapter);

        // Clicks are handled by adapter position, which matches the sectionItems index because the
        // adapter is built on that same list.
        reportAdapter.setOnItemClickListener((adapter, view, position) -> onReportItemClick(this, position));
        // Starts the first load: the refresh layout calls onBGARefreshLayoutBeginRefreshing, which
        // clears the cursor and calls loadReportList.
        refreshLayout.beginRefreshing();

        StickyHeadContainer mStickyHeadContainer = layout.findViewById(ViewIds.sticky_header);
        StickyItemDecoration mDecoration = new StickyItemDecoration(mStickyHeadContainer);
        mDecoration.setStickyListener(new StickyHeaderCallback(mStickyHeadContainer));
        TextView headerTitle = mStickyHeadContainer.findViewById(ViewIds.tv_header_title);
        TextView numTitle = mStickyHeadContainer.findViewById(ViewIds.tv_report_num);
        // The pinned header's title and count views are handed to a binder together with this
        // fragment; the scroll listener and the decoration share the same container.
        mStickyHeadContainer.setDataCallback(new StickyHeaderBinder(AllReportListFragment.this, headerTitle, numTitle));
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addOnScrollListener(new StickyScrollListener(AllReportListFragment.this, mStickyHeadContainer));
        return layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReportFilterChangedEvent event) {
        if (pagerActivity == null) {
            return;
        }

        // Clearing the cursor makes the refresh started below load a first page, so rows and
        // headers are replaced rather than appended.
        lastReportNo = "";
        refreshLayout.beginRefreshing();

        // The summary joins the active drawer filters with '/' in watch-all, tag, source order.
        // For example, with watch-all off and both a tag and a source set, filterNum is 2 and the
        // text is tag/source; with only a source set, it is 1 and just the source.
        ReportTagSelect tagSelect = pagerActivity.getTagSelect();
        ReportSourceSelect sourceSelect = pagerActivity.getSourceSelect();
        boolean watchAll = pagerActivity.isWatchAll();
        String currentFilter = "";
        int filterNum = 0;

        if (watchAll) {
            filterNum = 1;
            currentFilter = currentFilter + getString(StringIds.work_report_watch_all_new);
        }

        if (tagSelect != ReportTagSelect.ALL) {
            filterNum++;
            currentFilter = watchAll ? currentFilter + "/" : currentFilter;
            currentFilter = currentFilter + tagSelect.getStr(pagerActivity);
        }

        if (sourceSelect != ReportSourceSelect.ALL) {
            filterNum++;
            // A tag is already in the text here, so the separator is always needed; otherwise it
            // is needed only when the watch-all text comes first.
            if (tagSelect != ReportTagSelect.ALL) {
                currentFilter = currentFilter + "/" + sourceSelect.getStr(pagerActivity);
            } else {
                currentFilter = watchAll ? currentFilter + "/" : currentFilter;
                currentFilter = currentFilter + sourceSelect.getStr(pagerActivity);
            }
        }

        // The count is also the format argument of str_current_filter, and the filter names follow
        // that prefix.
        currentFilter = pagerActivity.getString(StringIds.str_current_filter, filterNum) + currentFilter;
        currentFilterView.setVisibility(filterNum != 0 ? View.VISIBLE : View.GONE);
        currentFilterView.setText(currentFilter);
        filterNumView.setVisibility(filterNum != 0 ? View.VISIBLE : View.GONE);
        filterNumView.setText("" + filterNum);

        // The filter icon switches to its chosen variant whenever any drawer filter is active.
        if (filterNum == 0) {
            filterTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_filter, 0);
        } else {
            filterTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_filter_choose, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Apply read and mark status changes made elsewhere to the loaded items
        if (!NameRegistry.getInstance().getNames().isEmpty() || !NameRegistry.getInstance().getCounts().isEmpty()) {
            // NameRegistry carries changes made on other screens: getNames() is checked for report
            // numbers, and getCounts() maps a report number to a new markStatus.
            Iterator<ReportSectionItemData> iterator = sectionItems.iterator();
            ReportSectionItemData header = null;
            boolean hasRemoved = false;
            int totalNum = 0;

            while (iterator.hasNext()) {
                ReportSectionItemData reportSectionItemData = iterator.next();
                // header always refers to the nearest header row above the current row, so a
                // removal can lower that month's count.
                if (reportSectionItemData.isHeader) {
                    header = reportSectionItemData;
                    continue;
                }

                if (NameRegistry.getInstance().getNames().contains(reportSectionItemData.t.reportNo)) {
                    // In watch-all mode a report found in getNames() is removed from the list;
                    // otherwise it stays and is only marked read. The continue skips the mark
                    // check, so a removed row is not removed a second time.
                    if (pagerActivity.isWatchAll()) {
                        if (header != null) {
                            header.subListCount--;
                        }
                        iterator.remove();
                        hasRemoved = true;

                        continue;
                    } else {
                        reportSectionItemData.t.setIsRead();
                    }
                }

                // Any recorded markStatus is copied onto the row. When the drawer tag filter is
                // TAG_NONE, the row is also removed and its month count lowered.
                if (NameRegistry.getInstance().getCounts().get(reportSectionItemData.t.reportNo) != null) {
                    reportSectionItemData.t.markStatus = NameRegistry.getInstance().getCounts().get(reportSectionItemData.t.reportNo);
                    if (pagerActivity.getTagSelect().equals(ReportTagSelect.TAG_NONE)) {
                        if (header != null) {
                            header.subListCount--;
                        }
                        iterator.remove();
                        hasRemoved = true;
                    }
                }
            }

            // A second pass removes header rows whose count has reached zero, and it runs only if
            // a row was removed. For example, a month with a count of 1 whose only report was read
            // in watch-all mode drops to 0 and loses its header.
            if (hasRemoved) {
                Iterator<ReportSectionItemData> iterator2 = sectionItems.iterator();
                while (iterator2.hasNext()) {
                    ReportSectionItemData reportSectionItemData = iterator2.next();
                    if (reportSectionItemData.isHeader && reportSectionItemData.subListCount == 0) {
                        iterator2.remove();
                    }
                }
            }

            reportAdapter.notifyDataSetChanged();
            // The remaining total is summed from header counts, not from rows; with 3 or fewer
            // left, load-more is started.
            for (ReportSectionItemData item : sectionItems) {
                if (item.isHeader) {
                    totalNum += item.subListCount;
                }
            }

            if (totalNum <= 3) {
                refreshLayout.beginLoadingMore();
            }
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs only while the server total is above PAGE_SIZE; returning false means no
        // load is started. The page that follows is chosen by lastReportNo.
        if (PAGE_SIZE < totalCount) {
            loadReportList();
            return true;
        }
        return false;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh, whether pulled or started in code, restarts from the first page.
        lastReportNo = "";
        loadReportList();
    }

    private final static int PAGE_SIZE = 20;
    private void loadReportList() {
        if (pagerActivity == null) {
            return;
        }

        // The dates come from the picker once it exists, otherwise from the argument month,
        // otherwise they are empty strings.
        String startTime = timeFilterDialog != null ? timeFilterDialog.getStartDateText() : TextUtils.isEmpty(currentDate) ? "" : firstDayOfMonth(currentDate);
        String endTime = timeFilterDialog != null ? timeFilterDialog.getEndDateText() : TextUtils.isEmpty(currentDate) ? "" : lastDayOfMonth(currentDate);
        // Watch-all sends 0 as isCompany, otherwise 1.
        int isCompany = pagerActivity.isWatchAll() ? 0 : 1;

        // Every request asks for page 1 with PAGE_SIZE rows; paging is driven by lastReportNo
        // rather than a page number.
        doNetRequest(ApiClientManager.getService().getWorkReportList(
                SessionManager.getInstance().getUsername(), peopleSelectType, reportListType.getValue(),appointUserName, isCompany, pagerActivity.getSourceSelect().getSource
                        (), pagerActivity.getTagSelect().getTagType(), 1, PAGE_SIZE, pagerActivity.getSearchWord(), lastReportNo, startTime, endTime,
                pageFrom==2?1:0), new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Responses that arrive after detach, or with no host, are dropped, because the
                // code below uses both the host and the views.
                if (isDetached() || pagerActivity == null) {
                    return;
                }

                // isFirstPage still sees the cursor this request was sent with, because the cursor
                // is only moved at the end of this method, so the matching spinner is stopped.
                if (isFirstPage()) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                }

                ReportListItemData listItemData = JSON.toJavaObject(data, ReportListItemData.class);
                if (listItemData != null) {
                    totalCount = listItemData.total;
                    // The empty view appears only for a first page with a total of 0; an empty
                    // later page keeps the rows already listed.
                    if(isFirstPage() && totalCount==0){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }else{
                        noDataLayout.setVisibility(View.GONE);
                    }

                    if (isFirstPage()) {
                        sectionItems.clear();
                        headerExpanded.clear();
                    }

                    appendReportList(AllReportListFragment.this, listItemData.list);

                    // Moves the cursor to the last report of the last month in this page. If that
                    // month carries no reports, the cursor keeps its previous value.
                    if (!CollectionUtil.isEmpty(listItemData.list)) {
                        ReportListItemData.ReportMonthListBean monthListBean = listItemData.list.get(listItemData.list.size() - 1);
                        if (monthListBean.submitlist != null && monthListBean.submitlist.size() > 0) {
                            lastReportNo = monthListBean.submitlist.get(monthListBean.submitlist.size() - 1).reportNo;
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject obj) {
                if (isDetached() || pagerActivity == null) {
                    return;
                }

                if (isFirstPage()) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                }
                // totalCount is not updated on failure, so this check uses the total from the last
                // successful load.
                if(isFirstPage() && totalCount==0){
                    noDataLayout.setVisibility(View.VISIBLE);
                }else{
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private String firstDayOfMonth(String date) {
        // Reads the year from the first four characters and the month from characters six and
        // seven, so the string must start in a yyyy-MM form; a shorter or non-numeric string
        // throws.
        int selectYear = Integer.parseInt(date.substring(0, 4));
        int selectMonth = Integer.parseInt(date.substring(5, 7));

        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the year and month, so a current day such as the 31st cannot push a
        // 30-day target month into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, selectYear);
        calendar.set(Calendar.MONTH, selectMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        return DateFormats.dayFormat.format(calendar.getTime());
    }

    private String lastDayOfMonth(String date) {
        int selectYear = Integer.parseInt(date.substring(0, 4));
        int selectMonth = Integer.parseInt(date.substring(5, 7));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, selectYear);
        calendar.set(Calendar.MONTH, selectMonth - 1);
        // getActualMaximum is read after the year and month are set, so it returns 28, 29, 30 or
        // 31 for that month, leap years included.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        return DateFormats.dayFormat.format(calendar.getTime());
    }

    private boolean isFirstPage() {
        // A null cursor and an empty cursor both count as a first page.
        return TextUtils.isEmpty(lastReportNo);
    }

    final void showPeopleFilter() {
        // With no options loaded, the call only starts the fetch with a loading message and
        // returns; the dialog is not shown on this call.
        if (peopleFilter == null || peopleFilter.list.isEmpty()) {
            doNetRequest(ApiClientManager.getService().getUserFilterList(SessionManager.getInstance().getShopType()), StringIds.loading, new PeopleFilterCallback
                    (this));
            return;
        }

        ArrayList<String> items = new ArrayList<>(6);
        for (PeopleSelectItem item : peopleFilter.list) {
            items.add(item.value);
        }
        // The dialog is built once, with the labels gathered on this first pass.
        if (peopleDialog == null) {
            peopleDialog = new SelectDialog(getContext(), StyleRes
                    .transparentFrameWindowStyle, peopleItemClickListener, items);
            int color = ContextCompat.getColor(pagerActivity, ColorResourceIds.C_333333);
        }
        if (pagerActivity.isFinishing()) {
            return;
        }
        peopleDialog.show();
    }

    /**
     * One list row. Header rows come from the three-argument constructor with a month title and
     * count; report rows wrap a ReportItem, reached as t.
     */
    public static class ReportSectionItemData extends SectionEntity<ReportItem> {
        public int subListCount;

        public ReportSectionItemData(boolean isHeader, String header, int subListCount) {
            super(isHeader, header);
            this.subListCount = subListCount;
        }

        public ReportSectionItemData(ReportItem item) {
            super(item);
        }

    }

    /**
     * Fills the pinned header views from the header row at the given sectionItems position,
     * formatting the count into str_report_num with Locale.US.
     */
    public static void bindSectionHeader(AllReportListFragment filterFragment, TextView headerTitle, TextView numTitle, int position) {
        final ReportSectionItemData item = filterFragment.sectionItems.get(position);
        headerTitle.setText(item.header);
        numTitle.setText(String.format(Locale.US, filterFragment.getString(StringIds.str_report_num), item.subListCount));
    }

    /**
     * Appends one page of months. A month title already in headerExpanded gets no new header, so a
     * month split across pages keeps a single header. For example, if page one ends in month A and
     * page two starts with A, only A's further reports are added. A header's count is the server's
     * reportCount, not the number of rows loaded.
     */
    static void appendReportList(AllReportListFragment filterFragment, ArrayList<ReportListItemData.ReportMonthListBean> list) {
        if (list == null) {
            return;
        }

        for (ReportListItemData.ReportMonthListBean allMonthListBean : list) {
            if (filterFragment.headerExpanded.get(allMonthListBean.title) == null || !filterFragment.headerExpanded.get(allMonthListBean.title)) {
                filterFragment.sectionItems.add(new ReportSectionItemData(true, allMonthListBean.title, allMonthListBean.reportCount));
                filterFragment.headerExpanded.put(allMonthListBean.title, true);
            }
            if (allMonthListBean.submitlist != null && !allMonthListBean.submitlist.isEmpty()) {
                for (ReportItem reportItem : allMonthListBean.submitlist) {
                    filterFragment.sectionItems.add(new ReportSectionItemData(reportItem));
                }
            }
        }
        filterFragment.reportAdapter.notifyDataSetChanged();
    }

    /**
     * The position comes from the picker opened in onClick, which chose its list with the same
     * store-mode check, so it indexes the same list here.
     */
    public static void onReportTypeSelected(AllReportListFragment filterFragment, int position) {
        if (AppConfigUtils.isStoreMode()) {
            filterFragment.reportListType = filterFragment.storeReportTypes.get(position);
        } else {
            filterFragment.reportListType = filterFragment.reportTypes.get(position);
        }
        filterFragment.reportTypeView.setText(filterFragment.reportListType.getTitle(filterFragment.pagerActivity));
        filterFragment.reportTypeView.setSelected(!filterFragment.reportListType.equals(ReportListType.ALL));
        if (filterFragment.reportListType.equals(ReportListType.ALL)) {
            filterFragment.reportTypeView.setTextColor(ContextCompat.getColor(filterFragment.getActivity(), ColorResourceIds.C_333333));
            filterFragment.reportTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down_black, 0);
        } else {
            filterFragment.reportTypeView.setTextColor(ContextCompat.getColor(filterFragment.getActivity(), ColorResourceIds.C7));
            filterFragment.reportTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down, 0);
        }
        EventBus.getDefault().post(new ReportFilterChangedEvent());
    }

    /**
     * Header rows ignore clicks. A report row opens its detail. If the report is unread, it is
     * marked read here at once, but only outside watch-all mode; in both modes the read and copy
     * events are then posted.
     */
    public static void onReportItemClick(AllReportListFragment filterFragment, int position) {
        if (!filterFragment.sectionItems.get(position).isHeader) {
            ReportDetailActivity.start(filterFragment.pagerActivity, filterFragment.sectionItems.get(position).t.reportNo);
            if (!filterFragment.sectionItems.get(position).t.isRead()) {
                if (!filterFragment.pagerActivity.isWatchAll()) {
                    filterFragment.sectionItems.get(position).t.setIsRead();
                    filterFragment.reportAdapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post(new ReportReadEvent());
                EventBus.getDefault().post(new ReportCopyEvent());
            }
        }
    }

    /**
     * Called by the date picker with its range label; an empty label resets the view to the
     * default time text. Either way the filter event follows, and the next load reads the dates
     * from the picker itself.
     */
    public static void setTimeFilterText(AllReportListFragment filterFragment, String dateStatus) {
        if (TextUtils.isEmpty(dateStatus)) {
            filterFragment.timeFilterView.setText(filterFragment.getString(StringIds.work_report_watch_time));
            filterFragment.timeFilterView.setTextColor(ContextCompat.getColor(filterFragment.getActivity(), ColorResourceIds.C_333333));
            filterFragment.timeFilterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down_black, 0);
        } else {
            filterFragment.timeFilterView.setText(dateStatus);
            filterFragment.timeFilterView.setTextColor(ContextCompat.getColor(filterFragment.getActivity(), ColorResourceIds.C7));
            filterFragment.timeFilterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down, 0);
        }
        EventBus.getDefault().post(new ReportFilterChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PeopleSelectedEvent event) {
        if (appointDialog != null) {
            appointDialog.dismiss();
        }
        peopleSelectType = ReportPeopleSelect.APPOINT_USER.getType();
        appointUserName = event.getPeopleItem().username;
        peoplePickView.setText(event.getPeopleItem().nickname);
        peoplePickView.setSelected(true);
        peoplePickView.setTextColor(ContextCompat.getColor(getActivity(), ColorResourceIds.C7));
        peoplePickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_down, 0);
        EventBus.getDefault().post(new ReportFilterChangedEvent());
    }

}
