/*
 * Shows a paged list of business opportunities for one partner and customer, and returns the one
 * the user picks to the calling screen as an activity result. CrmContactPagedPresenter fetches
 * each page using the paging fields inherited from BaseRefreshActivity and reports back through
 * onBegin and onPayload. onPayload replaces the list when pageIndex is 1 and appends to it
 * otherwise, and hasMoreData compares the rows requested so far against the server total. Tapping
 * the search box opens SearchBusinessCrmListAct instead of typing here, and a pick made there is
 * passed straight back to this screen's caller.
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

import app.base.BaseRefreshActivity;
import app.callback.ActionListener;
import app.common.NumberFormatUtil;
import app.workreport.presenter.CrmContactPagedPresenter;
import res.R;
import app.util.KeyboardUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.BusinessCrmListAdapter;
import com.zenvarix.app.workreport.model.BusinessCrmData;
import com.zenvarix.app.workreport.model.BusinessCrmInfo;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Objects;

@Route(path = "/workreport/businessCrmSelect")
public class BusinessCrmListAct extends BaseRefreshActivity implements ActionListener, KeyboardUtils.KeyboardHeightCallback {

    private TextView resultCountText;
    private BusinessCrmListAdapter adapter;
    private CrmContactPagedPresenter presenter;
    private RecyclerView recyclerView;
    private TextView emptyText;
    /**
     * Empty by default, so the first load is unfiltered and the result-count header stays hidden.
     */
    private String keyword = "";
    /**
     * The adapter is built on this same list, so every clear or addAll must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private final ArrayList<BusinessCrmInfo> businessList = new ArrayList<>();
    private BGARefreshLayout refreshLayout2;
    /**
     * Total row count from the latest payload; hasMoreData uses it to decide whether another page
     * can be loaded.
     */
    private int total;
    /**
     * Never read here, only copied unchanged into every result intent this screen sends back.
     */
    private String searchTag;
    private String partnerNo;
    private String customerNo;
    private View searchView;
    private InputEditText searchEdit;
    private View maskView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_search_select;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = R.color.C1;
        NumberFormatUtil.applyBarColors(immersionBar, color, color, true, true);
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.bgarefresh_layout_shop;
    }

    @Override
    protected void parseIntent() {
        searchTag = getIntent().getStringExtra("extra_search_tag");
        partnerNo = getIntent().getStringExtra("extra_crm_partner_no");
        customerNo = getIntent().getStringExtra("customerno");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CrmContactPagedPresenter(this, this);
        searchView = findViewById(R.id.view_search);
        maskView = findViewById(R.id.view_mask);
        maskView.setOnClickListener(view -> hideKeyboard());
        TextView showImage = findViewById(R.id.im_add_member_search);
        if (showImage != null) {
            showImage.setVisibility(View.GONE);
        }
        emptyText = findViewById(R.id.tv_nodata);
        TextView cancelText = findViewById(R.id.im_add_member_cancel);
        if (cancelText != null) {
            cancelText.setVisibility(View.GONE);
        }
        searchEdit = findViewById(R.id.im_search_et);
        searchEdit.setHint(R.string.hint_crm_business);
        // With a 32-character limit and touch focus turned off, a tap on the box never opens the
        // keyboard here; it runs openSearch instead.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setOnClickListener(v -> openSearch());
        refreshLayout2 = findViewById(R.id.bgarefresh_layout_shop);
        recyclerView = findViewById(R.id.recyclerView_shop);
        showImage.setOnClickListener(v -> search());
        TextView tvCancel = findViewById(R.id.tv_left);
        if (tvCancel != null) {
            tvCancel.setText("取消");
            tvCancel.setOnClickListener(v -> finish());
        }
        TextView titleText = findViewById(R.id.tv_middle);
        if (titleText != null) {
            titleText.setText(R.string.str_select_business_opportunities);
        }

        // The parent is null, so attachToRoot has no effect and the header is only attached by
        // addHeaderView below; it holds the "N results" text.
        View header = LayoutInflater.from(this).inflate(R.layout.work_header_search_result, null, true);
        resultCountText = header.findViewById(R.id.tv_resultnum);
        resultCountText.setVisibility(View.GONE);
        adapter = new BusinessCrmListAdapter(businessList);
        adapter.addHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectItem(position);
        });
        recyclerView.addOnScrollListener(new BusinessCrmScrollListener(this));
        // Pull-down refresh is off; only load-more paging and search() restart the list.
        refreshLayout2.setPullDownRefreshEnable(false);
        presenter.loadContactsPage(partnerNo, customerNo, keyword, pageIndex, pageSize);
        // Keyboard height changes arrive in onKeyboardHeightChanged, which shows or hides the
        // tap-to-dismiss mask.
        KeyboardUtils.registerKeyboardHeightListener(this, this);
    }

    // Restarts the list from the first page with the text currently in the search box
    public void search() {
        Editable text = searchEdit.getText();
        Objects.requireNonNull(text);
        keyword = text.toString();
        // Restart at page 1 so onPayload clears the old results instead of appending to them.
        pageIndex = 1;
        presenter.loadContactsPage(partnerNo, customerNo, keyword, pageIndex, pageSize);
    }

    /**
     * Returns the tapped row's business number and name, plus the customer number and search tag
     * that came in with the launch intent, then closes.
     */
    private void selectItem(int position) {
        hideKeyboard();
        BusinessCrmInfo item = businessList.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_business_no", item.getBussinessNo());
        intent.putExtra("extra_business_name", item.getBussinessName());
        intent.putExtra("extra_customer_no", customerNo);
        intent.putExtra("extra_search_tag", searchTag);
        setResult(RESULT_OK, intent);
        finish();
    }

    void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        searchEdit.clearFocus();
    }

    public void openSearch() {
        Intent searchIntent = new Intent(this, SearchBusinessCrmListAct.class);
        searchIntent.putExtra("extra_crm_partner_no", partnerNo);
        searchIntent.putExtra("customerno", customerNo);
        // onActivityResult does not check this request code; any RESULT_OK reply that carries data
        // is forwarded to the caller.
        startActivityForResult(searchIntent, 137);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("extra_business_no", data.getStringExtra("extra_business_no"));
                intent.putExtra("extra_business_name", data.getStringExtra("extra_business_name"));
                intent.putExtra("extra_customer_no", data.getStringExtra("extra_customer_no"));
                // The search screen's business and customer values are passed on, but the search
                // tag always comes from this screen's own launch intent.
                intent.putExtra("extra_search_tag", searchTag);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void loadData() {
        presenter.loadContactsPage(partnerNo, customerNo, keyword, pageIndex, pageSize);
    }

    @Override
    public void onBegin() {
        // Both spinners are stopped before any data arrives; the isFinishing check keeps a late
        // callback from touching views on a closing screen.
        if (isFinishing()) return;
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
    }

    @Override
    public void onPayload(JSONObject data) {
        if (isFinishing()) return;
        if (null != data) {
            BusinessCrmData retailBusinessBeanResult = JSON.toJavaObject(data, BusinessCrmData.class);
            refreshLayout2.endRefreshing();
            refreshLayout2.endLoadingMore();
            if (null != retailBusinessBeanResult) {
                this.total = retailBusinessBeanResult.total;
                // Only the first page resets the list and the empty and count views; later pages
                // fall through and just append.
                if (pageIndex == 1) {
                    businessList.clear();
                    // A total of 0 hides the search bar and shows the no-result text, so the user
                    // cannot reach search from an empty list.
                    boolean hasData = total != 0;
                    if (!hasData) {
                        searchView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.str_forward_no_result);
                    } else {
                        searchView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        resultCountText.setVisibility(View.VISIBLE);
                        resultCountText.setText(getString(R.string.str_search_result_count, total));
                    } else {
                        resultCountText.setVisibility(View.GONE);
                    }
                }
                // A missing list still reaches notifyDataSetChanged, so on page 1 the old rows are
                // cleared from the screen.
                if (retailBusinessBeanResult.list != null) {
                    businessList.addAll(retailBusinessBeanResult.list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected boolean hasMoreData() {
        // Example: pageSize 20, total 45; at pageIndex 2, 40 < 45 so more is loaded; at pageIndex
        // 3, 60 is not below 45 so paging stops.
        return pageIndex * pageSize < total;
    }

    @Override
    public void onKeyboardHeightChanged(int scrollY) {
        // Above 200 the mask covers the list, and a tap on it runs hideKeyboard through the
        // listener set in onCreate.
        if (scrollY > 200) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }
}
