package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.layout.CountNumHeaderView;
import com.zenvarix.app.workreport.layout.FirstLevelTitleSingleView;
import com.zenvarix.app.workreport.layout.JumpOtherActShowLay;
import com.zenvarix.app.workreport.layout.MultiLineShowLay;
import com.zenvarix.app.workreport.layout.PerformSecondLevelTitleView;
import com.zenvarix.app.workreport.layout.SecondLevelTitleLay;
import com.zenvarix.app.workreport.layout.SeparationLay;
import com.zenvarix.app.workreport.layout.SingleLineShowLay;
import com.zenvarix.app.workreport.model.DetailSecondLevelItem;
import com.zenvarix.app.workreport.model.DetailThirdLevelItem;
import com.zenvarix.app.workreport.model.MaterailItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshScrollView;
import com.zenvarix.wedgit.PicsShowLay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.BaseActivity;
import app.config.AppConfigUtils;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.DateFormats;
import app.util.DensityUtil;

/**
 * Shows one work report detail as a vertical stack of views built from the response, with
 * pull-down to reload.
 */
@Deprecated
public class ActivityWorkDetail extends BaseActivity {
    PullToRefreshScrollView refreshView;
    private LinearLayout contentLayout;
    private TextView backView, titleView;

    private int type;
    private String id;

    WorkReportDetail detail;

