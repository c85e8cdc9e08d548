/*
 * Lists the top-level course categories, showing a cached copy at once and refreshing it from the
 * abroad service. onCreate shows the cache from SpUtil and refreshes quietly, or loads with a
 * loading message when there is no cache. A successful non-empty reply replaces both the cache and
 * the adapter data. The error layout appears only when a request fails with nothing to show, and
 * its retry and settings links lead back to loadCategories or the system WiFi settings.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.TopCategoryAdapter;
import com.zenvarix.model.AllCourseCategory;

import java.util.List;

public class ActivityTopCourseCate extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Current list, from the cache or the last reply; onFail checks it to decide whether to show
     * the error layout.
     */
    private List<AllCourseCategory> categories;
    private TopCategoryAdapter cateAdapter;
    
    private TextView retryView;
    private TextView setNetView;

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        } else if (view == retryView) {
            loadCategories(true);
        } else if (view == setNetView) {
            // setNetView opens the system WiFi settings.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_top_course_cate);
        
        backView = findViewById(ViewIds.tv_left);
        backView.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(StringResources.course_classify_title);
        recyclerView = findViewById(ViewIds.rv_view);
        LinearLayout errorLayout = findViewById(ViewIds.lay_error);
        retryView = findViewById(ViewIds.tv_retry);
        retryView.setOnClickListener(this);
        setNetView = findViewById(ViewIds.tv_setnet);
        setNetView.setOnClickListener(this);

        cateAdapter = new TopCategoryAdapter(this);
        recyclerView.setAdapter(cateAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        String tmpStr = SpUtil.getString("mmkv_key_cache_top_course_cate");
        categories  = JSON.parseArray(tmpStr, AllCourseCategory.class);
        if (categories == null || categories.size() == 0) {
            loadCategories(true);
        } else {
            cateAdapter.setCategories(categories);
            // With a cache on screen, the refresh passes 0 instead of the loading text.
            loadCategories(false);
        }
    }

    /**
     * showLoading selects the loading text resource or 0 for doNetRequest.
     */
    private void loadCategories(boolean showLoading) {
        doNetRequest(ApiClient.getAbroadService().getTopCourseCateData(
                SessionManager.getInstance().getUsername()), showLoading ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse() {

            @Override
            public void onSuccess(Object json) {
                JSONObject sourceData = (JSONObject) json;
                if (isFinishing()) {
                    return;
                }
                // Any success hides the error layout, even when the reply's list is empty.
                findViewById(ViewIds.lay_error).setVisibility(View.GONE);

                String tmpStr = sourceData.getString("list");
                categories = JSON.parseArray(tmpStr, AllCourseCategory.class);
                // categories always takes the parsed value, but an empty or missing list is
                // neither cached nor passed to the adapter, so the earlier rows stay on screen.
                if (categories != null && categories.size() > 0) {
                    SpUtil.putString("mmkv_key_cache_top_course_cate", tmpStr);
                    cateAdapter.setCategories(categories);
                }
            }

            @Override
            public void onFail(String resultCode, String msg, Object json) {
                JSONObject sourceData = (JSONObject) json;
                // A failed quiet refresh over cached data keeps the list on screen without an
                // error.
                if (!isFinishing() && (categories == null || categories.size() == 0)) {
                    findViewById(ViewIds.lay_error).setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
