/*
 * Base screen for searching customers held in memory. Subclasses fill allList, and each search-bar
 * query filters it into resultList, which the shared CustomerContentAdapter displays. onCreate
 * binds the views and sets up the search bar and list, then calls initAdapter, initViews and
 * initData in that order, so the subclass hooks run with views already bound. Each query decides
 * whether the count, the list and the empty tip are shown.
 */
package com.zenvarix.customer.ui.crm;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.customer.adapter.CustomerContentAdapter;
import res.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.InputUtils;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 客户相关搜索基类。
 */
public abstract class BaseCustomerSearchActivity
        extends BaseActivity
        implements SearchBarWithNoSearchBtn.SearchNoBtnListener {

    /**
     * Full set of candidates, filled by subclasses. onSearch only reads it and never changes it.
     */
    protected ArrayList allList = new ArrayList();
    /**
     * Filtered subset of allList. The adapter is built on this same list object, so it is cleared
     * and refilled in place rather than replaced.
     */
    protected ArrayList resultList = new ArrayList();

    private SearchBarWithNoSearchBtn searchBar;
    protected TextView countView;
    protected RecyclerView recyclerView;
    protected CustomerContentAdapter adapter;
    private TextView emptyTipView;

    protected void initAdapter() {
        adapter = new CustomerContentAdapter(resultList);
        recyclerView.setAdapter(adapter);
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_customer_search);

        searchBar = findViewById(ResourceIds.searchbar_crm);
        countView = findViewById(ResourceIds.tv_count);
        recyclerView = findViewById(ResourceIds.recycler_view);
        emptyTipView = findViewById(ResourceIds.tv_empty_tip);

        // Registers the search bar to receive this activity's lifecycle events.
        getLifecycle().addObserver(searchBar);
        countView.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.GONE);

        // Query input is limited to the alphanumeric filter from InputUtils and to at most 32
        // characters.
        searchBar.setSearchFilters(new InputFilter[]{
                InputUtils.createAlphanumericFilter(),
                new InputFilter.LengthFilter(32),
        });
        searchBar.setDoSearchListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run after recyclerView is found, because it attaches the adapter to that view. The
        // subclass hooks come after it, so they can use both the adapter and the views.
        initAdapter();
        initViews();
        initData();
    }

    @Override
    public final void cancel() {
        // Cancelling from the search bar behaves like the back button.
        onBackPressed();
    }

    @Override
    public final void onSearch(String key) {
        // resultList is rebuilt from scratch on every query. A match is a case-sensitive substring
        // test on either the title or the contact name. For example, with key "Li" a customer
        // titled "Li Ming" is kept and "li ming" is not. Each entry needs a non-null title and
        // contact name.
        resultList.clear();
        adapter.setKeyword(key);
        if (!TextUtils.isEmpty(key)) {
            Iterator<CustomerBean> it = allList.iterator();
            while (it.hasNext()) {
                CustomerBean data = it.next();
                if (data.getTitle().contains(key) || data.contactName.contains(key)) {
                    resultList.add(data);
                }
            }
            if (resultList.isEmpty()) {
                countView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyTipView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyTipView.setVisibility(View.GONE);
            }
        } else {
            // An empty key hides the results and the empty tip together, so a cleared query shows
            // neither.
            countView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The count text is set even while it is hidden, so it already matches the list when it
        // next appears. For three matches, the bracketed count string is formatted with 3.
        countView.setText(getString(StringResources.search_result_count_with_bracket,
                resultList.size()));
    }
}