    /**
     * Always opens with detail type 8, the type that turns empty values into "无".
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ActivityWorkDetail.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_workdetail_type", 8);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("extra_id");
        // Defaults to type 1 when the launcher did not set a type.
        type = getIntent().getIntExtra("extra_workdetail_type", 1);

        setContentView(LayoutRes.activity_work_detail);

        refreshView = findViewById(ViewIds.pull_scrool);

        ScrollView scrollView = refreshView.getRefreshableView();
        contentLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Only types below 4 and type 8 get the 15dp top gap. Types 4 to 6 start with a count
        // header instead, and type 7 gets neither.
        if (type < 4 || type == 8) {
            contentLayout.setPadding(0, DensityUtil.dpToPx(this, 15.0F), 0, 0);
        }
        scrollView.addView(contentLayout);

        backView = findViewById(ViewIds.tv_left);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityWorkDetail.this.finish();
            }
        });


        titleView = findViewById(ViewIds.tv_middle);

        refreshView.setLastUpdatedLabel(DateFormats.currentDateTime());
        refreshView.doPullRefreshing(150L);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public final void onPullDownToRefresh() {
                // Pull-down reloads the same id.
                loadDetail(ActivityWorkDetail.this, id);
            }

            @Override
            public final void onPullUpToRefresh() {
            }
        });
    }

    private boolean isSpecialType() {
        return type == 8;
    }

    /**
     * A config flag picks the endpoint. The new API goes to the abroad host through
     * WorkReportNetService, and the old one posts to the store host. Both send the same parameters
     * and share one callback.
     */
    static void loadDetail(ActivityWorkDetail activity, String id) {
        WorkDetailCallback callback = new WorkDetailCallback(activity);
        if (AppConfigUtils.isNewWorkDetailApi()) {
            activity.doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class).getWorkDetail(activity.buildRequestParams(id)), callback);
        } else {
            activity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class).post(activity.buildRequestParams(id)), callback);
        }
    }

    /**
     * Requires detail to be set. Anything already in contentLayout is removed before the views
     * are added. Order: header, then for each content entry its title, second-level titles and
     * third-level rows.
     */
    static void bindDetail(ActivityWorkDetail activity) {
        activity.titleView.setText(activity.detail.title);
        activity.contentLayout.removeAllViews();

        if (activity.detail.top_data != null) {
            // The count header appears only for types 4 to 6, and only when top_data is present.
            if (activity.type >= 4 && activity.type <= 6) {
                CountNumHeaderView countHeaderView = new CountNumHeaderView(activity);
                countHeaderView.updateNums(activity.type, activity.detail.top_data);
                activity.contentLayout.addView(countHeaderView);
            }
        }
        if (activity.detail.content != null) {
            for (int i = 0; i < activity.detail.content.size(); i++) {
                // First-level titles are shown only for type 7 and are skipped when empty.
                if (activity.type == 7) {
                    if (!TextUtils.isEmpty(activity.detail.content.get(i).title)) {
                        FirstLevelTitleSingleView lay = new FirstLevelTitleSingleView(activity);
                        lay.hideTip();
                        lay.setTitle(activity.detail.content.get(i).title);
                        lay.setValue(activity.detail.content.get(i).weight);
                        activity.contentLayout.addView(lay);
                    }
                }

                ArrayList<DetailSecondLevelItem> list = activity.detail.content.get(i).content;
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        DetailSecondLevelItem second = list.get(j);
                        if (!TextUtils.isEmpty(second.title)) {
                            // Type 7 shows the weight only; other types also show the time.
                            if (activity.type == 7) {
                                PerformSecondLevelTitleView titleView = new PerformSecondLevelTitleView(activity);
                                titleView.setTitle(second.title);
                                titleView.setValue(second.weight);
                                titleView.hideTipAndResetBackground();
                                activity.contentLayout.addView(titleView);
                            } else {
                                SecondLevelTitleLay titleView = new SecondLevelTitleLay(activity);
                                titleView.bindData(second.title, second.time, second.weight);
                                activity.contentLayout.addView(titleView);
                            }
                        }
                        ArrayList<DetailThirdLevelItem> lastList = second.content;
                        if (lastList != null) {
                            for (int k = 0; k < lastList.size(); k++) {
                                DetailThirdLevelItem last = lastList.get(k);
                                // Types up to single number and the picker/select types show on one line
                                if (last.type <= SingleTemplateItem.LAYOUT_TYPE_SINGLE_NUMBER
                                        || last.type == SingleTemplateItem.LAYOUT_TYPE_DATE_PICK
                                        || last.type == SingleTemplateItem.LAYOUT_TYPE_TIME_PICK
                                        || last.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_SEARCHE
                                        || last.type == SingleTemplateItem.LAYOUT_TYPE_SELECT) {
                                    SingleLineShowLay lay = new SingleLineShowLay(activity);
                                    // Only type 8 replaces an empty value with "无"; other types
                                    // pass it through unchanged.
                                    if (activity.isSpecialType() && TextUtils.isEmpty(last.value)) {
                                        lay.setTitleAndValue(last.title, "无");
                                    } else {
                                        lay.setTitleAndValue(last.title, last.value);
                                    }
                                    activity.contentLayout.addView(lay);
                                } else if (last.type <= SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT) {
                                    MultiLineShowLay lay = new MultiLineShowLay(activity);
                                    if (activity.isSpecialType() && TextUtils.isEmpty(last.value)) {
                                        lay.setTitleAndValue(last.title, "无");
                                    } else {
                                        lay.setTitleAndValue(last.title, last.value);
                                    }
                                    activity.contentLayout.addView(lay);
                                } else if (last.type == SingleTemplateItem.LAYOUT_TYPE_MATERIAL_INVENTORY) {
                                    List<MaterailItem> materaillist = JSON.parseArray(last.value, MaterailItem.class);
                                    // A null parse result shows "无" for every type, not only type
                                    // 8.
                                    if (materaillist == null) {
                                        MultiLineShowLay lay = new MultiLineShowLay(activity);
                                        lay.setTitleAndValue(last.title, "无");
                                        activity.contentLayout.addView(lay);
                                    }else {
                                        StringBuilder valueBuilder = new StringBuilder();
                                        // Items are joined with a full-width comma and no trailing
                                        // one, e.g. three items give "a，b，c".
                                        for (int a = 0; a < materaillist.size(); a++){
                                            valueBuilder.append(materaillist.get(a).toString());
                                            if (a != materaillist.size() - 1){
                                                valueBuilder.append("，");
                                            }
                                        }
                                        MultiLineShowLay lay = new MultiLineShowLay(activity);
                                        // An empty array gives an empty string, which becomes "无"
                                        // only for type 8.
                                        if (activity.isSpecialType() && TextUtils.isEmpty(valueBuilder.toString())) {
                                            lay.setTitleAndValue(last.title, "无");
                                        } else {
                                            lay.setTitleAndValue(last.title, valueBuilder.toString());
                                        }
                                        activity.contentLayout.addView(lay);
                                    }
                                } else if (last.type == SingleTemplateItem.LAYOUT_TYPE_UPLOAD_PIC) {
                                    // Picture rows are left out entirely when there are no
                                    // pictures.
                                    if (last.list != null && last.list.length > 0) {
                                        PicsShowLay lay = new PicsShowLay(activity);
                                        lay.setImages(last.list, last.big_list);
                                        activity.contentLayout.addView(lay);
                                    }
                                } else if (last.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE
                                        || last.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE) {
                                    // Jump rows are left out when the value is empty; the customer
                                    // number is passed along for the jump.
                                    if (!TextUtils.isEmpty(last.value)) {
                                        JumpOtherActShowLay lay = new JumpOtherActShowLay(activity);
                                        lay.bindData(last.title, last.value, last.type, activity.detail.customerNo);
                                        activity.contentLayout.addView(lay);
                                    }
                                }
                            }
                            // A separator follows each second-level group except the last, and
                            // only for groups whose third-level list is present.
                            if (j != (list.size() - 1)) {
                                activity.contentLayout.addView(new SeparationLay(activity));
                            }
                        }
                    }
                }
            }
        }
    }

    private Map<String, String> buildRequestParams(String id) {
        Map<String, String> param = new ReqHashMap<>();
        param.put("action", "getDetails");
        param.put("id", id);
        // The type is sent as text, e.g. 8 becomes "8".
        param.put("type", "" + type);
        return param;
    }
}
