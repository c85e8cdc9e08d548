package com.zenvarix.customer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.customer.res.LayoutRes;
import app.customer.res.ResourceIds;
import app.res9.StringResources;

import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.db.DBManager;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;

/**
 * Searches the retail shops stored on the device (the greenDAO customer table) by shop or contact
 * name. Subclasses build the result adapter, show the results and handle a tapped result.
 */
public abstract class BaseCustomerSearchAct extends BaseActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {
    /** Built by initAdapter, before the result list takes it. */
    protected BaseAdapter adapter;
    /** The last searched words, lowercased. */
    protected String keyword;
    private final ArrayList<Customer> stored = new ArrayList<>();
    private SearchBarWithNoSearchBtn searchBar;
    private TextView countView;
    private TextView noDataView;
    private View lineView;
    private ListView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.customer_search_act);
        initAdapter();
        stored.addAll(DBManager.getInstance().getDaoSession().getCustomerDao().loadAll());
        searchBar = findViewById(ResourceIds.seachbar_customer);
        searchBar.setDoSearchListener(this);
        getLifecycle().addObserver(searchBar);
        countView = findViewById(ResourceIds.tv_searched_num);
        noDataView = findViewById(ResourceIds.tv_nodata);
        lineView = findViewById(ResourceIds.view_line);
        resultList = findViewById(ResourceIds.listview_searchresult);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        showResults(false, false);
    }

    /**
     * Keeps the stored shops whose shop or contact name holds the words, in any case; empty words
     * clear the results.
     */
    @Override
    public final void onSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            showResults(false, false);
            return;
        }
        keyword = text.toLowerCase();
        ArrayList<Customer> found = new ArrayList<>();
        for (Customer customer : stored) {
            if (holds(customer.getShop_name()) || holds(customer.getContacts_name())) {
                found.add(customer);
            }
        }
        showResults(!found.isEmpty(), found.isEmpty());
        countView.setText(getString(StringResources.search_result_count_with_bracket, found.size()));
        onSearchResult(found);
    }

    private boolean holds(String name) {
        return name != null && name.toLowerCase().contains(keyword);
    }

    private void showResults(boolean results, boolean none) {
        int shown = results ? View.VISIBLE : View.GONE;
        resultList.setVisibility(shown);
        countView.setVisibility(shown);
        lineView.setVisibility(shown);
        noDataView.setVisibility(none ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void cancel() {
        searchBar.hideKeyboard();
        finish();
    }

    /** Must set adapter. */
    protected abstract void initAdapter();

    protected abstract void onItemClick(int position);

    protected abstract void onSearchResult(ArrayList<Customer> customers);
}
