/*
 * Filters an employee list handed over in the "data" extra by a case-insensitive substring of each
 * nickname, and shows the matches with a count, sorted by EmployeeUsernameComparator. Each search
 * copies its matches into matchedEmployees, the list the adapter was built with, and then notifies
 * the adapter. The row click handler reads from that same list. Tapping a row opens the employee
 * detail with the session's partner code, and cancel or a CloseEvent ends the screen.
 */
package com.zenvarix.dorlerex.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.customer.employee.EmployeeSearchAdapter;
import app.base.ImmersionActivity;

import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import sorting.EmployeeUsernameComparator;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;
import java.util.Collections;

import event.CloseEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeSearchActivity extends ImmersionActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {
    SearchBarWithNoSearchBtn searchBar;

    private View divider;
    private TextView noDataView;
    private TextView resultCountView;
    private ListView resultListView;
    /**
     * Raw type. It is replaced in onCreate by the list from the intent and cast to
     * ArrayList<EmployeeBean> when searched.
     */
    private ArrayList allEmployees = new ArrayList();

    /**
     * Passed to the adapter in onCreate and only refilled in place, never reassigned.
     * openSearchResult indexes into it by row position.
     */
    private ArrayList<EmployeeBean> matchedEmployees = new ArrayList<>();
    private EmployeeSearchAdapter resultAdapter;
    /**
     * Last non-empty query, also handed to the adapter before each refresh of the rows.
     */
    private String keyword;

    public EmployeeSearchActivity() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_search);

        EventBus.getDefault().register(this);

        resultAdapter = new EmployeeSearchAdapter(this, matchedEmployees);
        allEmployees.clear();
        allEmployees = getIntent().getParcelableArrayListExtra("data");

        LinearLayout fixContainer = findViewById(ResourceIds.layout_search);
        fixContainer.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));

        searchBar = findViewById(ResourceIds.seachbar_customer);
        searchBar.setSearchHint(getString(StringResources.commmon_search));
        searchBar.setDoSearchListener(this);
        // Input is capped at 64 characters.
        searchBar.setSearchFilters(new InputFilter[] {new InputFilter.LengthFilter(64)});
        searchBar.refreshStyle();
        // Registering the search bar as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(searchBar);

        divider = findViewById(ResourceIds.view_line);
        divider.setVisibility(View.GONE);

        noDataView = findViewById(ResourceIds.tv_nodata);
        resultCountView = findViewById(ResourceIds.tv_searched_num);
        resultCountView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));

        resultListView = findViewById(ResourceIds.listview_searchresult);
        resultListView.setAdapter(resultAdapter);
        resultListView.setVisibility(View.GONE);
        // No header views are added to this ListView, so a row position maps straight into
        // matchedEmployees.
        resultListView.setOnItemClickListener((parent, v, position, id) -> openSearchResult(this, position));
        resultListView.setOnScrollListener(new EmployeeSearchScrollListener(this));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent closeEvent) {
        finish();
    }

    @Override
    public final void cancel() {
        searchBar.hideKeyboard();
        finish();
    }

    @Override
    public final void onSearch(String searchString) {
        // An empty query hides the list, the count and the no-data text. The previous matches
        // remain in matchedEmployees.
        if (TextUtils.isEmpty(searchString)) {
            resultListView.setVisibility(View.GONE);
            resultCountView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        } else {
            keyword = searchString;
            ArrayList<EmployeeBean> customersSearched = new ArrayList<>();

            for (EmployeeBean employee : (ArrayList<EmployeeBean>) allEmployees) {
                // Entries with an empty nickname never match, and both sides are lowercased before
                // comparing. Example: keyword "an" matches the nickname "Anna".
                if (!TextUtils.isEmpty(employee.nickname) && employee.nickname.toLowerCase().contains(keyword.toLowerCase())) {
                    customersSearched.add(employee);
                }
            }

            // With no match, only the no-data text shows. Earlier results stay in the adapter but
            // are hidden.
            if (customersSearched.isEmpty()) {
                resultListView.setVisibility(View.GONE);
                resultCountView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
                resultCountView.setVisibility(View.VISIBLE);
                resultCountView.setText(getString(StringResources.search_result_count_with_bracket, customersSearched.size()));
                divider.setVisibility(View.GONE);
                resultListView.setVisibility(View.VISIBLE);

                // Sorting works on the local copy before it replaces the contents of
                // matchedEmployees.
                Collections.sort(customersSearched, new EmployeeUsernameComparator());

                // The keyword is set before notifyDataSetChanged, so rows rebuilt by that call see
                // the current query.
                resultAdapter.setKeyword(keyword);
                matchedEmployees.clear();
                matchedEmployees.addAll(customersSearched);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    public static void openSearchResult(EmployeeSearchActivity activity, int position) {
        // The bounds check ignores positions beyond the current matches. The detail screen always
        // gets the session's partner code here.
        if (position < activity.matchedEmployees.size()) {
            EmployeeDetailActivity.startWithPartnerCode(activity, activity.matchedEmployees.get(position),
                    SessionManager.getInstance().getInitInfo().partnerCode);
        }
    }
}
