/*
 * Filters an in-memory customer list by partner name as the search bar reports text. onCreate
 * loads a DorleRexListBean through SpUtil, keyed by DorleRexListFragment.TAG plus the user id, and
 * optionally keeps only one shop level. onSearch rebuilds displayList, which the adapter reads,
 * and switches between the count, empty and result views. A tap either returns the entry to the
 * caller in check mode or opens CustomerHomePageAct for its partner code.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.ImmersionActivity;
import app.customer.employee.CustomerListAdapter2;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import dorlerex.DorleRexListFragment;
import com.sydetro.customer.model.DorleRexItemBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.DorleRexListBean;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;

public class CustomerSearchAct extends ImmersionActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {

    /**
     * Shop level meaning "no filter": with it, onCreate keeps every cached entry.
     */
    public static final int DEFAULT_VALUE = 0;
    SearchBarWithNoSearchBtn searchBar;
    private CustomerListAdapter2 adapter;
    /**
     * From extra_is_check_mode. When true, a tap returns the row through setResult instead of
     * opening the customer page.
     */
    private boolean checkMode;
    private String keyword;
    /**
     * Partner code of an already chosen customer, used to pre-check its row in the results.
     */
    private String chosenPartnerCode;
    private TextView noDataView;
    private ListView resultListView;
    private TextView searchedNumView;
    private View lineView;
    private int shopLevel = DEFAULT_VALUE;
    /**
     * Copied from extra_search_tag into the result intent unchanged, so the caller can tell which
     * search replied.
     */
    private String searchTag;
    /**
     * Filled once in onCreate with DorleRexItemBean entries. It is a raw list, so onSearch
     * casts it back.
     */
    private ArrayList sourceList = new ArrayList();//数据源
    /**
     * The same list instance is handed to the adapter in onCreate, so it must be changed in place
     * and never reassigned.
     */
    private ArrayList<DorleRexItemBean> displayList = new ArrayList<>();//展示

    @Override
    public final void cancel() {
        searchBar.hideKeyboard();
        finish();
    }

    @Override
    public final void onSearch(String str) {
        // An empty query hides the results, count and empty views, leaving a blank screen.
        if (TextUtils.isEmpty(str)) {
            resultListView.setVisibility(View.GONE);
            searchedNumView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        } else {
            // Both the query and the names are lowercased, so matching ignores case: "ABC" matches
            // "Shop abc Ltd".
            keyword = str.toLowerCase();
            ArrayList<DorleRexItemBean> result = new ArrayList<>();
            for (DorleRexItemBean bean : (ArrayList<DorleRexItemBean>) sourceList) {
                // Entries with no partner name can never match and are skipped.
                if (TextUtils.isEmpty(bean.partnerName)) continue;
                if (bean.partnerName.toLowerCase().contains(keyword)) {
                    result.add(bean);
                }
            }
            if (result.isEmpty()) {
                resultListView.setVisibility(View.GONE);
                searchedNumView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
                searchedNumView.setVisibility(View.VISIBLE);
                searchedNumView.setText(getString(StringResources.search_result_count_with_bracket, result.size()));
                lineView.setVisibility(View.GONE);
                resultListView.setVisibility(View.VISIBLE);
                adapter.setKeyword(keyword);
                // Cleared and refilled rather than replaced, because the adapter holds this exact
                // list.
                displayList.clear();
                displayList.addAll(result);
                // Only the first row whose partnerCode equals the chosen code is marked. The flag
                // is set on the shared bean object, so it stays set for later searches.
                if (!TextUtils.isEmpty(chosenPartnerCode)) {
                    for (int i = 0; i < displayList.size(); i++) {
                        if (chosenPartnerCode.equals(displayList.get(i).partnerCode)) {
                            displayList.get(i).isChecked = true;
                            break;
                        }
                    }
                }
                // notifyDataSetChanged is needed because the list was changed in place behind the
                // adapter.
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_search);
        adapter = new CustomerListAdapter2(this, displayList);
        // Missing extras keep the defaults: not check mode, no chosen code, and shopLevel 0.
        if (getIntent() != null) {
            checkMode = getIntent().getBooleanExtra("extra_is_check_mode", false);
            chosenPartnerCode = getIntent().getStringExtra("extra_chosen_partner_code");
            shopLevel = getIntent().getIntExtra("extra_shop_level", DEFAULT_VALUE);
            searchTag = getIntent().getStringExtra("extra_search_tag");
        }
        sourceList.clear();
        //搜索全部
        DorleRexListBean resultBean = SpUtil.getParcelable(DorleRexListFragment.TAG + AppHelper.getUserId(), DorleRexListBean.class);

        if (resultBean != null && resultBean.list != null && !resultBean.list.isEmpty()) {
            // A non-zero shopLevel keeps only exact matches; for example, 2 keeps entries whose
            // shopLevel is 2.
            if (shopLevel == DEFAULT_VALUE) {
                sourceList.addAll(resultBean.list);
            } else {
                for (int i = 0; i < resultBean.list.size(); i++) {
                    if (resultBean.list.get(i).shopLevel == shopLevel)//门店的等级
                        sourceList.add(resultBean.list.get(i));
                }
            }
        }
        searchBar = findViewById(ResourceIds.seachbar_customer);
        searchBar.setSearchHint(getString(StringResources.commmon_search));
        searchBar.setDoSearchListener(this);
        searchBar.refreshStyle();
        // The search bar is added as a lifecycle observer so it follows this activity's lifecycle.
        getLifecycle().addObserver(searchBar);
        lineView = findViewById(ResourceIds.view_line);
        lineView.setVisibility(View.GONE);
        noDataView = findViewById(ResourceIds.tv_nodata);
        searchedNumView = findViewById(ResourceIds.tv_searched_num);
        resultListView = findViewById(ResourceIds.listview_searchresult);
        resultListView.setAdapter(adapter);
        resultListView.setVisibility(View.GONE);
        // Delegates to the static handler with the tapped position.
        resultListView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(this, position));
        resultListView.setOnScrollListener(new SearchScrollListener(this));
    }

    /**
     * In check mode, extra_search_selectvalue is built from fields joined by "&". For shopLevel 2
     * an empty third field is added: shopCode "S1", name "Acme", partnerCode "P9" give
     * "S1&Acme&&P9". Any other level gives "S1&Acme&P9". In normal mode, only positions inside
     * displayList open the customer page.
     */
    public static void handleItemClick(CustomerSearchAct searchAct, int position) {
        if (searchAct.checkMode) {
            Intent intent = new Intent();
            intent.putExtra("checked_customer_data", searchAct.displayList.get(position));
            intent.putExtra("extra_search_tag", searchAct.searchTag);
            if (searchAct.shopLevel == 2) {
                String value = searchAct.displayList.get(position).shopCode + "&" +
                        searchAct.displayList.get(position).partnerName + "&" +
                        "" + "&" + searchAct.displayList.get(position).partnerCode;
                intent.putExtra("extra_search_selectvalue", value);
            } else {
                String value = searchAct.displayList.get(position).shopCode + "&" +
                        searchAct.displayList.get(position).partnerName + "&" +
                        searchAct.displayList.get(position).partnerCode;
                intent.putExtra("extra_search_selectvalue", value);
            }
            // Ending with RESULT_OK closes the search and hands the intent to the caller.
            searchAct.setResult(RESULT_OK, intent);
            searchAct.finish();
        } else {
            if (position < searchAct.displayList.size()) {
                String partnerCode = searchAct.displayList.get(position).partnerCode;
                Intent intent = new Intent(searchAct, CustomerHomePageAct.class);
                intent.putExtra("partner_code", partnerCode);
                searchAct.startActivity(intent);
            }
        }
    }

}
