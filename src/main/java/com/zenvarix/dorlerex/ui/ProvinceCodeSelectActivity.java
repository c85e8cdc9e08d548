/*
 * Lists the areas passed in the "city_list_data" extra and returns the tapped one as the
 * "city_select" result with RESULT_OK, then finishes. Callers launch it through start, which can
 * also supply a title; without one, a default province-code title is shown. The inner adapter
 * reads the activity's cityList directly. onCreate replaces a missing list with an empty one, so
 * the adapter counts zero rows. Header rows depend on hasHeader, which starts false, so every row
 * shown is a city row.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersionActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.dorlerex.bean.CityBean;
import com.zenvarix.dorlerex.bean.CityListBean;
import com.zenvarix.uicomp.utils.ViewHelper;

import java.util.ArrayList;

public class ProvinceCodeSelectActivity extends ImmersionActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleView;

    /**
     * Read from the intent and shared with the inner adapter and view holders, which index into
     * cityList.list.
     */
    private CityListBean cityList;
    private RecyclerView recyclerView;
    private CityListAdapter cityAdapter;

    public ProvinceCodeSelectActivity() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_area_code_select);

        cityList = getIntent().getParcelableExtra("city_list_data");

        backButton = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        recyclerView = findViewById(ResourceIds.recycler_view);

        // The search bar in this layout is hidden.
        ViewHelper.hide(findViewById(ResourceIds.layout_search));

        // A non-empty "extra_title" overrides the default title; TextUtils.isEmpty treats a
        // missing extra as empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_title"))) {
            titleView.setText(getIntent().getStringExtra("extra_title"));
        } else {
            titleView.setText(StringResources.abroad_select_province_code);
        }
        backButton.setOnClickListener(this);

        if (cityList == null) {
            cityList = new CityListBean();
            cityList.list = new ArrayList<>();
        }

        cityAdapter = new CityListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
        recyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * Inner, non-static class, so it can read cityList and call setResult and finish on the
     * activity. When hasHeader is true, every list position shifts by one.
     */
    final class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts false and is not set anywhere in this class, so getItemViewType returns 18 for
         * every row.
         */
        private boolean hasHeader = false;

        public CityListAdapter() {
        }

        @Override
        public final int getItemCount() {
            // The whole conditional decides the result, so the header slot is added only to a
            // non-null list size. Example: 5 cities with a header gives 6; a null list gives 0.
            return cityList == null || cityList.list == null ? 0 : cityList.list.size() + (hasHeader ? 1 : 0);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CityViewHolder) {
                CityViewHolder viewHolder = (CityViewHolder) holder;
                // The position is stored so the click handler can map the tapped row back to the
                // list.
                viewHolder.position = position;
                CityBean item = cityList.list.get(position);
                viewHolder.nameView.setText(item.area_name);
                // The last row, compared against getItemCount(), hides its divider.
                if (position == getItemCount() - 1) {
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 18 inflates a city row. Any other type, which is 17 for a header at position 0,
            // inflates the header layout.
            if (viewType == 18) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.area_code_select_item, parent, false);
                return new CityViewHolder(itemView);
            } else {
                View headerView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.abroad_code_area_header, parent, false);
                return new HeaderViewHolder(headerView);
            }
        }

        @Override
        public final int getItemViewType(int position) {
            if (position == 0 && hasHeader) {
                return 17;
            }
            return 18;
        }

        final class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameView;
            TextView codeView;
            View divider;
            int position;

            public CityViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(ResourceIds.tv_item_area_name);
                codeView = itemView.findViewById(ResourceIds.tv_item_area_code);
                divider = itemView.findViewById(ResourceIds.line_leftmargin);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v == itemView) {
                    // Subtracting the header offset turns the adapter position into a list index.
                    // With no header, position 3 picks cityList.list.get(3).
                    int p = position - (hasHeader ? 1 : 0);
                    Intent intent = new Intent();
                    // The chosen CityBean goes back under "city_select". The caller receives it in
                    // onActivityResult with the request code it passed to start.
                    intent.putExtra("city_select", cityList.list.get(p));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }

        final class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(ResourceIds.tv_header);
                titleView.setText(StringResources.abroad_select_choose_city);
            }
        }
    }

    /**
     * Launches for a result, so the caller's requestCode comes back with the selection. A null or
     * empty title falls back to the default title.
     */
    public static void start(Activity activity, CityListBean cityListBean, int requestCode, String title) {
        Intent intent = new Intent(activity, ProvinceCodeSelectActivity.class);
        intent.putExtra("city_list_data", cityListBean);
        intent.putExtra("extra_title", title);
        activity.startActivityForResult(intent, requestCode);
    }
}
