/*
 * Lets the user pick an end customer from a paged, searchable list and returns the customer's name
 * and number as the activity result. onCreate requests the first page with an empty keyword.
 * openSearchPage starts a separate search activity, and onActivityResult copies its successful
 * result into this activity's own result. The keyword field is shared by runSearch,
 * searchIfNotEmpty, loadData and onPayload. The search methods set it and reset pageIndex to 1,
 * loadData reuses it for later pages, and onPayload uses it to decide whether the result-count
 * header is shown. A keyboard-height callback toggles a mask view over the list.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.zenvarix.app.workreport.adapter.FinalCustomerListAdapter;
import com.zenvarix.app.workreport.model.CustomerData;
import com.zenvarix.app.workreport.model.CustomerInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Objects;

import app.base.BaseRefreshActivity;
import app.callback.ActionListener;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.util.KeyboardUtils;
import app.workreport.presenter.CustomerInfoPresenter;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.common.NumberFormatUtil;
import androidx.camera.core.ScreenListenerForwarder;
import camera.control.ForwardingCallbackHandler;

@Route(
        path = "/workreport/finaluser"
)
public class CrmFinalCustomerAct extends BaseRefreshActivity implements ActionListener, KeyboardUtils.KeyboardHeightCallback {
    public static final int defaultValue = 0;
    private String searchTag;
    /**
     * Rows shown by the adapter. onPayload clears it when page 1 arrives and appends to it
     * otherwise, then notifies the adapter.
     */
    private final ArrayList<CustomerInfo> customers = new ArrayList();
    private FinalCustomerListAdapter adapter;
    private RecyclerView recyclerView;
    private int totalCount;
    private CustomerInfoPresenter presenter;
    private TextView resultCountView;
    /**
     * Starts as an empty string, so the first load in onCreate lists customers without a filter
     * and the count header stays hidden.
     */
    private String keyword = "";
    private TextView noDataView;
    private View searchView;
    private InputEditText searchInput;
    private View maskView;

    // Searches with the current input, even when it is empty.
    public static void runSearch(CrmFinalCustomerAct act) {
        // Unlike searchIfNotEmpty, an empty input still resets to page 1 and reloads, which brings
        // back the unfiltered list.
        Editable text = act.searchInput.getText();
        // Throws NullPointerException if the input has no Editable, instead of searching with a
        // null keyword.
        Objects.requireNonNull(text);
        String input = text.toString();
        act.keyword = input;
        // pageIndex is reset before the request so onPayload treats the response as page 1 and
        // clears the previous rows.
        act.pageIndex = 1;
        act.presenter.loadCustomerInfo(input, 1, act.pageSize);
    }

    // Returns the chosen customer to the caller.
    public static void selectCustomer(CrmFinalCustomerAct act, int position) {
        // The keyboard is hidden before finishing, with the input's window token still valid.
        act.hideKeyboard();
        CustomerInfo info = act.customers.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_search_tag", act.searchTag);
        intent.putExtra("extra_search_selectvalue", info.getCustomerName());
        // Unlike the contact picker, the customer number is returned along with the name.
        intent.putExtra("extra_search_selected_no", info.getCustomerNo());
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    public static void openSearchPage(CrmFinalCustomerAct act) {
        String tag = act.searchTag;
        Intent intent = new Intent(act, SearchCrmFinalCustomerAct.class);
        intent.putExtra("extra_search_tag", tag);
        // The tag is forwarded so the search page can hand it back. Its result is handled in
        // onActivityResult.
        act.startActivityForResult(intent, 145);
    }

    // Searches only when the input is not empty.
    public static void searchIfNotEmpty(CrmFinalCustomerAct act) {
        Editable text = act.searchInput.getText();
        Objects.requireNonNull(text);
        String input = text.toString();
        // keyword is stored before the emptiness check, so it changes even when no request is
        // sent.
        act.keyword = input;
        if (!TextUtils.isEmpty(input)) {
            act.pageIndex = 1;
            act.presenter.loadCustomerInfo(act.keyword, 1, act.pageSize);
        }

    }

    public static void closeKeyboard(CrmFinalCustomerAct act) {
        act.hideKeyboard();
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_search_user;
    }

    @Override
    protected boolean hasMoreData() {
        return this.pageIndex * this.pageSize < this.totalCount;
    }

    final void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. Hiding uses the input's
        // window token, and clearing focus stops the input from holding the cursor afterwards.
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        this.searchInput.clearFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. The three extras from the search page are copied into a
        // new intent and this picker finishes too, so the chosen customer reaches this activity's
        // own caller.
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
        this.searchTag = this.getIntent().getStringExtra("extra_search_tag");
        this.presenter = new CustomerInfoPresenter(this, this);
        this.searchView = this.findViewById(ViewIds.view_search);
        this.maskView = this.findViewById(ViewIds.view_mask);
        this.maskView.setOnClickListener(new DialogClickListener(this, 5));
        TextView searchButton = this.findViewById(ViewIds.im_add_member_search);
        searchButton.setVisibility(View.GONE);
        this.noDataView = this.findViewById(ViewIds.tv_nodata);
        ((TextView)this.findViewById(ViewIds.im_add_member_cancel)).setVisibility(View.GONE);
        ((TextView)this.findViewById(ViewIds.tv_middle)).setText(StringIds.str_final_customer);
        TextView leftView = this.findViewById(ViewIds.tv_left);
        leftView.setText(StringIds.cancel);
        leftView.setOnClickListener(new ActionClickDispatcher(this, 7));
        this.searchInput = this.findViewById(ViewIds.im_search_et);
        this.searchInput.setHint(StringIds.hint_str_customer);
        // With touch focus disabled, a tap on the input runs its click listener instead of
        // focusing it for typing.
        this.searchInput.setFocusableInTouchMode(false);
        this.searchInput.setOnClickListener(new ActivityClickListener(this, 8));
        this.recyclerView = this.findViewById(ViewIds.recyclerView_shop);
        searchButton.setOnClickListener(new GeneralClickDispatcher(this, 4));
        this.searchInput.setOnSearchListener(new ScreenListenerForwarder(this, 6));
        // With a null root the attach flag has no effect, so the header comes back unattached and
        // is then added to the adapter above the rows.
        View header = LayoutInflater.from(this).inflate(LayoutRes.work_header_search_result, null, true);
        this.resultCountView = header.findViewById(ViewIds.tv_resultnum);
        this.resultCountView.setVisibility(View.GONE);
        this.adapter = new FinalCustomerListAdapter(this.customers);
        this.adapter.addHeaderView(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ForwardingCallbackHandler(this, 5));
        this.recyclerView.addOnScrollListener(new CrmFinalCustomerScrollListener(this));
        // Pull-down refresh is turned off. pageIndex returns to 1 only in runSearch and
        // searchIfNotEmpty.
        this.refreshLayout.setPullDownRefreshEnable(false);
        // The first page is requested directly, using the empty keyword and the inherited
        // pageIndex and pageSize.
        this.presenter.loadCustomerInfo(this.keyword, this.pageIndex, this.pageSize);
        // The keyboard-height callback drives the mask shown in onKeyboardHeightChanged.
        KeyboardUtils.registerKeyboardHeightListener(this, this);
    }

    @Override
    public final void onKeyboardHeightChanged(int offset) {
        // A height above 200 is treated as the keyboard being open, and the mask covers the list
        // with its own click listener. At 200 or below, for example 0 when the keyboard closes,
        // the mask is hidden.
        if (offset > 200) {
            this.maskView.setVisibility(View.VISIBLE);
        } else {
            this.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        this.presenter.loadCustomerInfo(this.keyword, this.pageIndex, this.pageSize);
    }

    @Override
    public void onBegin() {
        // Only stops the refresh and load-more indicators, and not while the activity is
        // finishing.
        if (!this.isFinishing()) {
            this.refreshLayout.endRefreshing();
            this.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onPayload(JSONObject payload) {
        if (!this.isFinishing()) {
            if (payload != null) {
                // A null payload is ignored. A null conversion result leaves the list and views as
                // they were.
                CustomerData customerData = JSON.toJavaObject(payload, CustomerData.class);
                this.refreshLayout.endRefreshing();
                this.refreshLayout.endLoadingMore();
                if (customerData != null) {
                    this.totalCount = customerData.total;
                    // Only a first page resets the list and the empty-state views. Later pages
                    // fall through to the append below.
                    if (this.pageIndex == 1) {
                        this.customers.clear();
                        if (this.totalCount == 0) {
                            // A zero total hides the search area as well as showing the no-result
                            // label.
                            this.searchView.setVisibility(View.GONE);
                            this.noDataView.setVisibility(View.VISIBLE);
                            this.noDataView.setText(StringIds.str_forward_no_result);
                        } else {
                            this.searchView.setVisibility(View.VISIBLE);
                            this.noDataView.setVisibility(View.GONE);
                        }

                        // The count is only set for keyword searches. With an empty keyword, the
                        // header is hidden.
                        if (!TextUtils.isEmpty(this.keyword)) {
                            this.resultCountView.setVisibility(View.VISIBLE);
                            // The total fills the placeholder of the count string. For example, 37
                            // matches shows the resource text with 37 substituted.
                            this.resultCountView.setText(this.getString(StringIds.str_search_result_count, new Object[]{this.totalCount}));
                        } else {
                            this.resultCountView.setVisibility(View.GONE);
                        }
                    }

                    // A null list appends nothing, but the adapter is still notified.
                    if (customerData.list != null) {
                        this.customers.addAll(customerData.list);
                    }

                    this.adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    protected int getRefreshLayoutId() {
        return ViewIds.bgarefresh_layout_shop;
    }

    /**
     * searchTag is read in onCreate here, so there is nothing to parse.
     */
    @Override
    protected void parseIntent() {
    }
}
