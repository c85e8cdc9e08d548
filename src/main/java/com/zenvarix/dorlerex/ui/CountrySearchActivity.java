/*
 * Filters a country list, passed in as "extra_data", while the user types, and returns the tapped
 * country. Each search scans every entry and keeps those whose name or code contains the keyword,
 * ignoring case. It sorts them with CountryCodeComparator and copies them into displayedCountries,
 * the list the adapter was built with. The count label, list and empty text are switched to match
 * the outcome. returnCountry reads the chosen entry by its index in displayedCountries.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import adapter.CountrySearchAdapter;
import app.base.ImmersionActivity;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import search.CountrySearchItemClickListener;
import sorting.CountryCodeComparator;

import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class CountrySearchActivity extends ImmersionActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {

    SearchBarWithNoSearchBtn searchBar;        //搜索框
    private TextView noDataText;               //无内容显示
    private TextView searchedNumText;          //搜索结果数量显示
    private View dividerView;                //列表上方的分割线
    private ListView resultListView;           //结果列表
    private CountrySearchAdapter resultAdapter;    //结果列表的适配器
    private String keyword;               //搜索限定词
    /**
     * Replaced in onCreate by the intent's list; it is raw-typed, so onSearch casts it to
     * CountryBean entries.
     */
    private ArrayList allCountries = new ArrayList<>();          //所有国家数据
    private ArrayList<CountryBean> displayedCountries = new ArrayList<>();//展示的国家数据

    /**
     * 返回选中的国家
     */
    public static void returnCountry(CountrySearchActivity activity, int index) {
        Intent intent = new Intent();
        // The index must be a position in displayedCountries, which changes only when a search
        // finds results.
        intent.putExtra("country_select", activity.displayedCountries.get(index));
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 根据输入过滤国家列表
     */
    @Override
    public void onSearch(String searchText) {
        // An empty box hides the results but keeps displayedCountries as it was.
        if (TextUtils.isEmpty(searchText)) { //如果搜索框没有输入结果
            resultListView.setVisibility(View.GONE);
            searchedNumText.setVisibility(View.GONE);
            //重置搜素结果显示状态
            noDataText.setVisibility(View.GONE);
        } else {           //如果有输入
            this.keyword = searchText;
            ArrayList<CountryBean> list = new ArrayList<>();  //存储符合搜索条件的国家
            for (CountryBean countryBean : (ArrayList<CountryBean>) allCountries) {
                // Entries without a country name are skipped even when their code would match.
                if (!TextUtils.isEmpty(countryBean.country)) {
                    // Example: keyword "IN" becomes "in" and matches both India and Spain; the
                    // code is compared only when the name fails, so an entry is added at most
                    // once.
                    if (countryBean.country.toLowerCase().contains(keyword.toLowerCase())) {
                        list.add(countryBean);
                    } else if (countryBean.code.toLowerCase().contains(keyword.toLowerCase())) {
                        list.add(countryBean);
                    }
                }
            }
            // With no match, displayedCountries keeps the previous results, which are only hidden.
            if (list.isEmpty()) {  //如果没搜到，显示无内容
                resultListView.setVisibility(View.GONE);
                searchedNumText.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            } else {    //搜到数据，显示内容
                //更新搜索结果展示状态
                noDataText.setVisibility(View.GONE);
                searchedNumText.setVisibility(View.VISIBLE);
                // Shows the number of matches, formatted with Locale.US, before the list is
                // sorted.
                searchedNumText.setText(String.format(Locale.US, getString(StringResources.search_result_count),
                        list.size()));
                dividerView.setVisibility(View.GONE);
                resultListView.setVisibility(View.VISIBLE);
                Collections.sort(list, new CountryCodeComparator());
                resultAdapter.setKeyword(keyword);
                // The adapter's list object is cleared and refilled rather than replaced, then
                // redrawn.
                displayedCountries.clear();
                displayedCountries.addAll(list);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_search);
        // Built over displayedCountries before allCountries is loaded, so it shows nothing until
        // the first search with results.
        resultAdapter = new CountrySearchAdapter(this, displayedCountries);
        allCountries.clear();
        allCountries = getIntent().getParcelableArrayListExtra("extra_data");
        //搜索框初始化
        LinearLayout bar = this.findViewById(ResourceIds.layout_search);
        bar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        searchBar = this.findViewById(ResourceIds.seachbar_customer);
        searchBar.setSearchHint(getString(StringResources.commmon_search));
        searchBar.setDoSearchListener(this);
        // Input is capped at 64 characters.
        searchBar.setSearchFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});

        searchBar.refreshStyle();
        // The search bar observes this activity's lifecycle.
        getLifecycle().addObserver(searchBar);

        //搜索结果列表
        dividerView = this.findViewById(ResourceIds.view_line);
        dividerView.setVisibility(View.GONE);
        noDataText = this.findViewById(ResourceIds.tv_nodata);

        searchedNumText = this.findViewById(ResourceIds.tv_searched_num);
        searchedNumText.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        resultListView = this.findViewById(ResourceIds.listview_searchresult);
        resultListView.setAdapter(resultAdapter);
        resultListView.setVisibility(View.GONE);

        resultListView.setOnItemClickListener(new CountrySearchItemClickListener(this));

        resultListView.setOnScrollListener(new CountrySearchScrollListener(this));
    }


    @Override
    public void cancel() {
        searchBar.hideKeyboard();
        finish();
    }
}
