package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.ui.TaskActionListener;
import com.zenvarix.app.workreport.activity.ActivityConference;
import com.zenvarix.app.workreport.activity.ActivitySpread;
import com.zenvarix.app.workreport.activity.ActivityTrainRecord;
import com.zenvarix.app.workreport.activity.ActivityVisit;
import com.zenvarix.app.workreport.activity.reportlist.DispatchRunnable;
import com.zenvarix.app.workreport.adapter.task.ToDoTaskDetailAdapter;
import com.zenvarix.app.workreport.enums.ReportTypeEnum;
import com.zenvarix.app.workreport.enums.TaskTypeEnum;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.ExitEvent;
import com.zenvarix.model.TaskModel;
import com.zenvarix.model.TaskStatusEnum;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.lzy.imagepicker.bean.ImageItem;

import api.ApiServiceManager;
import app.base.BaseActivity;
import app.invoice.SpecifiedDeviceActivity;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import res.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.DateUtils;
import app.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this screen under this path; onCreate then reads the task id from the "taskId"
 * extra.
 */
@Route(path = "/todo/task/detail")
public class ToDoTaskDetailAct extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate; when it is null or empty, loadTaskDetail returns without sending a
     * request.
     */
    private String taskId;
    /**
     * Stays null until the first successful load; every later success replaces it with a freshly
     * parsed object.
     */
    private TaskModel taskModel;

    private TextView backButton;
    private TextView titleView;
    private NestedScrollView scrollView;

    private View headerContainer;
    private View contentContainer;

    private TextView statusView;
    private TextView dateView;
    private TextView contentView;
    private RelativeLayout specifiedGoodsLayout;
    private RelativeLayout dynamicLayout;
    private TextView goodsNumView;
    private TextView descriptionView;
    private RecyclerView recyclerView;
    private MultiImagesUploadComponentView imagesUploadView;

    /**
     * Its text and meaning depend on task type: for a general task it marks the task done, and for
     * a sale task it opens a report form.
     */
    private Button completeButton;

    /**
     * Shown by bindTaskDetail only for a general task that is already completed; a tap asks for
     * confirmation before anything is sent.
     */
    private TextView uncompleteSubmitView;

    Toolbar toolbar;

    @Override
    protected final void initImmersionBar() {
        // View.post runs the DispatchRunnable later on the main thread, after the toolbar is
        // attached, rather than during the base class's setup call.
        toolbar.post(new DispatchRunnable(this, 1));
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so each branch fires only for the exact view instance
        // found in onCreate.
        if (v == backButton) {

            onBackPressed();

        } else if (v == specifiedGoodsLayout) {

            // The SKU list is passed whole as an extra, and "is_sku_info" tells
            // SpecifiedDeviceActivity how to read it.
            ArrayList<TaskModel.SkuInfoModel> skuInfoModels = taskModel.skuInfos;
            String title = getString(StringIds.task_detail_specified_goods);
            Intent intent = new Intent(ToDoTaskDetailAct.this, SpecifiedDeviceActivity.class);
            intent.putExtra("skuInfo", skuInfoModels);
            intent.putExtra("title", title);
            intent.putExtra("is_sku_info", true);
            startActivity(intent);

        } else if (v == dynamicLayout) {

            ArrayList<TaskModel.TaskDynamicModel> dynamics = taskModel.taskDynamicModels;

            Intent intent = new Intent(ToDoTaskDetailAct.this, ToDoDynamicActivity.class);
            intent.putExtra("extra_data", dynamics);
            startActivity(intent);

        } else if (v == completeButton) {

            // 任务完成
            if (taskModel.taskType == TaskTypeEnum.GENERAL_TASK.getKey()) {
                // 一般工作任务
                doNetRequest(ApiServiceManager.getInstance().getBaseJavaService().updateTaskProgress(
                        taskModel.taskId, 1, 100, SessionManager.getInstance().getUsername()), StringIds.loading,
                        new ToDoTaskDetailFinishCallback(this));

            } else if (taskModel.taskType == TaskTypeEnum.SALE_TASK.getKey()) {
                // 销售任务

                if (taskModel.reportType == ReportTypeEnum.VISIT_TASK.getKey()) {

                    ActivityVisit.launch(this);

                } else if (taskModel.reportType == ReportTypeEnum.CONFERENCE_MARKETING.getKey()) {


                    ActivityConference.start(this);

                }else if (taskModel.reportType == ReportTypeEnum.GROUND_PROMOTION.getKey()){

                    ActivitySpread.start(this);

                }else if (taskModel.reportType == ReportTypeEnum.TRAIN.getKey()){

                    ActivityTrainRecord.launch(this);

                }
            }

        } else if (v == uncompleteSubmitView) {

            // The confirmation dialog is created on the first tap only and reused after that;
            // onDestroy dismisses it if it is still showing.
            if (loadingDialog6 == null) {
                loadingDialog6 = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                loadingDialog6.setBodyText(StringIds.str_task_mark_un_hint_new);
                loadingDialog6.setButtonTexts(StringIds.str_ok, StringIds.str_cancel);
                loadingDialog6.setOkTypeface(Typeface.NORMAL);
                loadingDialog6.setListener(new ToDoTaskDeleteDialogListener(this));
            }

            // Showing a dialog while the activity is finishing would attach it to a window that is
            // going away, so the show is skipped in that case.
            if (!isFinishing()) {
                loadingDialog6.show();
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_to_do_task_detail);

        // Registering here and unregistering in onDestroy keeps onMessageEvent active for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);

        taskId = getIntent().getStringExtra("taskId");

        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);

        scrollView = findViewById(ViewIds.scroll_view);

        headerContainer = findViewById(ViewIds.lay_header_container);
        contentContainer = findViewById(ViewIds.lay_content_container);
        statusView = findViewById(ViewIds.tv_task_status);
        dateView = findViewById(ViewIds.tv_task_date);
        contentView = findViewById(ViewIds.tv_task_content);
        specifiedGoodsLayout = findViewById(ViewIds.lay_view_specified_goods);
        dynamicLayout = findViewById(ViewIds.lay_task_dynamic);
        goodsNumView = findViewById(ViewIds.tv_goods_num);
        descriptionView = findViewById(ViewIds.tv_task_description);
        recyclerView = findViewById(ViewIds.recycler_view);
        imagesUploadView = findViewById(ViewIds.miu_task_images);

        completeButton = findViewById(ViewIds.btn_complete_submit);
        uncompleteSubmitView = findViewById(ViewIds.tv_uncomplete_submit);

        toolbar = findViewById(ViewIds.toolbar);

        backButton.setOnClickListener(this);
        titleView.setText(StringIds.work_task_detail);
        specifiedGoodsLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        uncompleteSubmitView.setOnClickListener(this);

        setSupportActionBar(toolbar);

        imagesUploadView.setDisplayMode(true);

        scrollView.setOnScrollChangeListener(new ToDoTaskDetailScrollListener(this));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        int statusHeight = DensityUtil.getStatusBarHeight(this);
        // Pushes the task name below the status bar plus a 62dp header and leaves 5.5dp under it;
        // on a 24px status bar at density 2 the top margin is 124 + 24 = 148px.
        params.setMargins(0, DensityUtil.dp2px(this, 62) + statusHeight, 0, DensityUtil.dp2px(this, 5.5f));
        contentView.setLayoutParams(params);

        // The first load shows the loading text and does not post a ReportCopyEvent; reloads from
        // onMessageEvent do the opposite.
        loadTaskDetail(true);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (loadingDialog6 != null && loadingDialog6.isShowing()) {
            loadingDialog6.dismiss();
        }
    }

    /**
     * Runs on the main thread because the reload it starts ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        loadTaskDetail(false);
    }

    /**
     * 加载任务详情
     */
    final void loadTaskDetail(boolean showLoading) {

        int resId = showLoading ? StringIds.loading : 0;

        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        OblatixCallBack.IRequestResponse<JSONObject> callback = new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // A response that arrives after the activity starts finishing is dropped, so views
                // of a closing screen are never bound.
                if (isFinishing()) {
                    return;
                }
                if (response != null) {
                    // The field is set before binding because bindTaskDetail reads frequency and
                    // times from act.taskModel, and the click handlers read it later.
                    taskModel = JSON.toJavaObject(response, TaskModel.class);
                    bindTaskDetail(ToDoTaskDetailAct.this, taskModel);
                    if (!showLoading) {
                        EventBus.getDefault().post(new ReportCopyEvent());
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject finalData) {

            }
        };

        doNetRequest(ApiServiceManager.getInstance().getBaseJavaService().getToDoTaskDetailData(taskId), resId, callback);
    }

    /**
     * 重置任务进度
     */
    static void resetTaskProgress(ToDoTaskDetailAct act) {
        act.doNetRequest(ApiServiceManager.getInstance().getBaseJavaService().updateTaskProgress(
                act.taskModel.taskId, 0, 0, SessionManager.getInstance().getUsername()), StringIds.loading,
                new ToDoTaskDetailReloadCallback(act));
    }

    /**
     * 绑定任务详情到界面
     */
    static void bindTaskDetail(ToDoTaskDetailAct act, TaskModel taskModel) {

        act.contentContainer.setVisibility(View.VISIBLE);
        act.headerContainer.setVisibility(View.VISIBLE);
        act.specifiedGoodsLayout.setVisibility(View.GONE);
        act.completeButton.setVisibility(View.GONE);

        act.contentView.setText(taskModel.taskName);

        // Frequency 1, 2 or 3 shows a fixed day, week or month label; any other value shows the
        // range startTime to endTime as two relative days joined by " - ".
        if (act.taskModel.frequency == 1) {
            //    每日任务
            act.dateView.setText(StringIds.task_detail_day);
        } else if (act.taskModel.frequency == 2) {
            //    每周任务
            act.dateView.setText(StringIds.task_detail_week);
        } else if (act.taskModel.frequency == 3) {
            //    每月任务
            act.dateView.setText(StringIds.task_detail_month);
        } else {
            //    不限制频率
            act.dateView.setText(DateUtils.formatRelativeDay(act.taskModel.startTime, true) + " - "
                    + DateUtils.formatRelativeDay(act.taskModel.endTime, true));
        }

        // 状态
        if (taskModel.taskStatus == TaskStatusEnum.IN_PROCESS.getKey()) {
            // 进行中
            act.statusView.setText(StringIds.activity_award_tofinish);
            act.statusView.setTextColor(act.getResources().getColor(ColorResourceIds.C7));
            act.statusView.setBackground(act.getResources().getDrawable(DrawableIds.bg_to_do_task_in_process));
            act.statusView.setVisibility(View.VISIBLE);
        } else if (taskModel.taskStatus == TaskStatusEnum.EXPIRED.getKey()
                || taskModel.taskStatus == TaskStatusEnum.FINISH.getKey()) {
            // 已逾期
            act.statusView.setText(StringIds.work_is_overdue_new);
            act.statusView.setTextColor(act.getResources().getColor(ColorResourceIds.red));
            act.statusView.setBackground(act.getResources().getDrawable(DrawableIds.bg_to_do_task_expired));
            act.statusView.setVisibility(View.VISIBLE);
        } else if (taskModel.taskStatus == TaskStatusEnum.COMPLETED.getKey()) {
            // 已完成
            act.statusView.setText(StringIds.activity_complete);
            act.statusView.setTextColor(act.getResources().getColor(ColorResourceIds.textcolor_tag_effective));
            act.statusView.setBackground(act.getResources().getDrawable(DrawableIds.bg_to_do_task_completed));
            act.statusView.setVisibility(View.VISIBLE);
        } else if (taskModel.taskStatus == TaskStatusEnum.NOT_START.getKey()) {
            // 未开始
            act.statusView.setText(StringIds.work_not_begin_new);
            act.statusView.setTextColor(act.getResources().getColor(ColorResourceIds.C7));
            act.statusView.setBackground(act.getResources().getDrawable(DrawableIds.bg_to_do_task_in_process));
            act.statusView.setVisibility(View.VISIBLE);
        } else {
            act.statusView.setVisibility(View.GONE);
        }

        // Only the general-task branch changes uncompleteSubmitView; for other types it keeps
        // whatever visibility it already had.
        if (taskModel.taskType == TaskTypeEnum.GENERAL_TASK.getKey()) {
            // 一般工作任务
            act.completeButton.setText(StringIds.task_detail_mark_as_completed);
            if (taskModel.taskStatus == TaskStatusEnum.NOT_START.getKey()) {
                // 未开始状态下，不可以做任何操作
                act.uncompleteSubmitView.setVisibility(View.GONE);
                act.completeButton.setVisibility(View.GONE);
            } else if (taskModel.taskStatus == TaskStatusEnum.COMPLETED.getKey()) {
                // 任务已完成，不需要再完成了
                act.uncompleteSubmitView.setVisibility(View.VISIBLE);
                act.completeButton.setVisibility(View.GONE);
            } else {
                act.completeButton.setVisibility(View.VISIBLE);
                act.uncompleteSubmitView.setVisibility(View.GONE);
            }
        } else if (taskModel.taskType == TaskTypeEnum.SALE_TASK.getKey()) {
            // 销售任务
            act.completeButton.setText(StringIds.str_edit_visitform);
            // The edit button appears only when the task has started and currentTime is strictly
            // before endTime; when currentTime equals endTime the button stays hidden.
            if (taskModel.taskStatus == TaskStatusEnum.NOT_START.getKey()) {
                // 判断状态，未开始的不能编辑表单
                act.completeButton.setVisibility(View.GONE);
            } else if (taskModel.currentTime < taskModel.endTime) {
                // 只有在周期之内才能编辑表单
                act.completeButton.setVisibility(View.VISIBLE);
            } else {
                act.completeButton.setVisibility(View.GONE);
            }
        } else if (taskModel.taskType == TaskTypeEnum.CLIENT_DEVELOPMENT.getKey()) {
            // 客户拓展
            act.completeButton.setVisibility(View.GONE);
        } else if (taskModel.taskType == TaskTypeEnum.PRODUCT_COVERAGE.getKey()) {
            // 产品覆盖
            act.completeButton.setVisibility(View.GONE);
            // The goods entry appears when at least one SKU is specified.
            // The number shown is the list size.
            if (taskModel.skuInfos != null && taskModel.skuInfos.size() > 0) {
                // 指定商品
                act.specifiedGoodsLayout.setVisibility(View.VISIBLE);
                act.goodsNumView.setText(String.valueOf(taskModel.skuInfos.size()));
            }
        } else if (taskModel.taskType == TaskTypeEnum.HELP_BUSINESS.getKey()) {
            // 协助业务
            act.completeButton.setVisibility(View.GONE);
            // The remark may still be written below, but the description stays hidden for this
            // type.
            act.descriptionView.setVisibility(View.GONE);
        }

        // An empty remark leaves the description's current text unchanged.
        if (!TextUtils.isEmpty(taskModel.remark)) {
            act.descriptionView.setText(taskModel.remark);
        }

        if (!TextUtils.isEmpty(taskModel.attach)) {
            // attach holds comma-separated image paths; for example "a.jpg,b.jpg" becomes two
            // ImageItems, shown in display mode as set in onCreate.
            String[] path = taskModel.attach.split(",");
            ArrayList<ImageItem> picsData = new ArrayList<>(path.length);
            for (int i = 0; i < path.length; i++) {
                ImageItem item = new ImageItem();
                item.path = path[i];
                picsData.add(item);
            }
            act.imagesUploadView.setDefaultData(picsData);
            act.imagesUploadView.setVisibility(View.VISIBLE);
            // With images below the description its bottom padding is 5dp; without images it is
            // 15dp.
            act.descriptionView.setPadding(DensityUtil.dp2px(act, 15), DensityUtil.dp2px(act, 10), DensityUtil.dp2px(act, 15), DensityUtil.dp2px(act, 5));
        } else {
            act.imagesUploadView.setVisibility(View.GONE);
            act.descriptionView.setPadding(DensityUtil.dp2px(act, 15), DensityUtil.dp2px(act, 10), DensityUtil.dp2px(act, 15), DensityUtil.dp2px(act, 15));
        }

        // Every sub-task item is given the parent task's status before a new adapter is built, so
        // rows reflect the task's current state.
        if (taskModel.taskDetailList != null && taskModel.taskDetailList.size() > 0) {
            for (int i = 0; i < taskModel.taskDetailList.size(); i++) {
                taskModel.taskDetailList.get(i).taskDetailStatus = taskModel.taskStatus;
            }
            if (taskModel.taskDetailList == null) {
                return;
            }
            act.recyclerView.setVisibility(View.VISIBLE);
            ToDoTaskDetailAdapter adapter = new ToDoTaskDetailAdapter(taskModel.taskDetailList);
            // Item child clicks go to TaskActionListener, which receives both this activity and
            // the task being bound.
            adapter.setOnItemChildClickListener(new TaskActionListener(act, taskModel));
            act.recyclerView.setLayoutManager(new LinearLayoutManager(act));
            act.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Created lazily by the uncompleteSubmitView branch of onClick and held for reuse; null until
     * the first tap.
     */
    CommonTwoButtonDialog loadingDialog6;
}
