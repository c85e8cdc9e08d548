/*
 * Lets the user pick a cooperation partner from a paged, searchable list and returns the partner's
 * name and number as the activity result. onCreate requests the first page with an empty keyword.
 * openSearchPage starts a separate search activity, and onActivityResult copies its successful
 * result into this activity's own result. The keyword field links searchIfNotEmpty, loadData and
 * onPayload. The search sets it and resets pageIndex to 1, loadData reuses it for later pages, and
 * onPayload uses it for the result-count header. A keyboard-height callback shows or hides a mask
 * over the list.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.PartnerListAdapter;
import com.zenvarix.app.workreport.model.PartnerData;
import com.zenvarix.app.workreport.model.PartnerInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Objects;

import app.base.BaseRefreshActivity;
import app.callback.ActionListener;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
import app.util.KeyboardUtils;
import app.workreport.presenter.PartnerInfoPresenter;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.common.NumberFormatUtil;
import camera.control.ViewCallbackHandler;
import app.flutter.bridge.ActionForwarder;

@Route(
        path = "/workreport/partner"
)
public class CrmPartnerAct extends BaseRefreshActivity implements ActionListener, KeyboardUtils.KeyboardHeightCallback {
    public static final int defaultValue = 0;
    private String searchTag;
    /**
     * Backs the adapter. It is cleared on page 1 and appended to for later pages, always changed
     * in place.
     */
    private final ArrayList<PartnerInfo> partners = new ArrayList();
    private PartnerListAdapter adapter;
    private RecyclerView recyclerView;
    private int totalCount;
    private PartnerInfoPresenter presenter;
    /**
     * Empty at start, so the first request lists partners unfiltered and no count header is shown.
     */
    private String keyword = "";
    private View searchView;
    private View maskView;
    private TextView noDataView;
    private InputEditText searchInput;
    private TextView resultCountView;

    public static void openSearchPage(CrmPartnerAct act) {
        String tag = act.searchTag;
        Intent intent = new Intent(act, SearchCrmPartnerAct.class);
        intent.putExtra("extra_search_tag", tag);
        // The tag goes to the search page so it can be echoed back. Whatever it returns with
        // RESULT_OK is forwarded by onActivityResult.
        act.startActivityForResult(intent, 144);
    }

    // Searches only when the input is not empty.
    public static void searchIfNotEmpty(CrmPartnerAct act) {
        Editable text = act.searchInput.getText();
        // Throws NullPointerException rather than searching with a null keyword.
        Objects.requireNonNull(text);
        String input = text.toString();
        // keyword changes even for empty input, although no request is made in that case.
        act.keyword = input;
        if (!TextUtils.isEmpty(input)) {
            // Resetting pageIndex first makes onPayload treat the response as page 1, clearing old
            // rows and updating the header.
            act.pageIndex = 1;
            act.presenter.loadPartnerInfo(act.keyword, 1, act.pageSize);
        }

    }

    // Returns the chosen partner to the caller.
    public static void selectPartner(CrmPartnerAct act, int position) {
        act.hideKeyboard();
        // position indexes the partners list directly. A position past the loaded rows throws
        // IndexOutOfBoundsException.
        PartnerInfo info = act.partners.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_search_tag", act.searchTag);
        intent.putExtra("extra_search_selectvalue", info.getPartnerName());
        // The partner number is returned alongside the name.
        intent.putExtra("extra_search_selected_no", info.getPartnerNo());
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    public static void closeKeyboard(CrmPartnerAct act) {
        act.hideKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_search_user;
    }

    @Override
    protected int getRefreshLayoutId() {
        return ViewIds.bgarefresh_layout_shop;
    }

    @Override
    protected boolean hasMoreData() {
        return this.pageIndex * this.pageSize < this.totalCount;
    }

    final void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The input's window token
        // identifies which window's keyboard to close.
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        this.searchInput.clearFocus();
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK with data is copied field by field and
        // passed back, and this picker finishes as well.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Intent result = new Intent();
            result.putExtra("extra_search_tag", data.getStringExtra("extra_search_tag"));
            result.putExtra("extra_search_selectvalue", data.getStringExtra("extra_search_selectvalue"));
            result.putExtra("extra_search_selected_no", data.getStringExtra("extra_search_selected_no"));
            this.setResult(Activity.RESULT_OK, result);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new PartnerInfoPresenter(this, this);
        this.searchView = this.findViewById(ViewIds.view_search);
        this.maskView = this.findViewById(ViewIds.view_mask);
        this.maskView.setOnClickListener(new FlowClickListener(this, 6));
        TextView searchButton = this.findViewById(ViewIds.im_add_member_search);
        // findViewById returns null for ids missing from the layout. These views are null-checked
        // so such a layout skips the step instead of throwing. searchInput, recyclerView and the
        // mask are used without a check.
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }

        this.noDataView = this.findViewById(ViewIds.tv_nodata);
        TextView cancelButton = this.findViewById(ViewIds.im_add_member_cancel);
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }

        TextView titleView = this.findViewById(ViewIds.tv_middle);
        if (titleView != null) {
            titleView.setText(StringIds.str_select_coop_partner);
        }

        TextView leftView = this.findViewById(ViewIds.tv_left);
        if (leftView != null) {
            // The label comes from a literal string instead of a string resource, unlike the title
            // above.
            leftView.setText("取消");
            leftView.setOnClickListener(new WorkReportClickDispatcher(this, 4));
        }

        this.searchInput = this.findViewById(ViewIds.im_search_et);
        this.searchInput.setHint(StringIds.hint_str_partner);
        // A LengthFilter caps input at 32 characters, so no keyword the presenter receives is
        // longer.
        this.searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // Touch does not focus the input, so a tap runs its click listener.
        this.searchInput.setFocusableInTouchMode(false);
        this.searchInput.setOnClickListener(new SearchClickDispatcher(this, 5));
        this.recyclerView = this.findViewById(ViewIds.recyclerView_shop);
        this.searchInput.setOnSearchListener(new ActionForwarder(this, 1));
        // With a null root the attach flag is ignored, and the header is added to the adapter
        // above the rows.
        View header = LayoutInflater.from(this).inflate(LayoutRes.work_header_search_result, null, true);
        this.resultCountView = header.findViewById(ViewIds.tv_resultnum);
        this.resultCountView.setVisibility(View.GONE);
        this.adapter = new PartnerListAdapter(this.partners);
        this.adapter.addHeaderView(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ViewCallbackHandler(this, 5));
        this.recyclerView.addOnScrollListener(new CrmPartnerScrollListener(this));
        // Pull-down refresh is disabled. Only searchIfNotEmpty resets pageIndex to 1.
        this.refreshLayout.setPullDownRefreshEnable(false);
        // The first page is requested straight away with the empty keyword.
        this.presenter.loadPartnerInfo(this.keyword, this.pageIndex, this.pageSize);
        KeyboardUtils.registerKeyboardHeightListener(this, this);
    }

    @Override
    public final void onKeyboardHeightChanged(int offset) {
        // Heights above 200 count as the keyboard being open and show the mask. 200 or below hides
        // it.
        if (offset > 200) {
            this.maskView.setVisibility(View.VISIBLE);
        } else {
            this.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        this.presenter.loadPartnerInfo(this.keyword, this.pageIndex, this.pageSize);
    }

    @Override
    public void onBegin() {
        if (!this.isFinishing()) {
            this.refreshLayout.endRefreshing();
            this.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onPayload(JSONObject payload) {
        if (!this.isFinishing()) {
            if (payload != null) {
                // A null payload or conversion result leaves the list untouched.
                PartnerData partnerData = JSON.toJavaObject(payload, PartnerData.class);
                this.refreshLayout.endRefreshing();
                this.refreshLayout.endLoadingMore();
                if (partnerData != null) {
                    this.totalCount = partnerData.total;
                    // Page 1 resets the rows and the empty-state views. Other pages only append.
                    if (this.pageIndex == 1) {
                        this.partners.clear();
                        if (this.totalCount == 0) {
                            this.searchView.setVisibility(View.GONE);
                            this.noDataView.setVisibility(View.VISIBLE);
                            this.noDataView.setText(StringIds.str_no_partner);
                        } else {
                            this.searchView.setVisibility(View.VISIBLE);
                            this.noDataView.setVisibility(View.GONE);
                        }

                        // There is no else branch, so an empty keyword leaves the header's
                        // visibility and text as they were. A count from an earlier keyword search
                        // stays visible.
                        if (!TextUtils.isEmpty(this.keyword)) {
                            this.resultCountView.setVisibility(View.VISIBLE);
                            this.resultCountView.setText(this.getString(StringIds.str_search_result_count, new Object[]{this.totalCount}));
                        }
                    }

                    // A null list adds no rows, but the adapter is still notified.
                    if (partnerData.list != null) {
                        this.partners.addAll(partnerData.list);
                    }

                    this.adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    protected void parseIntent() {
        // Only the tag is read. The partner search needs no other launch extras.
        this.searchTag = this.getIntent().getStringExtra("extra_search_tag");
    }
}
