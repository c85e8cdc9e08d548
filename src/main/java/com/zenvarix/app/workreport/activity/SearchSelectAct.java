/*
 * Lets the user pick a customer of a given visit object type from a searchable, filterable list.
 * onCreate first builds the filter from a tag list cached per user and type, then asks the server
 * for a fresh tag list through SearchFilterTagCallback using the same four maps. Each list load
 * goes through the refresh layout: beginRefreshing calls onBGARefreshLayoutBeginRefreshing, which
 * resets the page and requests getWorkCustomerList with the current keyword and selected tag
 * numbers. Filter callbacks change selectedTagNos or tagFilterMode and then call refreshList,
 * which reads the keyword and restarts the refresh. Results arrive in SearchResultCallback.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.clicklistener2.SearchClickDispatcher;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.adapter.ShopListAdapter;
import com.zenvarix.app.workreport.constant.VisitObjType;
import com.zenvarix.app.workreport.model.TagListBean;
import com.zenvarix.app.workreport.model.VisitShopInfo;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.OblatixTwoLineEmptyView;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.zenvarix.uicomp.widget.filterview.FilterPopupView;
import com.gyf.immersionbar.ImmersionBar;
import app.common.NumberFormatUtil;
import app.config.AppConfigUtils;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Route(path = "/workreport/searchselect")
public class SearchSelectAct extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, FilterPopupView.FilterListener {
    /**
     * Taken from the "extra_search_tag" extra.
     */
    String searchTag;
    TextView confirmButton;
    private TextView cancelButton;
    ShopListAdapter shopAdapter;
    private RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    /**
     * The same list instance is given to ShopListAdapter, so the adapter reads whatever this list
     * holds.
     */
    ArrayList<VisitShopInfo> shopList = new ArrayList<>();
    InputEditText searchInput;
    VisitObjType visitObjType;
    /**
     * Reset to 1 at the start of every refresh.
     */
    int pageIndex = 1;
    String keyword = "";
    FilterPopupView filterView;
    private View searchTopLayout;
    TextView resultCountView;
    private View noSearchLayout;
    /**
     * Set true when refreshList has to end a running refresh before starting another, and cleared
     * by clearRefreshing.
     */
    boolean refreshing = false;
    int selectedIndex;
    /**
     * 1 when the first status option is chosen and 0 otherwise. For types other than SECOND_LEVEL,
     * the value is sent with the request only when it is 1.
     */
    private int tagFilterMode = 1;
    public static final int DEFAULT_VALUE = 0;
    private final ArrayList filterTitles = new ArrayList();
    private final ArrayList filterColors = new ArrayList();
    private final ArrayList statusOptions = new ArrayList();
    private final ArrayList tagOptions = new ArrayList();
    private final ArrayList secondLevelOptions = new ArrayList();
    /**
     * Tags behind the filter options. Option indices are mapped back to tags by their position in
     * this list, and it is replaced only when setupFilter gets a non-null list.
     */
    private ArrayList tagList = new ArrayList();
    /**
     * Tag numbers sent as a JSON array string. An empty list sends null instead.
     */
    private final ArrayList selectedTagNos = new ArrayList();

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int colorRes = ColorResourceIds.C1;
        NumberFormatUtil.applyBarColors(immersionBar, colorRes, colorRes, true, true);
    }

    /**
     * Reads the keyword at call time, so it covers both typed searches and filter changes.
     */
    final void refreshList() {
        if (searchInput.getText() != null) {
            this.keyword = searchInput.getText().toString();
        } else {
            this.keyword = "";
        }
        // When a refresh is already running, it is ended, refreshing is marked true, and a task is
        // scheduled 450 ms later instead of calling beginRefreshing directly.
        if (refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            this.refreshing = true;
            refreshLayout.endRefreshing();
            refreshLayout.postDelayed(new androidx.camera.core.impl.p_2(this, 6), 450L);
        } else {
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * Starts a refresh on the given activity's layout, which runs
     * onBGARefreshLayoutBeginRefreshing. It is static so helper classes can call it.
     */
    public static void endRefresh(SearchSelectAct activity) {
        activity.refreshLayout.beginRefreshing();
    }

    static void clearRefreshing(SearchSelectAct activity) {
        activity.refreshing = false;
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Picks one of three request forms. SECOND_LEVEL and mode 0 send type, keyword and tag
        // JSON (or null); mode 1 adds tagFilterMode as an extra argument. For example, two
        // selected tags give a JSON array of their two tag numbers, and none gives null.
        this.pageIndex = 1;
        doNetRequest(visitObjType == VisitObjType.SECOND_LEVEL
                ? (selectedTagNos.isEmpty() ? ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, null)
                : ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, JSON.toJSONString(selectedTagNos)))
                : (tagFilterMode == 1
                ? (selectedTagNos.isEmpty() ? ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, tagFilterMode, null)
                : ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, tagFilterMode, JSON.toJSONString(selectedTagNos)))
                : (selectedTagNos.isEmpty() ? ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, null)
                : ApiClientManager.getApiService().getWorkCustomerList(visitObjType.getType(), keyword, JSON.toJSONString(selectedTagNos)))), DEFAULT_VALUE, new SearchResultCallback(this));
    }

    @Override
    public final void onOptionSelected(int selectedIndex) {
        // The SECOND_LEVEL options list starts with "all" at index 0, so option n maps to tagList
        // entry n-1. For example, option 2 selects the tag number of tagList.get(1), and option 0
        // leaves no tag selected.
        if (visitObjType == VisitObjType.SECOND_LEVEL) {
            selectedTagNos.clear();
            if (selectedIndex != 0) {
                // 第0项为“全部”，标签从第1项开始
                selectedTagNos.add(((TagListBean.TagBean) tagList.get(selectedIndex - 1)).tagNo);
            }
        } else if (selectedIndex == 0) {
            tagFilterMode = 1;
        } else {
            tagFilterMode = 0;
        }
        refreshList();
    }

    @Override
    public final void onOpen() {
        // Closes the keyboard whenever a filter popup opens.
        hideKeyboard();
    }

    @Override
    public final void onOptionClick(int selectedIndex) {
    }

    @Override
    public final void onSelectionsChanged(ArrayList selectedIndex) {
        // Replaces the whole selection. Each index is a direct position in tagList, with no offset
        // because this filter has no "all" entry; for example, [0, 2] selects the first and third
        // tags.
        selectedTagNos.clear();
        Iterator<Integer> iter = selectedIndex.iterator();
        while (iter.hasNext()) {
            selectedTagNos.add(((TagListBean.TagBean) tagList.get(iter.next())).tagNo);
        }
        refreshList();
    }

    final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set, because setupFilter and the requests below
        // depend on visitObjType.
        Intent intent = getIntent();
        searchTag = intent.getStringExtra("extra_search_tag");
        visitObjType = (VisitObjType) intent.getSerializableExtra("extra_visist_type");
        setContentView(LayoutRes.activity_search_select);
        searchTopLayout = findViewById(ViewIds.lay_search_top);
        noSearchLayout = findViewById(ViewIds.lay_no_search);
        // Exactly one of the two layouts is visible: the search bar, or the no-search layout when
        // AppConfigUtils hides search.
        searchTopLayout.setVisibility(AppConfigUtils.isSearchHidden() ? View.GONE : View.VISIBLE);
        noSearchLayout.setVisibility(AppConfigUtils.isSearchHidden() ? View.VISIBLE : View.GONE);
        TextView leftView = findViewById(ViewIds.tv_left);
        leftView.setText(this.getString(StringIds.str_cancel));
        leftView.setOnClickListener(new SearchClickDispatcher(this, 7));
        TextView midView = findViewById(ViewIds.tv_middle);
        midView.setText(getResources().getString(StringIds.str_select_object));
        this.confirmButton = findViewById(ViewIds.im_add_member_search);
        // The confirm button starts greyed out and not clickable.
        confirmButton.setClickable(false);
        confirmButton.setTextColor(this.getResources().getColor(ColorResourceIds.im_bottom_text_disable));
        cancelButton = findViewById(ViewIds.im_add_member_cancel);
        searchInput = findViewById(ViewIds.im_search_et);
        searchInput.setHint(StringIds.str_company);
        // Limits the search input to 32 characters.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        filterView = findViewById(ViewIds.filter_view);
        refreshLayout = findViewById(ViewIds.bgarefresh_layout_shop);
        recyclerView = findViewById(ViewIds.recyclerView_shop);
        RefreshHeaderHolder refreshViewHolder = new com.zenvarix.uicomp.widget.RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        cancelButton.setOnClickListener(new SearchSelectBackClickListener(this));
        confirmButton.setOnClickListener(new SearchClickListener(this));
        searchInput.addTextChangedListener(new SearchSelectTextWatcher(this));
        searchInput.setOnSearchListener(new androidx.camera.core.impl.n_2(this, 5));
        HashMap<Integer, List<String>> optionsMap = new HashMap<>(2);
        HashMap<Integer, Integer> displayTypes = new HashMap<>(2);
        HashMap<Integer, Integer> typeMap = new HashMap<>(2);
        HashMap<Integer, List<Integer>> filterTypesMap = new HashMap<>(2);
        try {
            // 读取本地缓存的标签数据
            String cachedData = SpUtil.getString("sp_search_filter_tag_data" + SessionManager.getInstance().getUserId() + this.visitObjType.getType());
            if (!TextUtils.isEmpty(cachedData)) {
                TagListBean tagListBean = JSON.parseObject(cachedData, TagListBean.class);
                if (tagListBean != null) {
                    setupFilter(optionsMap, displayTypes, typeMap, filterTypesMap, tagListBean.list);
                }
            } else {
                setupFilter(optionsMap, displayTypes, typeMap, filterTypesMap, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same map instances go to the callback, so the filter can be rebuilt from the
        // server's tag list.
        doNetRequest(ApiClientManager.getApiService().getWorkCustomerTagList(this.visitObjType.getType()), DEFAULT_VALUE,
                new SearchFilterTagCallback(this, optionsMap, displayTypes, typeMap, filterTypesMap));
        View headerView = LayoutInflater.from(this).inflate(LayoutRes.header_customer_search_result, null, true);
        resultCountView = headerView.findViewById(ViewIds.tv_resultnum);
        // The result count header starts hidden.
        resultCountView.setVisibility(View.GONE);
        shopAdapter = new ShopListAdapter(this.shopList);
        shopAdapter.addHeaderView(headerView);
        OblatixTwoLineEmptyView emptyView = new OblatixTwoLineEmptyView(this);
        emptyView.setHint(getString(StringIds.search_select_no_customer));
        shopAdapter.setEmptyView(emptyView);
        // The empty view starts hidden, so the no-customer hint does not show before the first
        // response.
        shopAdapter.getEmptyView().setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        recyclerView.addOnScrollListener(new SearchSelectScrollListener(this));
        // Triggers the first list load through the refresh delegate.
        refreshLayout.beginRefreshing();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Closes any filter popups that are still open when the activity is destroyed.
        filterView.dismissPopups();
    }

    /**
     * The extra keys must match the ones read in onCreate, including "extra_visist_type" as
     * written.
     */
    public static void launchForResult(Activity caller, String searchTag, VisitObjType visitObjType, int requestCode) {
        Intent intent = new Intent(caller, SearchSelectAct.class);
        intent.putExtra("extra_search_tag", searchTag);
        intent.putExtra("extra_visist_type", visitObjType);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Acts only when the trimmed input is non-empty. It closes filter popups, then refreshes with
     * the untrimmed text as the keyword.
     */
    public static void searchIfValid(SearchSelectAct searchSelectAct) {
        if (searchSelectAct.searchInput.getText() != null && searchSelectAct.searchInput.getText().toString().trim().length() != 0) {
            searchSelectAct.filterView.dismissPopups();
            searchSelectAct.refreshList();
        }
    }

    /**
     * Fills the caller's four maps in place, keyed by filter index, and reuses the cleared field
     * lists, so calling it again rebuilds the filter. SECOND_LEVEL gets one filter: options "all"
     * plus tag names, mode 0, default 0, selected [0]. Other types get a status filter
     * (signed/all, mode 0, default 0, selected [1]) and a tag filter (tag names, mode 1, default
     * -1).
     */
    final void setupFilter(HashMap<Integer, List<String>> attrSetMap, HashMap<Integer, Integer> attrTypeMap,
                           HashMap<Integer, Integer> indexMap, HashMap<Integer, List<Integer>> filterTypesMap,
                           ArrayList<TagListBean.TagBean> ts) {
        if (ts != null) {
            tagList = ts;
        }
        if (visitObjType == VisitObjType.SECOND_LEVEL) {
            // 二级界面
            filterTitles.clear();
            filterColors.clear();
            secondLevelOptions.clear();
            filterTitles.add(this.getString(StringIds.str_all));
            filterColors.add(ColorResourceIds.C_333333);
            secondLevelOptions.add(this.getString(StringIds.str_all));
            List<TagListBean.TagBean> list = tagList;
            if (list != null) {
                Iterator<TagListBean.TagBean> iter = list.iterator();
                while (iter.hasNext()) {
                    secondLevelOptions.add(iter.next().tagName);
                }
            }
            // 为每个筛选项放入选择数据
            attrSetMap.put(DEFAULT_VALUE, secondLevelOptions);
            // 为每个筛选项放入选择模式
            attrTypeMap.put(DEFAULT_VALUE, DEFAULT_VALUE);
            // 为每个筛选项指定默认值
            indexMap.put(DEFAULT_VALUE, DEFAULT_VALUE);
            // 为每个筛选项指定被选中的筛选项
            filterTypesMap.put(DEFAULT_VALUE, Arrays.asList(0));
        } else {
            // 为每个筛选项放入筛选标题
            filterTitles.clear();
            filterColors.clear();
            statusOptions.clear();
            tagOptions.clear();
            filterTitles.add(this.getString(StringIds.search_select_filter_signed));
            filterTitles.add(this.getString(StringIds.work_report_tag_title_new));
            filterColors.add(ColorResourceIds.C7);
            filterColors.add(ColorResourceIds.C_333333);
            statusOptions.add(this.getString(StringIds.search_select_filter_signed));
            statusOptions.add(this.getString(StringIds.str_all));
            List<TagListBean.TagBean> list2 = tagList;
            if (list2 != null) {
                Iterator<TagListBean.TagBean> iter2 = list2.iterator();
                while (iter2.hasNext()) {
                    TagListBean.TagBean tagBean = iter2.next();
                    tagOptions.add(tagBean.tagName);
                }
            }
            // 为每个筛选项放入选择数据
            attrSetMap.put(0, statusOptions);
            attrSetMap.put(1, tagOptions);
            // 为每个筛选项放入选择模式
            attrTypeMap.put(0, DEFAULT_VALUE);
            attrTypeMap.put(1, 1);
            // 为每个筛选项指定默认值
            indexMap.put(0, DEFAULT_VALUE);
            indexMap.put(1, -1);
            // 为每个筛选项指定被选中的筛选项
            filterTypesMap.put(0, Arrays.asList(1));
        }
        filterView.setTitles(filterTitles);
        filterView.setColors(filterColors);
        // 为每个筛选项放入选择数据
        filterView.setData(attrSetMap);
        // 为每个筛选项放入选择模式
        filterView.setTypes(attrTypeMap);
        // 为每个筛选项指定默认值
        filterView.setSelections(indexMap);
        // 为每个筛选项指定被选中的筛选项
        filterView.setSelectedValues(filterTypesMap);
        // 设置筛选事件回调对象
        filterView.setListener(this);
        // Runs only after every setter, so the filter applies the complete configuration.
        filterView.applySelection();
    }
}
