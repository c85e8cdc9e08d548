/*
 * Lets the user search final customers and return one to the caller. CustomerInfoPresenter
 * receives the keyword, pageIndex and pageSize. onPayload rebuilds the shared dataList on page 1,
 * appends later pages and refreshes the adapter, and hasMoreData compares the loaded count with
 * the server total. A row tap sets a RESULT_OK intent with the customer number and name plus the
 * search tag from the launching intent, then finishes. The layout is shared with other search
 * screens, and the refresh layout is the inherited refreshLayout.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.FinalCustomerListAdapter;
import com.zenvarix.app.workreport.model.CustomerData;
import com.zenvarix.app.workreport.model.CustomerInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseRefreshActivity;
import app.callback.ActionListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener.ViewClickListener;
import app.clicklistener.ActivityClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.common.NumberFormatUtil;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.KeyboardUtils;
import app.workreport.presenter.CustomerInfoPresenter;

import java.util.ArrayList;

public class SearchCrmFinalCustomerAct extends BaseRefreshActivity implements ActionListener, KeyboardUtils.KeyboardHeightCallback {

    /**
     * Used as the flags argument when hiding the soft keyboard.
     */
    public static final int DEFAULT_INT = 0x0;
    /**
     * The adapter wraps this same list, so it is only cleared and appended to, never replaced.
     */
    private ArrayList<CustomerInfo> dataList;

    private String keyword;

    InputEditText searchEditText;
    TextView searchButton;
    private RecyclerView recyclerView;
    private FinalCustomerListAdapter adapter;
    private TextView resultCountText;
    private TextView noResultText;
    /**
     * Total match count from the last payload; hasMoreData relies on it.
     */
    private int totalCount;
    private View maskView;
    private String searchTag;

    private CustomerInfoPresenter presenter;

    /**
     * The keyword starts empty rather than null, so the first loadData sends "" and onPayload
     * keeps the count header hidden.
     */
    public SearchCrmFinalCustomerAct() {
        keyword = "";
        dataList = new ArrayList<>();
    }

    @Override
    protected final void parseIntent() {

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, and returned unchanged in the selection result.
        searchTag = getIntent().getStringExtra("extra_search_tag");
        presenter = new CustomerInfoPresenter(this, this);
        View titlebar = findViewById(ViewIds.view_title);
        if (titlebar != null) {
            titlebar.setVisibility(View.GONE);
        }

        maskView = findViewById(ViewIds.view_mask);
        maskView.setOnClickListener(new ListClickDispatcher(this, 8));

        searchButton = findViewById(ViewIds.im_add_member_search);
        int disableColor = ContextCompat.getColor(this, ColorResourceIds.im_bottom_text_disable);
        // The search button starts with the disabled color and, below, unclickable;
        // CrmSearchWatcher is given only the activity.
        searchButton.setTextColor(disableColor);
        noResultText = findViewById(ViewIds.tv_nodata);

        TextView cancel = findViewById(ViewIds.im_add_member_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new ActivityClickListener(this,11));

        TextView title = findViewById(ViewIds.tv_middle);
        title.setText(StringIds.str_final_customer);

        TextView back = findViewById(ViewIds.tv_left);
        back.setText(StringIds.cancel);
        back.setOnClickListener(new ViewClickListener(this,10));

        searchEditText = findViewById(ViewIds.im_search_et);
        searchEditText.setHint(StringIds.hint_str_customer);
        // Keywords are capped at 32 characters.
        searchEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32)
        });

        recyclerView = findViewById(ViewIds.recyclerView_shop);

        searchButton.setOnClickListener(new ClickDispatcher(this, 6));
        searchButton.setClickable(false);

        searchEditText.addTextChangedListener(new CrmSearchWatcher(this));
        // The keyboard search action skips the request when the text is empty.
        searchEditText.setOnSearchListener(() -> onSearchTextChange(this));

        // A null root makes the attach flag irrelevant; the detached header is handed to the
        // adapter.
        View headView = LayoutInflater.from(this).inflate(LayoutRes.work_header_search_result, null, true);
        resultCountText = headView.findViewById(ViewIds.tv_resultnum);
        resultCountText.setVisibility(View.GONE);
        adapter = new FinalCustomerListAdapter(dataList);
        adapter.addHeaderView(headView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new com.baidu.flutter_bmflocation.handlers.ScreenListenerForwarder(this, 4));
        recyclerView.addOnScrollListener(new CrmFinalScrollListener(SearchCrmFinalCustomerAct.this));
        //下拉刷新
        refreshLayout.setPullDownRefreshEnable(false);
        KeyboardUtils.registerKeyboardHeightListener(SearchCrmFinalCustomerAct.this,SearchCrmFinalCustomerAct.this);
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    @Override
    public final void onKeyboardHeightChanged(int scrollY) {
        // Example: a height of 250 shows the mask, while 200 or less hides it.
        if (scrollY > 200) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    public static void onMaskClick(SearchCrmFinalCustomerAct searchCrmFinalCustomerAct) {
        searchCrmFinalCustomerAct.hideKeyboard();
    }


    /**
     * Hides the keyboard with no flags and clears focus from the search field.
     */
    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), DEFAULT_INT);
        searchEditText.clearFocus();
    }

    @Override
    protected final int getRefreshLayoutId() {
        return ViewIds.bgarefresh_layout_shop;
    }

    @Override
    protected final boolean hasMoreData() {
        // Example: with pageSize 10 and totalCount 25, page 2 gives 20 < 25, so more exists; page
        // 3 gives 30, so paging stops.
        if(pageIndex * pageSize < totalCount){
            return true;
        }
        return false;
    }

    @Override
    protected final void loadData() {
        // Sends the stored keyword, so load-more continues the last search.
        presenter.loadCustomerInfo(keyword, pageIndex, pageSize);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutRes.activity_search_user;
    }

    @Override
    public final void onBegin() {
        if(isFinishing()){return;}
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public final void onPayload(JSONObject response) {
        if(isFinishing()){return;}
        // A null response returns before the refresh indicators are ended.
        if(response==null){
            return;
        }else{
            CustomerData customerData = JSON.toJavaObject(response,CustomerData.class);
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            if(customerData!=null){
                totalCount = customerData.total;
                // Only page 1 clears the list and resets the header and empty-state texts; later
                // pages just append.
                if (pageIndex == 1) {
                    dataList.clear();

                    if (!TextUtils.isEmpty(keyword)) {
                        resultCountText.setVisibility(View.VISIBLE);
                        resultCountText.setText(getString(StringIds.str_search_result_count, totalCount));
                    } else {
                        resultCountText.setVisibility(View.GONE);
                    }

                    // A zero total hides the count header even if the keyword branch just showed
                    // it. Example: keyword "x" with total 0 ends with only the no-result text
                    // visible.
                    boolean hasResult = totalCount != 0;
                    if (!hasResult) {
                        resultCountText.setVisibility(View.GONE);
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(StringIds.str_forward_no_result);
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                }
                // A null list adds no rows, but the adapter is still notified.
                if (customerData.list != null) {
                    dataList.addAll(customerData.list);
                }
                adapter.notifyDataSetChanged();

            }
        }
    }

    private void onItemClick(int position) {
        hideKeyboard();

        // Indexes dataList directly with the tapped position.
        CustomerInfo info = dataList.get(position);

        Intent data = new Intent();
        // The caller receives the tag it sent plus the chosen customer's number and name.
        data.putExtra("extra_search_tag", this.searchTag);
        data.putExtra("extra_search_selected_no", info.getCustomerNo());
        data.putExtra("extra_search_selectvalue", info.getCustomerName());
        setResult(RESULT_OK,data);

        finish();
    }

    /**
     * An empty keyword is stored without a request, and a later load-more then sends that empty
     * keyword.
     */
    private void onSearchTextChange() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();

        if(!TextUtils.isEmpty(keyword)) {
            pageIndex = 1;
            presenter.loadCustomerInfo(keyword, pageIndex, pageSize);
        }
    }

    /**
     * Static wrapper giving outside callers access to the private method.
     */
    public static void onSearchTextChange(SearchCrmFinalCustomerAct searchCrmFinalCustomer) {
        searchCrmFinalCustomer.onSearchTextChange();
    }

    public static void onItemClick(SearchCrmFinalCustomerAct searchCrmFinalCustomer, int position) {
        searchCrmFinalCustomer.onItemClick(position);
    }

    /**
     * Always restarts at page 1 and queries, even when the field is empty.
     */
    private void onSearchAction() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();
        pageIndex = 1;
        presenter.loadCustomerInfo(keyword, pageIndex, pageSize);
    }

    public static void onSearchAction(SearchCrmFinalCustomerAct searchCrmFinalCustomerAct) {
        searchCrmFinalCustomerAct.onSearchAction();
    }
}
