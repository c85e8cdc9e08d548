/*
 * Lets the user search CRM business orders and return one of them to the caller. Requests go
 * through CrmContactPagedPresenter with the partner and customer numbers from the launching
 * intent, the typed keyword, and the inherited pageIndex and pageSize. Results arrive in
 * onPayload, which resets the shared dataList on page 1, appends later pages and refreshes the
 * adapter. hasMoreData compares the loaded count with the server total. Tapping a row sets a
 * RESULT_OK intent carrying the chosen order, the customer number and the search tag, then
 * finishes.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.BusinessCrmListAdapter;
import com.zenvarix.app.workreport.model.BusinessCrmData;
import com.zenvarix.app.workreport.model.BusinessCrmInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseRefreshActivity;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.WorkReportClickDispatcher;
import app.callback.ActionListener;
import app.common.NumberFormatUtil;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.KeyboardUtils;
import app.workreport.presenter.CrmContactPagedPresenter;

import java.util.ArrayList;
import app.flutter.bridge.ActionForwarder;

/**
 * crm业务单搜索选择
 */
public class SearchBusinessCrmListAct extends BaseRefreshActivity implements ActionListener,  KeyboardUtils.KeyboardHeightCallback {

    /**
     * Passed as the flags argument of hideSoftInputFromWindow, so no extra hide flags are set.
     */
    public static final int DEFAULT_INT = 0x0;
    /**
     * The adapter is built on this same list, so it must be cleared and filled in place; assigning
     * a new list would leave the adapter showing stale rows.
     */
    private ArrayList<BusinessCrmInfo> dataList;

    private String keyword;

    private String customerNo;
    private String partnerNo;

    InputEditText searchEditText;
    private RecyclerView recyclerView;
    private BusinessCrmListAdapter adapter;
    private TextView resultCountText;
    private TextView noResultText;
    /**
     * Server-reported total for the current keyword, overwritten on every payload and read by
     * hasMoreData.
     */
    private int totalCount;
    private View searchView;
    private View maskView;
    BGARefreshLayout refreshLayout3;
    /**
     * Taken from the launching intent and handed back unchanged in the result, so the caller can
     * tell which search produced it.
     */
    private String searchTag;

    private CrmContactPagedPresenter presenter;



    /**
     * The keyword starts empty rather than null, so the first loadData sends "" and onPayload keeps
     * the count header hidden.
     */
    public SearchBusinessCrmListAct() {
        keyword = "";
        dataList = new ArrayList<>();
    }

    @Override
    protected final void parseIntent() {
        // Missing extras leave these fields null, and they are passed to the presenter as they
        // are.
        searchTag = getIntent().getStringExtra("extra_search_tag");
        //業務單所属的合作伙伴
        partnerNo = getIntent().getStringExtra("extra_crm_partner_no");
        //最终业务方
        customerNo = getIntent().getStringExtra("customerno");
    }

    @Override
    public final void onBegin() {
        // Both the pull-down and load-more indicators are stopped, unless the screen is already
        // finishing.
        if(isFinishing()){return;}
        refreshLayout3.endRefreshing();
        refreshLayout3.endLoadingMore();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CrmContactPagedPresenter(this, this);
        View titlebar = findViewById(ViewIds.view_title);
        if (titlebar != null) {
            titlebar.setVisibility(View.GONE);
        }
        searchView = findViewById(ViewIds.view_search);

        maskView = findViewById(ViewIds.view_mask);
        maskView.setOnClickListener(new PageClickListener(SearchBusinessCrmListAct.this,4));

        // search
        TextView searchButton = findViewById(ViewIds.im_add_member_search);
        if (searchButton != null) {
            searchButton.setVisibility(View.VISIBLE);
            // The search button starts in the disabled text color and, below, unclickable;
            // SearchInputWatcher receives the button along with this activity.
            int disableColor =getResources().getColor(ColorResourceIds.im_bottom_text_disable);
            searchButton.setTextColor(disableColor);
        }
        noResultText = findViewById(ViewIds.tv_nodata);

        // cancel
        TextView cancelButton = findViewById(ViewIds.im_add_member_cancel);
        if (cancelButton != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new FlowClickListener(SearchBusinessCrmListAct.this,8));
        }

