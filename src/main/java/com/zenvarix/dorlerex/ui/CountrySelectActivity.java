/*
 * Shows a country list with dialing codes and returns the tapped entry. The list is first filled
 * from the JSON cached under "extra_abroad_country_code" and then always refreshed from the
 * network. The "new_from_type" extra picks the request: for "2" the full country list is fetched
 * and an "all" row with an empty code is put first. Picking a row returns the CountryBean; in mode
 * "2" it also stores the code for the current user, posts CacheClearEvent and fetches the user
 * config before closing. The search row opens CountrySearchActivity with the current list, and its
 * result goes to CountrySelectResultCallback.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import retrofit2.Call;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.customer.bean.CountryModel;
import com.zenvarix.event.CacheClearEvent;

import app.config.UserConfigFetcher;
import app.base.ImmersionActivity;
import app.clicklistener2.ActivityClickListener;
import app.common.StringUtils;
import com.zenvarix.network.ApiClient;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

@Route(path = "/customer/codeselect")
public class CountrySelectActivity extends ImmersionActivity implements View.OnClickListener {
    private TextView leftText,titleText;
    private View searchLayout;
    private RecyclerView recyclerView;
    private ActivityResultLauncher<Intent> pickerLauncher;

    public static final int RESULT_NONE = 0;
    private CountryAdapter adapter;
    private ArrayList<CountryBean> countries = new ArrayList<>();
    /**
     * getStringExtra replaces this default with null when the extra is absent; every check uses
     * "2".equals(fromType), which is false for null.
     */
    String fromType = ""; // 来源，"2" 时列表首项为"全部"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.abroad_country_select_activity);

        Intent intent = this.getIntent();
        if (intent != null) {
            fromType = intent.getStringExtra("new_from_type");
        }

        leftText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        searchLayout = findViewById(ResourceIds.layout_search);
        recyclerView = findViewById(ResourceIds.recycler_view);

        titleText.setText(StringResources.abroad_select_area_code);

        leftText.setOnClickListener(new ActivityClickListener(this, 4));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountryAdapter();
        recyclerView.setAdapter(adapter);

        pickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CountrySelectResultCallback(this));

        searchLayout.setOnClickListener(this);
        // 从本地缓存里面取数据
        boolean isNeedLoading = true;
        // Both request types save under this same key, so the cached list may come from the other
        // mode. It never contains the "all" row, which is added only after a network response.
        String oldCountryData = SpUtil.getString("extra_abroad_country_code");
        if (!TextUtils.isEmpty(oldCountryData)) {
            CountryModel countryModel = JSON.parseObject(oldCountryData, CountryModel.class);
            if (countryModel != null && countryModel.data != null) {
                countries.clear();
                countries.addAll(countryModel.data);
                adapter.notifyDataSetChanged();
                // A cache hit only turns off the loading text; loadCountries still runs.
                isNeedLoading = false;
            }
        }

        loadCountries(isNeedLoading);
    }

    private void loadCountries(final boolean isNeedLoading) {
        Call<BaseResult> countryCall =
                ApiClient.getApi().selectCountry(SessionManager.getInstance().getUsername());
        Call call = null;
        // "2" fetches the full country list; any other value, including null, uses the list
        // selected for the current username.
        if ("2".equals(fromType)) {
            call = ApiClient.getApi().getCountryList();
        } else {
            call = countryCall;
        }

        // The loading text is passed only when nothing came from the cache, otherwise 0.
        doNetRequest(call, isNeedLoading ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The raw response is cached before conversion, even if it turns out to have no
                // data list.
                if (response != null) {
                    // 保存到本地
                    SpUtil.putString("extra_abroad_country_code", response.toJSONString());
                    CountryModel countryModel = JSON.toJavaObject(response, CountryModel.class);
                    if (countryModel != null && countryModel.data != null) {
                        countries.clear();
                        // Example: a response of 30 countries in mode "2" gives 31 rows; the first
                        // is the "all" row, whose empty code makes the bind show no "+".
                        if ("2".equals(fromType)) {
                            // 增加一个全部
                            CountryBean allBean = new CountryBean();
                            allBean.country = getResources().getString(StringResources.str_select_country_all);
                            allBean.code = "";
                            countries.add(allBean);
                        }
                        countries.addAll(countryModel.data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // A failed request keeps whatever the cache supplied, which may be an empty list.
            @Override
            public void onFail(String errCode, String errMsg, JSONObject errBody) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == searchLayout) {
            Intent intent = new Intent(this, CountrySearchActivity.class);
            // In mode "2" the list passed includes the "all" row.
            intent.putExtra("extra_data", countries);
            pickerLauncher.launch(intent);
        }
    }

    final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return countries == null ? 0 : countries.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CountryAdapter.CountryViewHolder viewHolder = (CountryAdapter.CountryViewHolder) holder;
            // The position is saved on the holder so its click handler knows which country to
            // return.
            viewHolder.position = position;
            CountryBean areaBean = countries.get(position);
            viewHolder.nameText.setText(areaBean.country);

            // An empty code, as on the "all" row, shows blank text instead of a bare "+".
            if (TextUtils.isEmpty(areaBean.code)) {
                viewHolder.codeText.setText("");
            } else {
                viewHolder.codeText.setText(StringUtils.newBuilder("+").append(areaBean.code).toString());
            }

            // Only the last row has its divider hidden.
            if (position == getItemCount() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(LayoutRes.abroad_country_item, parent, false));
        }

        final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameText;
            TextView codeText;
            View lineView;
            int position;

            public CountryViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(ResourceIds.tv_item_area_name);
                codeText = itemView.findViewById(ResourceIds.tv_item_area_code);
                lineView = itemView.findViewById(ResourceIds.line_leftmargin);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view == itemView) {
                    Intent intent = new Intent();
                    intent.putExtra("country_select", (Parcelable) countries.get(position));

                    // The code is saved under a key made of "sp_select_country_code" followed
                    // directly by the username, for example "sp_select_country_codeabc" for user
                    // abc; picking the "all" row saves an empty string. The write, the event and
                    // the config fetch all run before the result is set.
                    if ("2".equals(fromType)) {
                        // 保存区号到shared中
                        SpUtil.putString(StringUtils.newBuilder("sp_select_country_code").append(SessionManager.getInstance().getUsername()).toString(), countries.get(position).code);

                        // 清空缓存，重新请求
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CacheClearEvent());
                        new UserConfigFetcher().fetchUserConfig();
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * 国家列表页
     *
     * @param activity 发起页面的activity
     */
    public static void start(Activity activity) {
        // No "new_from_type" is put, so fromType is null and the username-based list is requested;
        // the result returns with request code 17.
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        activity.startActivityForResult(intent, 17);
    }

}
