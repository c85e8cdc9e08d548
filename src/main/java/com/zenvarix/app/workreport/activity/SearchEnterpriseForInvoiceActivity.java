/*
 * Provides a company search screen: the user types a name, and the search button sends a fuzzy
 * store lookup through CashCheckService, whose results go to SearchStoreListCallback. A search
 * starts only through requestSearch, which runs from the right button or from the static
 * triggerSearch used by helper classes. Trimmed input shorter than four characters only shows a
 * hint toast. Pull-down refresh is switched off and load-more returns false, so the list changes
 * only through searches. The text watcher, search listener, store click listener and scroll
 * listener each receive this activity.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CashCheckService;
import com.zenvarix.dialog.widget.InputEditText;
import handler.PictureChangeHandler;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.workreport.adapter.StoreListAdapter;
import app.util.InputUtils;
import app.util.ToastUtils;

@Route(path = "/work/search_enterprise")
public class SearchEnterpriseForInvoiceActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    InputEditText searchInput;
    private TextView leftButton;
    TextView rightButton;
    private BGARefreshLayout refreshLayout;
    StoreListAdapter adapter;
    RecyclerView recyclerView;
    public static final int DEFAULT_INT = 0;
    /**
     * Last keyword accepted by requestSearch; a rejected input leaves the previous value in place.
     */
    private String keyword;
    TextView noMatchView;
    /**
     * Read from the "from_type" extra, falling back to 17 when the extra is absent.
     */
    int fromType;

    /**
     * Uses the input's window token to close the soft keyboard, then clears focus so the field is
     * no longer the active input target.
     */
    final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }

    /**
     * Trims the input first. For example, "abc" shows the limit hint and sends nothing, while
     * "abcd" is stored as the keyword and sent.
     */
    private void requestSearch() {
        String content = androidx.room.InputTextHelper.trimmed(searchInput);
        // 关键字至少4个字符才发起搜索
        if (TextUtils.isEmpty(content) || content.length() < 4) {
            ToastUtils.showToastResId(this, StringIds.str_search_invoice_limit_hint, false);
            return;
        }
        keyword = content;
        // Builds the service from the configured server URL on every search and passes the loading
        // string id for the progress display.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), CashCheckService.class)
                .getFuzzyStore(keyword), StringIds.loading, new SearchStoreListCallback(this));
    }

    /**
     * Returning false refuses load-more, so results are never paged here.
     */
    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Left empty because pull-down refresh is disabled in onCreate.
     */
    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            onBackPressed();
        } else if (view == rightButton) {
            // The keyboard is closed before the request so it does not cover the results or the
            // loading display.
            hideKeyboard();
            requestSearch();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_search_enterprise_for_invoice);
        fromType = getIntent().getIntExtra("from_type", 17);
        searchInput = findViewById(ViewIds.et_search);
        searchInput.setHint(StringIds.str_company_name);
        leftButton = findViewById(ViewIds.tv_search_left);
        rightButton = findViewById(ViewIds.tv_search_right);
        refreshLayout = findViewById(ViewIds.bgarefresh_layout_search);
        recyclerView = findViewById(ViewIds.recyclerView_search);
        noMatchView = findViewById(ViewIds.tv_no_match);
        // The search button starts visible but greyed out and not clickable.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(ColorResourceIds.im_bottom_text_disable));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(StringIds.str_cancel);
        rightButton.setText(StringIds.str_search);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightButton.setClickable(false);
        PictureChangeHandler onSearchListener = new PictureChangeHandler(this, 5);
        searchInput.setOnSearchListener(onSearchListener);
        com.zenvarix.uicomp.widget.RefreshHeaderHolder headerHolder = new com.zenvarix.uicomp.widget.RefreshHeaderHolder(this, false);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(false);
        // Caps the search input at 32 characters.
        InputUtils.setMaxLengthFilter(searchInput, 32);
        searchInput.addTextChangedListener(new SearchInvoiceTextWatcher(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListAdapter();
        adapter.setOnStoreClickListener(new InvoiceSelectListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Static entry point that lets outside helper classes start a search with the same
     * four-character check.
     */
    public static void triggerSearch(SearchEnterpriseForInvoiceActivity activity) {
        activity.requestSearch();
    }
}
