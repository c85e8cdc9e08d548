/*
 * Lets the user pick a country and its dialling code, and returns the choice to the caller as an
 * activity result. start launches the screen for a result with the caller's request code. On open,
 * a JSON copy cached in SpUtil under "extra_abroad_country_code" is shown first, and selectCountry
 * is then called for the current username without the loading string; with no cache, the call uses
 * it. Each successful response overwrites both the cache and the list. Tapping a row returns
 * RESULT_OK with that CountryBean under "country_select" and finishes.
 */
package com.zenvarix.customer.ui.abroadsub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.CustomerR;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.customer.bean.CountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  国外客户 选择地区 手机区号选择
 */

public class CountrySelectActivity extends BaseActivity {
    private TextView backButton, titleText;
    private RecyclerView recyclerView;

    /**
     * The caller gets reqCode back in onActivityResult; leaving with back sets no result, so the
     * standard RESULT_CANCELED with no data is returned.
     */
    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CustomerR.CustomerLayout.abroad_country_select_activity);

        backButton = findViewById(CustomerR.CustomerId.tv_left);
        titleText = findViewById(CustomerR.CustomerId.tv_middle);
        recyclerView = findViewById(CustomerR.CustomerId.recycler_view);

        titleText.setText(CustomerR.CustomerString.abroad_select_area_code);

        backButton.setOnClickListener((view) -> {
            onBackClicked(view);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CountryAdapter();
        recyclerView.setAdapter(adapter);

        // A cached string lets the list show before the network answers; it is written by
        // loadCountries on each successful response.
        String countryJson = SpUtil.getString("extra_abroad_country_code");
        if(!TextUtils.isEmpty(countryJson)) {
            // If the cache does not parse into data, the list stays empty, but notify and the
            // refresh request still run.
            CountryModel model = JSONObject.parseObject(countryJson, CountryModel.class);
            if(model != null && model.data != null) {
                countries.clear();
                countries.addAll(model.data);
            }
            adapter.notifyDataSetChanged();
            loadCountries(false);
        } else {
            loadCountries(true);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadCountries(boolean showProgress) {
        // showProgress picks either the loading string resource or 0 as doNetRequest's message
        // argument; the username comes from SessionManager at call time.
        doNetRequest(ApiClient.getInstance().selectCountry(SessionManager.getInstance().getUsername()), showProgress ? CustomerR.CustomerString.loading : 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject result = (JSONObject) o;
                if(result != null) {
                    // The raw response is cached before it is parsed, so the cache is replaced
                    // even when it holds no data, and the next open parses it the same way.
                    SpUtil.putString("extra_abroad_country_code", result.toJSONString());
                    CountryModel model = JSONObject.toJavaObject(result, CountryModel.class);
                    if(model != null && model.data != null) {
                        countries.clear();
                        countries.addAll(model.data);
                        // The list is only replaced when data is present, so an answer without
                        // data keeps what the cache showed.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String msg, Object o) {

            }
        });
    }

    private List<CountryBean> countries = new ArrayList<>();
    private CountryAdapter adapter;

    final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(CustomerR.CustomerLayout.abroad_country_item, viewGroup, false);
            return new CountryViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CountryViewHolder holder = (CountryViewHolder) viewHolder;
            // The bound index is stored so the click handler can look up the row;
            // notifyDataSetChanged rebinds every row, so each refill updates it.
            holder.position = i;

            CountryBean bean = countries.get(i);
            holder.areaName.setText(bean.country);
            // The code gets a plus sign prefix, so a code of 44 is shown as "+44".
            holder.areaCode.setText("+" + bean.code);
            // Only the last row hides its divider; with 5 countries, index 4 hides it and indexes
            // 0 to 3 show it.
            if(i == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list and otherwise the current size, which changes after each
            // refill.
            return countries == null ? 0 : countries.size();
        }

        final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView areaName, areaCode;
            View divider;
            int position;

            public CountryViewHolder(View itemView) {
                super(itemView);
                areaName = itemView.findViewById(CustomerR.CustomerId.tv_item_area_name);
                areaCode = itemView.findViewById(CustomerR.CustomerId.tv_item_area_code);
                divider = itemView.findViewById(CustomerR.CustomerId.line_leftmargin);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The listener is set only on itemView, so this check matches every click the
                // holder receives.
                if(v == itemView) {
                    Intent data = new Intent();
                    // The cast needs CountryBean to be Parcelable, or it throws on tap; the caller
                    // reads the bean back under "country_select".
                    data.putExtra("country_select", (Parcelable) countries.get(position));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        }
    }
}
