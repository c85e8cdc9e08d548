/*
 * Shows a searchable list of cached string pairs and filters it as the user types. onCreate reads
 * a data-source name from the intent and loads a JSON map stored under that source and the current
 * user id. When the map has entries it wires the adapter, search bar and list listeners; otherwise
 * it only shows the no-data text. Typed text goes through onSearch into the adapter's filter, and
 * updateEmptyState switches the no-data text on or off.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;
import com.gyf.immersionbar.ImmersionBar;


import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.res5.AppResources;
import app.workreport.adapter.SearchSelectAdapter;

import java.util.Map;

public class AbroadSearchSelectAct extends BaseActivity implements SearchSelectAdapter.OnSearchResultListener, SearchBarWithNoSearchBtn.SearchNoBtnListener {
    SearchSelectAdapter adapter;

    SearchBarWithNoSearchBtn searchBar;
    private ListView listView;
    private TextView noDataView;
    String searchTag;
    /**
     * Stays null when nothing is cached for this source and user, so the list is never set up.
     */
    private Map<String, String> dataMap;

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), AppResources.ColorResourceIds.colorSlotOne,
                AppResources.ColorResourceIds.colorSlotOne, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dataSrc = getIntent().getStringExtra("extra_search_datasrc");
        searchTag = getIntent().getStringExtra("extra_search_tag");

        // 获取缓存的搜索数据
        String value = SpUtil.getString(new StringBuilder("search_data_").append(dataSrc)
                .append(SessionManager.getInstance().getUserId()).toString());
        if (!TextUtils.isEmpty(value)) {
            // SearchResultType yields a LinkedHashMap, so entries keep the order they have in the
            // stored JSON.
            dataMap = JSON.parseObject(value, new SearchResultType());

        }


        setContentView(AppResources.LayoutRes.activity_search_select_abroad);
        noDataView = findViewById(AppResources.ViewIds.tv_nodata);

        searchBar = findViewById(AppResources.ViewIds.search_bar_select);
        searchBar.setSearchHint(getString(AppResources.StringIds.str_company));

        listView = findViewById(AppResources.ViewIds.listview_search);

        // The search listener is registered only here, next to the adapter, so search-bar
        // callbacks reach onSearch only after an adapter exists.
        if (dataMap != null && !dataMap.isEmpty()) {
            searchBar.setDoSearchListener(this);
            adapter = new SearchSelectAdapter(this);
            adapter.setResultListener(this);
            adapter.setItems(dataMap);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AbroadSearchItemClickListener(this));
            listView.setOnScrollListener(new AbroadSearchScrollListener(this));
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearch(String filterText) {
        // Sets the ListView's own filter text alongside the adapter filter below.
        listView.setFilterText(filterText);
        Filter filter = adapter.getFilter();
        // 如果搜索框为空的话，重新过滤
        if (filterText == null || filterText.length() == 0) {
            // 清空过滤器中的内容
            filter.filter(null);

        } else {
            // 重新过滤

            filter.filter(filterText);
        }
    }

    @Override
    public void cancel() {
        finish();
    }

    /**
     * With no content, the no-data view shows the no-result string; otherwise it is hidden.
     */
    public final void updateEmptyState(boolean hasContent) {
        if (!hasContent) {
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(AppResources.StringIds.im_search_noresult);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

}
