/*
 * Lets the user search cooperation partners and return one to the caller. PartnerInfoPresenter
 * receives the keyword, pageIndex and pageSize. onPayload rebuilds the shared dataList on page 1,
 * appends later pages and refreshes the adapter, and hasMoreData compares the loaded count with
 * the server total. A row tap returns the partner's name and number with the search tag under
 * RESULT_OK and finishes. The refresh layout is the inherited refreshLayout, and most listeners
 * are helper objects created with this activity and a number.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.PartnerListAdapter;
import com.zenvarix.app.workreport.model.PartnerData;
import com.zenvarix.app.workreport.model.PartnerInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseRefreshActivity;
import app.callback.ActionListener;
import app.clicklistener2.GeneralClickDispatcher;
import clickhandler.MaskClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.common.NumberFormatUtil;
import clickhandler.ClickHandler;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.KeyboardUtils;
import app.workreport.presenter.PartnerInfoPresenter;

import java.util.ArrayList;
import camera.control.ViewCallbackHandler;

public class SearchCrmPartnerAct extends BaseRefreshActivity implements ActionListener, KeyboardUtils.KeyboardHeightCallback {

    /**
     * Flags value passed when hiding the soft keyboard.
     */
    public static final int DEFAULT_INT = 0x0;
    /**
     * Shared with the adapter, so it is only cleared and appended to in place.
     */
    private ArrayList<PartnerInfo> dataList;

    private String keyword;

    InputEditText searchEditText;
    TextView searchButton;
    private RecyclerView recyclerView;
    private PartnerListAdapter adapter;
    private TextView resultCountText;
    private TextView noResultText;
    /**
     * Server total from the last payload, read by hasMoreData.
     */
    private int totalCount;
    private View maskView;
    private String searchTag;

    private PartnerInfoPresenter presenter;

    /**
     * The keyword starts as an empty string and the list is created before onCreate builds the
     * adapter on it.
     */
    public SearchCrmPartnerAct() {
        keyword = "";
        dataList = new ArrayList<>();
    }

    @Override
    protected final void parseIntent() {
        // Null when the extra is absent; it is returned as it is in the selection result.
        searchTag = getIntent().getStringExtra("extra_search_tag");
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PartnerInfoPresenter(this, this);
        View titlebar = findViewById(ViewIds.view_title);
        if (titlebar != null) {
            titlebar.setVisibility(View.GONE);
        }

        maskView = findViewById(ViewIds.view_mask);
        maskView.setOnClickListener(new MaskClickDispatcher(this,12));

        searchButton = findViewById(ViewIds.im_add_member_search);
        int disableColor = getResources().getColor(ColorResourceIds.im_bottom_text_disable);
        // Starts in the disabled color and, below, unclickable; the text watcher gets only the
        // activity.
        searchButton.setTextColor(disableColor);
        noResultText = findViewById(ViewIds.tv_nodata);

        TextView cancel = findViewById(ViewIds.im_add_member_cancel);
        // The cancel button, title and back view are null-checked, so a layout lacking them is
        // tolerated.
        if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new GeneralClickDispatcher(SearchCrmPartnerAct.this,7));
        }

        TextView title = findViewById(ViewIds.tv_middle);
        if (title != null) {
            title.setText(StringIds.str_select_coop_partner);
        }
        TextView back = findViewById(ViewIds.tv_left);
        if (back != null) {
            back.setText("取消");
            back.setOnClickListener(new ClickHandler(this, 3));
        }

        searchEditText = findViewById(ViewIds.im_search_et);
        searchEditText.setHint(StringIds.hint_str_partner);
        // Keywords are limited to 32 characters.
        searchEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32)
        });

        recyclerView = findViewById(ViewIds.recyclerView_shop);

        searchButton.setOnClickListener(new NavigationClickDispatcher2(SearchCrmPartnerAct.this, 6));
        searchButton.setClickable(false);

        searchEditText.addTextChangedListener(new SearchCrmPartnerTextWatcher(SearchCrmPartnerAct.this));
        searchEditText.setOnSearchListener(new ViewCallbackHandler(SearchCrmPartnerAct.this,6));

        // A null root makes the attach flag meaningless; the header is returned detached for the
        // adapter.
        View headView = LayoutInflater.from(this).inflate(LayoutRes.work_header_search_result, null, true);
        resultCountText = headView.findViewById(ViewIds.tv_resultnum);
        resultCountText.setVisibility(View.GONE);
        adapter = new PartnerListAdapter(dataList);
        adapter.addHeaderView(headView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new androidx.camera.core.ScreenCallbackForwarder(SearchCrmPartnerAct.this,5));
        recyclerView.addOnScrollListener(new SearchCrmPartnerScrollListener(this));
        //下拉刷新
        refreshLayout.setPullDownRefreshEnable(false);
        KeyboardUtils.registerKeyboardHeightListener(SearchCrmPartnerAct.this,SearchCrmPartnerAct.this);
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    @Override
    public final void onKeyboardHeightChanged(int scrollY) {
        // Example: 201 shows the mask, and 200 hides it.
        if (scrollY > 200) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    public static void onMaskClick(SearchCrmPartnerAct searchCrmPartnerAct) {
        searchCrmPartnerAct.hideKeyboard();
    }


    /**
     * Hides the keyboard with no flags and removes focus from the search field.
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
        // Example: with pageSize 15 and totalCount 40, page 2 gives 30 < 40, so more data exists;
        // page 3 gives 45, so paging ends.
        if(pageIndex * pageSize < totalCount){
            return true;
        }
        return false;
    }

    @Override
    protected final void loadData() {
        // Sends the stored keyword, so load-more follows the last search.
        presenter.loadPartnerInfo(keyword, pageIndex, pageSize);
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
        // A null response returns before the refresh indicators are stopped.
        if(response==null){
            return;
        }else{
            PartnerData partnerData = JSON.toJavaObject(response,PartnerData.class);
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            if(partnerData!=null){
                totalCount = partnerData.total;
                // Page 1 clears the list and sets the empty-state and header texts; later pages
                // only append.
                if (pageIndex == 1) {
                    dataList.clear();

                    // Unlike the customer search, a zero total does not hide the count header.
                    // Example: keyword "x" with total 0 shows both the no-partner text and a count
                    // of 0.
                    boolean hasResult = totalCount != 0;
                    if (!hasResult) {
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(StringIds.str_no_partner);
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }

                    // For a keyword search the count text is updated and the header is shown;
                    // otherwise the header is hidden.
                    if (!TextUtils.isEmpty(keyword)) {
                        resultCountText.setVisibility(View.VISIBLE);
                        resultCountText.setText(getString(StringIds.str_search_result_count, totalCount));
                    } else {
                        resultCountText.setVisibility(View.GONE);
                    }
                }
                // A null list adds nothing, but the adapter is still notified so the cleared page
                // shows.
                if (partnerData.list != null) {
                    dataList.addAll(partnerData.list);
                }
                adapter.notifyDataSetChanged();

            }
        }
    }

    private void onItemClick(int position) {
        hideKeyboard();

        // The tapped position indexes dataList directly.
        PartnerInfo info = dataList.get(position);

        Intent data = new Intent();
        data.putExtra("extra_search_tag", this.searchTag);
        data.putExtra("extra_search_selectvalue", info.getPartnerName());
        data.putExtra("extra_search_selected_no", info.getPartnerNo());
        setResult(RESULT_OK,data);

        finish();
    }

    /**
     * Empty text is kept as the keyword without a request, and a later load-more sends that empty
     * keyword.
     */
    private void onSearchTextChange() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();

        if (!TextUtils.isEmpty(keyword)) {
            pageIndex = 1;
            presenter.loadPartnerInfo(keyword, pageIndex, pageSize);
        }
    }

    /**
     * Static wrapper exposing the private method to callers outside the class.
     */
    public static void onSearchTextChange(SearchCrmPartnerAct searchCrmPartnerAct) {
        searchCrmPartnerAct.onSearchTextChange();
    }

    public static void onItemClick(SearchCrmPartnerAct searchCrmPartnerAct, int position) {
        searchCrmPartnerAct.onItemClick(position);
    }

    /**
     * Always resets to page 1 and queries, even for an empty field.
     */
    private void onSearchAction() {
        Editable editable = searchEditText.getText();
        this.keyword = editable.toString();
        pageIndex = 1;
        presenter.loadPartnerInfo(keyword, pageIndex, pageSize);
    }

    public static void onSearchAction(SearchCrmPartnerAct searchCrmPartnerAct) {
        searchCrmPartnerAct.onSearchAction();
    }
}
