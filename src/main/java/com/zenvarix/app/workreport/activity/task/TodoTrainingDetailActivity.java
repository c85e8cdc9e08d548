package com.zenvarix.app.workreport.activity.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.bean.TrainingDetailBean;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.event.ExitEvent;
import com.gyf.immersionbar.ImmersionBar;

import app.workreport.adapter.PromotionAdapter;
import api.ApiServiceManager;
import app.base.BaseActivity;
import app.config.AppConfigUtils;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import res.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办——培训详情————class
 */
@Route(path = "/todo/training/detail")
public class TodoTrainingDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to an empty string when the extra is missing, and loadTrainingDetail then shows a
     * parameter toast instead of sending a request.
     */
    String todoNo;

    View layoutTitle;
    /** Read by the title bar's scroll listener; nothing here sets it. */
    static int sState;
    View titleBar;

    View callLayout;
    TextView storeNameView;
    TextView storeContactView;
    TextView storeAddressView;

    TextView trainingTitleView;
    TextView trainingDateView;
    TextView trainingStatusView;

    TextView taskDescView;
    TextView furnishAddressView;

    TextView promotionTitleView;
    RecyclerView promotionRecyclerView;

    View prefixView;
    View line2View;

    View bottomBgView;

    View line3View;
    TextView reportView;

    /**
     * Built in onCreate over meetingList; its rows are driven only by the contents of that list.
     */
    PromotionAdapter promotionAdapter;
    ArrayList meetingList = new ArrayList<>();
    /**
     * Null until a successful load; the call-row click checks for null before reading the mobile
     * number.
     */
    TrainingDetailBean trainingDetail;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tv_left) {
            finish();
        } else if (id == ViewIds.layout_call) {
            // Only an empty mobile number is handled here, with a toast; a non-empty number
            // triggers nothing more in this method.
            if (trainingDetail != null) {
                if (TextUtils.isEmpty(trainingDetail.getMobile())) {
                    ToastUtils.showToastResId(getApplicationContext(), StringIds.workreport_str_valide_phone_num, true);
                }
            }
        } else if (id == ViewIds.tv_report) {
            doNetRequest(ApiServiceManager.getInstance().getOrderStorePieApiService()
                    .getSpecifyTemplate(1), StringIds.loading, new TodoTrainingTemplateCallback(this));
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_todo_training_detail);

        // Registered before the extras check; when the screen finishes early, onDestroy still
        // unregisters it.
        EventBus.getDefault().register(this);

        // All view setup and the first load depend on the intent having extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            todoNo = getIntent().getExtras().getString("todoNo", "");

            layoutTitle = findViewById(ViewIds.layout_title);
            titleBar = findViewById(ViewIds.title);
            TextView title = titleBar.findViewById(ViewIds.tv_middle);
            title.setText(StringIds.workreport_str_training_detail);
            TextView backButton = titleBar.findViewById(ViewIds.tv_left);
            backButton.setOnClickListener(this);
            // The title bar is transparent, so it shows what lies behind it.
            // The margin below moves the bar under the status bar.
            titleBar.setBackgroundColor(Color.TRANSPARENT);
            ConstraintLayout.LayoutParams barParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
            int statusHeight = DensityUtil.getStatusBarHeight(this);
            barParams.setMargins(0, statusHeight, 0, 0);
            titleBar.setLayoutParams(barParams);

            callLayout = findViewById(ViewIds.layout_call);
            storeNameView = findViewById(ViewIds.tv_store_name);
            storeContactView = findViewById(ViewIds.tv_store_contact);
            storeAddressView = findViewById(ViewIds.tv_store_address);

            trainingTitleView = findViewById(ViewIds.tv_training_title);
            trainingDateView = findViewById(ViewIds.tv_training_date);
            trainingStatusView = findViewById(ViewIds.tv_training_status);

            taskDescView = findViewById(ViewIds.tv_task_desc);
            furnishAddressView = findViewById(ViewIds.tv_furnish_address);

            promotionTitleView = findViewById(ViewIds.tv_promotion_title);
            prefixView = findViewById(ViewIds.v_prefix2);
            line2View = findViewById(ViewIds.v_line2);
            promotionRecyclerView = findViewById(ViewIds.rv_promotion);

            bottomBgView = findViewById(ViewIds.bg_bottom);
            line3View = findViewById(ViewIds.v_line3);

            reportView = findViewById(ViewIds.tv_report);

            NestedScrollView scrollView = findViewById(ViewIds.scroll_view);
            scrollView.setOnScrollChangeListener(new TodoTrainingScrollListener(this));

            promotionAdapter = new PromotionAdapter(meetingList);
            // The list sits inside a NestedScrollView, and disabling its own vertical scroll
            // leaves scrolling to that outer view.
            NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(this);
            promotionRecyclerView.setLayoutManager(layoutManager);
            promotionRecyclerView.setAdapter(promotionAdapter);

            callLayout.setOnClickListener(this);
            reportView.setOnClickListener(this);

            // The first load passes false, so no ReportCopyEvent is posted for it.
            loadTrainingDetail(false);

        } else {
            com.twitter.sdk.android.core.models.AppHelper.logD("TodoTrainingDetailActivity", "intent data is illegal!!!");
            finish();
        }
    }

    /**
     * notifyRefresh makes the callback post a ReportCopyEvent on failure, and on success whenever
     * the response is non-null, even if it parses to null.
     */
    final void loadTrainingDetail(boolean notifyRefresh) {
        if (TextUtils.isEmpty(todoNo)) {
            ToastUtils.showToastResId(getApplicationContext(), StringIds.workreport_str_param_illegal, true);
        } else {
            doNetRequest(ApiServiceManager.getInstance().getOrderStorePieApiService().
                    getTrainingDetail(todoNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    // A late reply to a closing screen is dropped, and no ReportCopyEvent is
                    // posted either.
                    if(isFinishing()){
                        return;
                    }
                    if (response != null) {
                        trainingDetail = JSON.toJavaObject(response, TrainingDetailBean.class);
                        if (trainingDetail != null) {
                            trainingTitleView.setText(trainingDetail.getTodoTitle());
                            trainingDateView.setText(trainingDetail.getTodoTime());

                            storeNameView.setText(trainingDetail.getShopName());
                            storeContactView.setText(trainingDetail.getMobile());
                            storeAddressView.setText(trainingDetail.getAddress());

                            // 落实地址
                            furnishAddressView.setText(trainingDetail.getFurnishAddress());

                            int status = trainingDetail.getTodoStatus();

                            // Status 1 (unfinished) and 3 (overdue) show the bottom report action,
                            // 2 (completed) hides it, and any other value leaves the badge and
                            // bottom section unchanged.
                            switch (status) {
                                case 1:
                                    // 未完成
                                    trainingStatusView.setText(StringIds.activity_award_tofinish);
                                    trainingStatusView.setTextColor(ContextCompat.getColor(TodoTrainingDetailActivity.this, ColorResourceIds.C7));
                                    trainingStatusView.setBackground(ContextCompat.getDrawable(TodoTrainingDetailActivity.this, DrawableIds.bg_to_do_task_in_process));
                                    setBottomVisible(true);
                                    // The promotion visibility set in each case is always
                                    // overridden by the meeting-list check below, so only the
                                    // meeting list decides it.
                                    setPromotionVisible(true);
                                    break;
                                case 2:
                                    // 已完成
                                    trainingStatusView.setText(StringIds.activity_complete);
                                    trainingStatusView.setTextColor(ContextCompat.getColor(TodoTrainingDetailActivity.this, ColorResourceIds.textcolor_tag_effective));
                                    trainingStatusView.setBackground(ContextCompat.getDrawable(TodoTrainingDetailActivity.this, DrawableIds.bg_to_do_task_completed));
                                    setBottomVisible(false);
                                    setPromotionVisible(true);
                                    break;
                                case 3:
                                    // 逾期
                                    trainingStatusView.setText(StringIds.work_overdue);
                                    trainingStatusView.setTextColor(ContextCompat.getColor(TodoTrainingDetailActivity.this, ColorResourceIds.red));
                                    trainingStatusView.setBackground(ContextCompat.getDrawable(TodoTrainingDetailActivity.this, DrawableIds.bg_to_do_task_expired));
                                    setPromotionVisible(true);
                                    setBottomVisible(true);
                                    break;
                            }

                            int todoType = trainingDetail.getTodoType();
                            // Type 1 shows the first-training text and type 2 the second-training
                            // text; other values leave taskDescView as it was.
                            switch (todoType) {
                                case 1:
                                    // 首次培训
                                    taskDescView.setText(StringIds.workreport_str_first_training);
                                    break;
                                case 2:
                                    // 二次培训
                                    taskDescView.setText(StringIds.workreport_str_second_training);
                                    break;
                            }
                            // A non-empty meeting list shows the section and refills meetingList
                            // in place before notifying the adapter; a null or empty list hides
                            // the section and keeps the old items in the list.
                            if (trainingDetail.getMeetingList() != null && trainingDetail.getMeetingList().size() > 0) {
                                setPromotionVisible(true);
                                meetingList.clear();
                                meetingList.addAll(trainingDetail.getMeetingList());
                                promotionAdapter.notifyDataSetChanged();
                            } else {
                                setPromotionVisible(false);
                            }
                        }
                        if (notifyRefresh) {
                            EventBus.getDefault().post(new ReportCopyEvent());
                        }
                    }
                }

                @Override
                public void onFail(String errorCode, String errorMsg, JSONObject finalData) {
                    // A failed reload still posts the event, so listeners waiting for a refresh
                    // are not left waiting.
                    if (notifyRefresh) {
                        EventBus.getDefault().post(new ReportCopyEvent());
                    }
                }
            });
        }
    }

    /**
     * Title, list, prefix and divider are switched together; GONE removes them from the layout so
     * no empty gap is left.
     */
    final void setPromotionVisible(boolean visible) {
        int visible1 = visible ? View.VISIBLE : View.GONE;
        promotionTitleView.setVisibility(visible1);
        promotionRecyclerView.setVisibility(visible1);
        prefixView.setVisibility(visible1);
        line2View.setVisibility(visible1);
    }

    /**
     * The background, divider and report button switch together, so the report action never
     * appears without its bar.
     */
    final void setBottomVisible(boolean visible) {
        int visible1 = visible ? View.VISIBLE : View.GONE;
        bottomBgView.setVisibility(visible1);
        line3View.setVisibility(visible1);
        reportView.setVisibility(visible1);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        // Reloads with notifyRefresh true, so a ReportCopyEvent follows whatever the request
        // returns.
        loadTrainingDetail(true);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        // The navigation bar color depends on whether the alternate theme is active; the status
        // bar is transparent with dark icons so the title bar shows through.
        immersionBar.navigationBarColor(AppConfigUtils.isAlternateTheme() ? ColorResourceIds.C11 : ColorResourceIds.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }
}
