package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.twitter.sdk.android.core.models.FormDraft;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.model.MonthlyItem;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.app.workreport.model.WeeklyItem;
import com.zenvarix.app.workreport.model.WeeklyItemHolder;
import com.zenvarix.app.workreport.view.WorkTypeListHead;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClientManager;
import app.util3.AppUtils;
import app.base.BaseActivity;
import app.router.RouterManager;
import app.util.DateFormats;

/**
 * A list of the user's own reports of one type (reportType, set by the subclass before
 * super.onCreate): a header with the add entry and the drafts, the reports in pages of 20 pulled
 * down to reload and up for more, the first page cached for the next start. Adding fetches the
 * type's templates and opens the form with the one chosen (the header's cards add as well); a row
 * opens the report's detail.
 */
public abstract class WorkReportBaseActivity<T> extends BaseActivity implements WorkTypeListHead.CardClickListener {
    private static final int PAGE_SIZE = 20;

    protected int reportType;
    protected int pageNum = 1;
    /** A store or search value the list is narrowed to; "" lists all. */
    protected String keyword = "";
    protected final ArrayList<T> dataList = new ArrayList<>();
    protected PullToRefreshListView refreshListView;
    protected ListView listView;
    protected TextView titleView;
    protected WorkTypeListHead typeListHead;
    private TextView rightView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_list);
        initViews();
        String cache = SpUtil.getString(cacheKey());
        if (!TextUtils.isEmpty(cache)) {
            loadCachedData(cache);
        }
        refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        refreshListView.doPullRefreshing(300L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDraftEntry();
    }

    /** Back from the form, whose draft may have changed: a subclass showing draft state redraws it. */
    protected void hideDraftEntry() {
    }

    protected void initViews() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.tv_middle);
        rightView = findViewById(R.id.tv_right);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddTemplateClicked();
            }
        });
        emptyView = findViewById(R.id.tv_empty);
        refreshListView = findViewById(R.id.pull_list_view);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        listView = refreshListView.getRefreshableView();
        typeListHead = new WorkTypeListHead(this, null, reportType);
        typeListHead.setCardClickListener(this);
        listView.addHeaderView(typeListHead);
        listView.setOnItemClickListener(new ItemClickListener(this));
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadReports();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNum++;
                loadReports();
            }
        });
    }

    /**
     * The first page's answer, kept per report type. No template is cached here, so the requests
     * name no template version and get the current one.
     */
    private String cacheKey() {
        return "work_report_list_" + reportType;
    }

    private void loadReports() {
        doNetRequest(ApiClientManager.getService().getMySelfReportList(AppHelper.getUserType().ordinal(), reportType,
                "", pageNum, String.valueOf(PAGE_SIZE), "", "", keyword),
                new ReportCallback(this));
    }

    /** Hands a page of reports to the subclass; the first page is also cached. */
    static void handleTemplateResponse(WorkReportBaseActivity activity, JSONObject response) {
        if (response == null) {
            activity.onLoadFinished(false, false);
            return;
        }
        if (activity.pageNum == 1) {
            SpUtil.putString(activity.cacheKey(), response.toJSONString());
        }
        activity.onDataLoaded(response);
    }

    /** Ends the running refresh or load; hasMore lets the list load another page at its end. */
    protected final void onLoadFinished(boolean hasMore, boolean hasData) {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        refreshListView.reset();
        refreshListView.setHasMoreData(hasMore);
        refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        if (hasData) {
            emptyView.setVisibility(View.GONE);
        }
        if (!hasMore && pageNum > 1 && !hasData) {
            pageNum--;
        }
    }

    /**
     * Whether the form screen holds an unsent draft of this type in the given check mode. The form
     * opens this type without a template name, so the draft key names none.
     */
    protected final boolean hasCache(boolean isCheck) {
        return !TextUtils.isEmpty(SpUtil.getString(FormDraft.key(reportType, null, isCheck)));
    }

    /** Shows the add action at the top right, titled as the subclass's add entry. */
    protected final void showRightButton() {
        rightView.setText(getTitle2());
        rightView.setVisibility(View.VISIBLE);
    }

    protected final void showEmptyState() {
        if (pageNum == 1) {
            dataList.clear();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the report at a list position, unless the subclass gives no id for it. */
    protected void openReportDetailAt(int index) {
        if (index >= 0 && index < dataList.size()) {
            openReportDetail(getDetailId(index));
        }
    }

    protected final void openReportDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            RouterManager.getInstance().build("/report/detail").withString("extra_id", id).navigation(this);
        }
    }

    /** The add entry: fetches the type's templates, then opens the form with one of them. */
    public final void onAddTemplateClicked() {
        doNetRequest(ApiClientManager.getService().getTemplateData(reportType, ""),
                R.string.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onFail(String code, String message, JSONObject data) {
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        if (!isFinishing() && data != null) {
                            startWithTemplates(data);
                        }
                    }
                });
    }

    private void startWithTemplates(JSONObject data) {
        List<String> raw = new ArrayList<>();
        JSONArray list = data.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                raw.add(list.getJSONObject(i).toJSONString());
            }
        } else if (!TextUtils.isEmpty(data.getString("temp"))) {
            raw.add(data.getString("temp"));
        }
        List<TemplateData> templates = new ArrayList<>();
        for (String json : raw) {
            TemplateData template = JSON.parseObject(json, TemplateData.class);
            // The form reads its template from this cache, by the type and name it is opened with.
            AppUtils.saveTemplate(reportType, template.temp_name, json);
            AppUtils.saveTemplateVersion(reportType, template.temp_name, template.temp_version);
            templates.add(template);
        }
        if (templates.size() == 1) {
            startSingleTemplate(templates);
        } else if (!templates.isEmpty()) {
            startFormWithTemplate(templates.get(0).temp_name);
        }
    }

    /** The form screen for a new report of this type; the caller adds the template extras. */
    protected final Intent createFormSubmitIntent() {
        // Named rather than referenced, so the list screens do not wait for the form engine.
        Intent intent = new Intent().setClassName(this, "com.zenvarix.app.workreport.activity.ActivityFormSubmit");
        intent.putExtra("intent_template_type", reportType);
        return intent;
    }

    protected void startFormWithTemplate(String template) {
        Intent intent = createFormSubmitIntent();
        intent.putExtra("extra_temp_name", template);
        intent.putExtra("extra_toptitle", getTitle2());
        startActivityForResult(intent, 17);
    }

    protected void startSingleTemplate(List<TemplateData> list) {
        startFormWithTemplate(list.get(0).temp_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && resultCode == RESULT_OK) {
            refreshListView.doPullRefreshing(300L);
        }
    }

    /** The header's cards are the add entries (add_icon) of the period still to be reported. */
    @Override
    public void onFirstRecordClick() {
        onAddTemplateClicked();
    }

    @Override
    public void onSecondRecordClick() {
        onAddTemplateClicked();
    }

    /**
     * Flattens week or month groups into list rows: each group's title as a header row
     * (selected, with the label), then one row per report of the group.
     */
    protected static List<WeeklyItemHolder> buildItemsFromMonthly(List<MonthlyItem> groups) {
        List<WeeklyItemHolder> rows = new ArrayList<>();
        if (groups == null) {
            return rows;
        }
        for (MonthlyItem group : groups) {
            WeeklyItemHolder header = new WeeklyItemHolder();
            header.selected = true;
            header.label = group.title;
            rows.add(header);
            if (group.content != null) {
                for (WeeklyItem item : group.content) {
                    WeeklyItemHolder row = new WeeklyItemHolder();
                    row.item = item;
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    protected abstract void onDataLoaded(JSONObject response);

    protected abstract void loadCachedData(String cache);

    /** The id of the report at a position, or null when it has no detail to open. */
    protected abstract String getDetailId(int index);

    /** The title of this type's add entry. */
    protected abstract String getTitle2();
}