        // edittext
        searchEditText = findViewById(ViewIds.im_search_et);
        searchEditText.setHint(StringIds.hint_crm_business);
        // Typed keywords are capped at 32 characters.
        searchEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32)
        });

        refreshLayout3 = findViewById(ViewIds.bgarefresh_layout_shop);
        recyclerView = findViewById(ViewIds.recyclerView_shop);

        searchButton.setOnClickListener(new WorkReportClickDispatcher(this, 6));
        searchButton.setClickable(false);

        searchEditText.addTextChangedListener(new SearchInputWatcher(this, searchButton));
        // The keyboard search action goes through onSearchTextChange, which sends no request for
        // empty text.
        searchEditText.setOnSearchListener(() -> onSearchTextChange(this));

        // With a null root the attach flag has no effect, so the header is returned detached and
        // then added to the adapter.
        View headView = LayoutInflater.from(this).inflate(LayoutRes.work_header_search_result, null, true);
        resultCountText = headView.findViewById(ViewIds.tv_resultnum);
        resultCountText.setVisibility(View.GONE);
        adapter = new BusinessCrmListAdapter(dataList);
        adapter.addHeaderView(headView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //onItemClick
        adapter.setOnItemClickListener(new ActionForwarder(SearchBusinessCrmListAct.this,2));
        recyclerView.addOnScrollListener(new CrmListScrollListener(SearchBusinessCrmListAct.this));
        //下拉刷新
        refreshLayout3.setPullDownRefreshEnable(false);
        KeyboardUtils.registerKeyboardHeightListener(SearchBusinessCrmListAct.this,SearchBusinessCrmListAct.this);

    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    @Override
    public final void onKeyboardHeightChanged(int scrollY) {
        // Example: a reported height of 300 shows the mask, while 200 or 0 hides it; the
        // comparison is strict.
        if (scrollY > 200) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    public static void onMaskClick(SearchBusinessCrmListAct searchBusinessCrmListAct) {
        searchBusinessCrmListAct.hideKeyboard();
    }


    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the search field's window and drops focus, so the cursor no
        // longer sits in the field.
        manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), DEFAULT_INT);
        searchEditText.clearFocus();
    }

    @Override
    protected final int getRefreshLayoutId() {
        return ViewIds.bgarefresh_layout_shop;
    }

    @Override
    protected final boolean hasMoreData() {
        // Example: with pageSize 20 and totalCount 45, page 2 gives 40 < 45, so more data exists;
        // page 3 gives 60, so loading stops.
        if(pageIndex * pageSize < totalCount){
            return true;
        }
        return false;
    }

    @Override
    protected final void loadData() {
        // Uses whatever keyword was last stored, so load-more keeps paging the same search.
        presenter.loadContactsPage(partnerNo,customerNo,keyword,pageIndex,pageSize);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutRes.activity_business_search_select;
    }

    @Override
    public final void onPayload(JSONObject data) {
        if(isFinishing()){return;}
        // A null payload returns before the refresh indicators are ended.
        if(data==null){
            return;
        }else{
            BusinessCrmData crmData = JSON.toJavaObject(data,BusinessCrmData.class);
            refreshLayout3.endRefreshing();
            refreshLayout3.endLoadingMore();
            if(crmData!=null){
                totalCount = crmData.total;
                // Page 1 means a fresh query: the old rows are cleared and the empty-result text
                // is set before the new rows are appended.
                if (pageIndex == 1) {
                    dataList.clear();
                    if (totalCount != 0) {
                        noResultText.setVisibility(View.GONE);
                    } else {
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(StringIds.str_forward_no_result);
                    }
                    // With an empty keyword, the count header is hidden.
                    if (!TextUtils.isEmpty(keyword)) {
                        // The count header appears only for a non-empty keyword with at least one
                        // match; for example, keyword "a" with total 0 leaves it hidden.
                        int vis = totalCount != 0 ? View.VISIBLE : View.GONE;
                        resultCountText.setVisibility(vis);
                        resultCountText.setText(getString(StringIds.str_search_result_count, totalCount));
                    } else {
                        resultCountText.setVisibility(View.GONE);
                    }
                }
                // A null list appends nothing, but the adapter is still notified so the page-1
                // clearing shows.
                if (crmData.list != null) {
                    dataList.addAll(crmData.list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onItemClick(int position) {
        hideKeyboard();

        // The tapped position indexes dataList directly.
        BusinessCrmInfo info = dataList.get(position);

        Intent data = new Intent();
        data.putExtra("extra_business_no", info.getBussinessNo());
        data.putExtra("extra_business_name", info.getBussinessName());
        // customerNo is the value from the launching intent, not a field of the chosen row.
        data.putExtra("extra_customer_no", customerNo);
        data.putExtra("extra_search_tag", this.searchTag);

        setResult(RESULT_OK, data);

        finish();
    }

    /**
     * Empty text is still stored as the keyword but sends no request, so the list keeps its
     * earlier rows until load-more uses the empty keyword.
     */
    private void onSearchTextChange() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();
        if(!TextUtils.isEmpty(keyword)) {
            pageIndex = 1;
            presenter.loadContactsPage(partnerNo, customerNo, keyword, pageIndex, pageSize);
        }
    }

    /**
     * Static wrapper that lets callers outside the class reach the private method.
     */
    public static void onSearchTextChange(SearchBusinessCrmListAct searchBusinessCrmListAct) {
        searchBusinessCrmListAct.onSearchTextChange();
    }

    public static void onItemClick(SearchBusinessCrmListAct crmListAct, int position) {
        crmListAct.onItemClick(position);
    }

    /**
     * Unlike onSearchTextChange, this always resets to page 1 and queries, even with an empty
     * keyword.
     */
    private void onSearchAction() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();
        pageIndex = 1;
        presenter.loadContactsPage(partnerNo,customerNo,keyword,pageIndex,pageSize);
    }

    public static void onSearchAction(SearchBusinessCrmListAct searchBusinessCrmListAct) {
        searchBusinessCrmListAct.onSearchAction();
    }
}
