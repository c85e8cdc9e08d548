/*
 * A search screen over an area list passed in the intent. It filters locally by a case-insensitive
 * substring match on the name, sorts the matches, and shows how many there are. Tapping a result
 * works one of two ways. In the register flow it stores the area id and asks `AuthManager` for
 * that area's domain. Otherwise it returns the area's telephone code as the activity result.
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

import adapter.AreaCodeAdapter;
import androidx.core.content.ContextCompat;
import app.auth.AuthManager;
import app.base.ImmersionActivity;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;
import itemclick.AreaItemClickListener;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import sorting.AreaNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AreaCodeSearchActivity extends ImmersionActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {

    /**
     * An untyped list that holds the `AreaBean` items from the "extra_data" extra. Each item is
     * cast during every search.
     */
    private ArrayList allAreas = new ArrayList();
    /**
     * The list backing the adapter. It is changed in place so the adapter keeps the same
     * reference, and click positions index into it.
     */
    ArrayList<AreaBean> displayedAreas = new ArrayList<>();
    private ListView resultListView;
    private AreaCodeAdapter resultAdapter;
    private TextView noDataView;
    private TextView searchResultCountView;
    private View divider;

    private String searchKeyword;
    SearchBarWithNoSearchBtn searchBar;
    private boolean isFromRegister;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromRegister = getIntent().getBooleanExtra("extra_is_from_register", false);
        setContentView(LayoutRes.activity_abroad_customer_search);

        resultAdapter = new AreaCodeAdapter(this, displayedAreas);
        allAreas.clear();
        allAreas = getIntent().getParcelableArrayListExtra("extra_data");

        LinearLayout seachbarWrapperView = findViewById(ResourceIds.layout_search);
        seachbarWrapperView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        searchBar = findViewById(ResourceIds.seachbar_customer);
        searchBar.setSearchHint(getString(StringResources.commmon_search));
        searchBar.setDoSearchListener(this);
        // Search input is capped at 64 characters.
        searchBar.setSearchFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        searchBar.refreshStyle();
        getLifecycle().addObserver(searchBar);

        divider = findViewById(ResourceIds.view_line);
        divider.setVisibility(View.GONE);
        noDataView = findViewById(ResourceIds.tv_nodata);
        searchResultCountView = findViewById(ResourceIds.tv_searched_num);
        searchResultCountView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        resultListView = findViewById(ResourceIds.listview_searchresult);
        resultListView.setAdapter(resultAdapter);
        // The result list stays hidden until a search finds something.
        resultListView.setVisibility(View.GONE);
        resultListView.setOnItemClickListener(new AreaItemClickListener(this, 0));
        resultListView.setOnScrollListener(new AreaCodeSearchScrollListener(this));
    }

    @Override
    public final void onSearch(String searchKey) {
        // An empty key hides the list, the count and the no-data view. The previous results stay
        // in the adapter.
        if (TextUtils.isEmpty(searchKey)) {
            ViewHelper.setGone(resultListView, searchResultCountView, noDataView);
        } else {
            searchKeyword = searchKey;
            //搜索结果直接在本地过滤
            ArrayList<AreaBean> filteredAreas = new ArrayList<>();
            for (Object contactTmp : allAreas) {
                AreaBean area = (AreaBean) contactTmp;
                // Areas without a name are skipped.
                if (TextUtils.isEmpty(area.name)) continue;
                // Both sides are lowercased with the default locale, so the key "ger" matches
                // "Germany".
                if (area.name.toLowerCase().contains(searchKeyword.toLowerCase())) {
                    filteredAreas.add(area);
                }
            }
            // With no matches only the no-data view shows. The old items remain in
            // `displayedAreas` but their list is hidden.
            if (filteredAreas.isEmpty()) {
                ViewHelper.setGone(resultListView, searchResultCountView, divider);
                ViewHelper.show(noDataView);
            } else {
                ViewHelper.setGone(noDataView, divider);
                ViewHelper.setVisible(searchResultCountView, resultListView);
                // The count is formatted with `Locale.US` into the search-result-count string. For
                // example, 3 matches inserts 3.
                searchResultCountView.setText(String.format(Locale.US, getString(StringResources.search_result_count), filteredAreas.size()));
                //排序
                Collections.sort(filteredAreas, new AreaNameComparator());
                resultAdapter.setKeyword(searchKeyword);
                // The contents are replaced in place and `notifyDataSetChanged` follows, because
                // the adapter holds this same list.
                displayedAreas.clear();
                displayedAreas.addAll(filteredAreas);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void cancel() {
        searchBar.hideKeyboard();
        finish();
    }

    /**
     * `position` indexes the current `displayedAreas`, so it refers to the latest sorted results.
     */
    public static void onAreaItemClick(AreaCodeSearchActivity act, int position) {
        if (act.isFromRegister) {
            int areaId = act.displayedAreas.get(position).id;
            // The id is saved under "pref_area_id" before the domain fetch. A progress dialog is
            // shown, and `AreaCodeSelectConfirmListener` receives the outcome together with the
            // position.
            SpUtil.putInt("pref_area_id", areaId);
            act.showProgressDialog(false);
            AuthManager.getInstance().fetchAreaDomain(areaId, new AreaCodeSelectConfirmListener(act, position));
        } else {
            Intent intent = new Intent();
            // The telephone code goes back as a string under "area_code_item_data".
            intent.putExtra("area_code_item_data", String.valueOf(act.displayedAreas.get(position).telephoneCode));
            act.setResult(RESULT_OK, intent);
            act.finish();
        }
    }

}
