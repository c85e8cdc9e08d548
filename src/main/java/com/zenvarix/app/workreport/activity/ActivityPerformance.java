/*
 * Lists monthly performance records as report type 7, using WorkReportBaseActivity's paging and
 * turning MonthlyList entries into rows through buildItemsFromMonthly. Up to two add_icon entries
 * from the latest parse drive the top record buttons. A button click is routed by perfor_status to
 * a blank form, a form prefilled from "getPerformData", the report detail, or ActivityPerforCheck
 * fed by "getPerFormCheck". monthlyList holds the last parsed page or cache and is read by
 * updateTopButtons, getTitle2 and both record-click handlers, so those rely on a parse having
 * happened.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.workreport.adapter.MonthlyListAdapter;
import app.res5.StringIds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.app.workreport.model.HeaderModel;
import com.zenvarix.app.workreport.model.MonthlyList;
import com.zenvarix.app.workreport.model.PerforTemplateData;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;
import com.zenvarix.baselib.support.ReqHashMap;

import java.util.Map;

public class ActivityPerformance extends WorkReportBaseActivity<WeeklyItemHolder> {
    private MonthlyListAdapter adapter;
    private MonthlyList monthlyList;

    @Override
    protected final void onDataLoaded(JSONObject response) {
        // Add and draft entries are hidden on every response, before parsing, so even an empty
        // result hides them.
        this.typeListHead.hideAddAndDraft();
        this.monthlyList = JSON.toJavaObject(response, MonthlyList.class);
        if (this.monthlyList != null && this.monthlyList.list != null && this.monthlyList.list.size() != 0) {
            // Page 1 replaces dataList and later pages append to it. The adapter holds the same
            // dataList, so notifyDataSetChanged is enough once the adapter exists.
            if (this.pageNum == 1) {
                showRightButton();
                updateTopButtons();
                this.dataList.clear();
                this.dataList.addAll(buildItemsFromMonthly(this.monthlyList.list));
                if (this.adapter == null) {
                    this.adapter = new MonthlyListAdapter(this, this.dataList, this.reportType);
                    this.listView.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
                // Only a still value of exactly 1 sets the first flag; 0 or any other value passes
                // false.
                onLoadFinished(this.monthlyList.still == 1, true);
                return;
            }
            // This append path uses the adapter created by an earlier first-page or cached load.
            this.dataList.addAll(buildItemsFromMonthly(this.monthlyList.list));
            this.adapter.notifyDataSetChanged();
            onLoadFinished(this.monthlyList.still == 1, true);
            return;
        }
        // An empty or unparsable first page drops the adapter, so the next page-1 load creates a new
        // one. An empty later page keeps the rows already shown.
        if (this.pageNum > 1) {
            onLoadFinished(false, false);
            return;
        }
        showEmptyState();
        updateTopButtons();
        this.listView.setAdapter(null);
        this.adapter = null;
        onLoadFinished(false, false);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.listView.setDividerHeight(0);
        this.titleView.setText(StringIds.str_work_performance);
    }

    @Override
    protected final void openReportDetailAt(int position) {
        // A null id, from a selected row or a row whose current is 0, makes the click do nothing.
        if (getDetailId(position) == null) {
            return;
        }
        // Current 4 opens the report detail by id; any other non-zero current fetches the check
        // data and opens ActivityPerforCheck.
        if (this.dataList.get(position).item.current == 4) {
            openReportDetail(this.dataList.get(position).item.id);
        } else {
            loadPerforCheck(this.dataList.get(position).item.id);
        }
    }

    @Override
    protected final void loadCachedData(String result) {
        // Cached JSON appends to dataList without clearing it and always builds a new adapter. An
        // empty or unparsable cache leaves the screen untouched.
        this.monthlyList = JSON.parseObject(result, MonthlyList.class);
        if (this.monthlyList != null && this.monthlyList.list != null && this.monthlyList.list.size() != 0) {
            this.typeListHead.hideAddAndDraft();
            showRightButton();
            updateTopButtons();
            this.dataList.addAll(buildItemsFromMonthly(this.monthlyList.list));
            this.adapter = new MonthlyListAdapter(this, this.dataList, this.reportType);
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * Posts action "getPerFormCheck" with the given id to the store URL. On success the whole
     * response is handed to ActivityPerforCheck as a JSON string.
     */
    private void loadPerforCheck(String id) {
        ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "getPerFormCheck");
        params.put("id", id);
        doNetRequest(service.post(params), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onFail(String error, String code, JSONObject data) {
                JSONObject result = data;
            }

            @Override
            public final void onSuccess(JSONObject data) {
                final JSONObject response = data;
                // The isFinishing check keeps a late response from starting a screen on top of one
                // that is closing.
                if (!ActivityPerformance.this.isFinishing() && response != null) {
                    Intent intent = new Intent(ActivityPerformance.this, ActivityPerforCheck.class);
                    intent.putExtra("extra_perforcheck", response.toString());
                    ActivityPerformance.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the saved form for a header record with action "getPerformData". The response must
     * have a non-empty "temp" string; otherwise a data-error toast is shown and nothing opens.
     * isCheck and hasServerData are passed unchanged as intent flags.
     */
    private void loadPerformData(final HeaderModel model, final boolean isCheck, final boolean hasServerData) {
        ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        // The model id is joined with an empty string to send it as a text parameter.
        String id = model.id + "";
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "getPerformData");
        params.put("id", id);
        doNetRequest(service.post(params), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onFail(String error, String code, JSONObject data) {
                JSONObject result = data;
            }

            @Override
            public final void onSuccess(JSONObject data) {
                JSONObject response = data;
                if (!ActivityPerformance.this.isFinishing() && response != null) {
                    String temp = response.getString("temp");
                    if (TextUtils.isEmpty(temp)) {
                        ActivityPerformance.this.showToastResource(StringIds.common_data_error, false);
                        return;
                    }
                    PerforTemplateData perforTemplateData = JSON.toJavaObject(response, PerforTemplateData.class);
                    Intent intent = ActivityPerformance.this.createFormSubmitIntent();
                    intent.putExtra("extra_toptitle", model.add_title);
                    intent.putExtra("get_data_fromintent", true);
                    intent.putExtra("intent_ischeck", isCheck);
                    intent.putExtra("extra_perfor_id", model.id);
                    // The template's extra is forwarded as the return reason only when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(perforTemplateData.extra)) {
                        intent.putExtra("intent_return_reason", perforTemplateData.extra);
                    }
                    intent.putExtra("intent_has_serverdata", hasServerData);
                    // The form gets the raw "temp" string, not the parsed PerforTemplateData.
                    intent.putExtra("data_fromintent", response.getString("temp"));
                    ActivityPerformance.this.startActivityForResult(intent, 17);
                }
            }
        });
    }

    /**
     * Routing by perfor_status: 0 opens a blank form; 1 opens a prefilled form whose hasServerData
     * flag is true when hasCache(false) is false; 2 and 3 open the detail; 4 opens a prefilled
     * check form with hasServerData false; 5, 7 and 8 open the check screen. For 6 and 9, a status
     * of 6 with no hasCache(true) entry calls loadPerformData(model, true, true). Other values do
     * nothing.
     */
    private void handleHeaderClick(HeaderModel model) {
        switch (model.perfor_status) {
            case 0:
                Intent intent = createFormSubmitIntent();
                intent.putExtra("extra_toptitle", model.add_title);
                startActivityForResult(intent, 17);
                return;
            case 1:
                boolean isSubmit = !hasCache(false);
                loadPerformData(model, false, isSubmit);
                return;
            case 2:
            case 3:
                openReportDetail(model.id + "");
                return;
            case 4:
                loadPerformData(model, true, false);
                return;
            case 5:
            case 7:
            case 8:
                loadPerforCheck(model.id + "");
                return;
            case 6:
            case 9:
                boolean isSubmit2 = !hasCache(true);
                loadPerformData(model, true, isSubmit2);
                return;
            default:
                return;
        }
    }

    @Override
    protected final String getDetailId(int position) {
        // Selected rows and rows whose current is 0 have no detail id.
        if (this.dataList.get(position).selected || this.dataList.get(position).item.current == 0) {
            return null;
        }
        return this.dataList.get(position).item.id;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // reportType is set before super.onCreate so the value is already in place for anything
        // the base class reads during creation.
        this.reportType = 7;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void hideDraftEntry() {
        // Here hiding the draft entry means rebinding the top buttons from the current
        // monthlyList.
        updateTopButtons();
    }

    /**
     * Does nothing if monthlyList or add_icon is null. One entry binds the first button and hides
     * the second; two or more bind the first two and ignore the rest; an empty list hides both.
     */
    private void updateTopButtons() {
        if (this.monthlyList != null && this.monthlyList.add_icon != null) {
            if (this.monthlyList.add_icon.size() == 1) {
                this.typeListHead.bindFirstRecord(this.monthlyList.add_icon.get(0), this.reportType, canOperate(this.monthlyList.add_icon.get(0).perfor_status));
                this.typeListHead.hideSecondRecord();
            } else if (this.monthlyList.add_icon.size() > 1) {
                this.typeListHead.bindFirstRecord(this.monthlyList.add_icon.get(0), this.reportType, canOperate(this.monthlyList.add_icon.get(0).perfor_status));
                this.typeListHead.bindSecondRecord(this.monthlyList.add_icon.get(1), this.reportType, canOperate(this.monthlyList.add_icon.get(1).perfor_status));
            } else {
                this.typeListHead.hideFirstRecord();
                this.typeListHead.hideSecondRecord();
            }
        }
    }

    /**
     * Result is the third argument when binding a top button. It is true only for status 0 with
     * hasCache(false), or status 4 with hasCache(true); every other status gives false.
     */
    private boolean canOperate(int perforStatus) {
        switch (perforStatus) {
            case 0:
                return hasCache(false);
            case 1:
                return false;
            case 2:
            case 3:
            default:
                return false;
            case 4:
                return hasCache(true);
        }
    }

    @Override
    protected final String getTitle2() {
        // Reads the first add_icon title, so it needs a parsed monthlyList with at least one
        // add_icon entry.
        return this.monthlyList.add_icon.get(0).title;
    }

    @Override
    public final void onFirstRecordClick() {
        handleHeaderClick(this.monthlyList.add_icon.get(0));
    }

    @Override
    public final void onSecondRecordClick() {
        handleHeaderClick(this.monthlyList.add_icon.get(1));
    }
}
