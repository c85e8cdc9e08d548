/*
 * Shows one task, fetched by its task number, and lets the viewer mark it complete or not, edit
 * it, open its record list or change its reminders. onCreate binds the views, configures the
 * shared image picker and starts loadTaskDetail. When that load succeeds, the JSON is parsed into
 * taskDetail and bindTaskDetail fills the screen from it. Reminder edits pass through flags: a tap
 * on the notify layout sets notifyEditing, the NotifyUpdateEvent handler compares the picked
 * reminders with taskDetail and may set needsPartUpdate, and onResume then sends a partial update.
 * A TaskRefreshModel event sets needsReload so that the next onResume fetches the task again; the
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import app.base.BaseActivity;
import res.AppResources;
import com.lzy.imagepicker.ImagePicker;
import app.util.DateFormats;
import app.util.DensityUtil;
import app.workreport.adapter2.ImageAdapter;
import com.zenvarix.app.workreport.enums.NotifyTimeEnum;
import com.zenvarix.app.workreport.event.NotifyUpdateEvent;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportRemindEvent;
import com.zenvarix.app.workreport.event.ReportSaveEvent;
import com.zenvarix.app.workreport.model.TaskRefreshModel;
import com.zenvarix.app.workreport.model.NotifyCustomerInfo;
import com.zenvarix.app.workreport.model.NotifyUpdateInfo;
import com.zenvarix.app.workreport.model.TaskDetailModel;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/task/detail")
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to doNetRequest in place of the loading string id when loadTaskDetail(false) runs,
     * which is the quiet reload after a status change.
     */
    public static final int DEFAULT_VALUE = 0;
    Toolbar toolbar;
    private NestedScrollView scrollView;
    private TextView backText;
    private TextView editText;
    private TextView assignerText;
    private TextView remarkText;
    private TextView notifyTimeText;
    private TextView timeLeftText;
    private RelativeLayout dynamicLayout;
    private Button completeButton;
    private TextView uncompleteSubmitText;
    private RelativeLayout notifyLayout;

    private View headerContainer;
    private View contentContainer;

    private TextView titleText;
    private TextView startTimeText;
    private RecyclerView imageRecyclerView;

    private ImageAdapter imageAdapter;
    private TextView endTimeText;
    /**
     * Replaced in onCreate by the "taskNo" intent extra, which is null if the extra is absent; it
     * is sent with every request here and forwarded to TaskRecordActivity.
     */
    private String taskNo = "";
    /**
     * Holds the last successfully parsed detail and stays null until the first load returns; the
     * reminder comparison treats null as a change, and the edit tap forwards whatever is here.
     */
    private TaskDetailModel taskDetail;

    /**
     * imageItems and photoPaths are rebuilt together from taskPhotoAttachments in bindTaskDetail,
     * so they hold the same paths in the same order; imageItems is what the adapter shows.
     */
    private ArrayList imageItems = new ArrayList();
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Created lazily in bindTaskDetail and passed as the "notify_info" extra to
     * TaskNotifySelectActivity.
     */
    private NotifyUpdateInfo notifyInfo;

    //是否跳到设置提醒时间中
    private boolean notifyEditing = false;
    //是否需要刷新
    private boolean needsReload = false;
    //是否需要部分提醒更新
    private boolean needsPartUpdate = false;

    /**
     * Written by the NotifyUpdateEvent handler and read by onResume when needsPartUpdate is set;
     * they hold the picked reminders until they are sent.
     */
    private List<Integer> pendingTimeTypes;
    private ArrayList pendingCustomerTimes;
    /**
     * Built on the first tap on uncompleteSubmitText and reused on later taps.
     */
    CommonTwoButtonDialog unmarkDialog;

    @Override
    protected void initImmersionBar() {
        toolbar.post(new androidx.core.widget.e_2(this, 2));
    }

    /**
     * Run once the toolbar is laid out: the status bar turns transparent over the toolbar, with dark
     * icons.
     */
    public static void applyImmersionBar(TaskDetailActivity activity) {
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(activity.toolbar);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(app.res5.ColorResourceIds.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * Must run after onCreate has found the views, because it writes to every section; it is
     * reached from the load callback only when parsing gave a non-null model.
     */
    static void bindTaskDetail(TaskDetailActivity taskDetailActivity, TaskDetailModel taskDetailModel) {
        taskDetailActivity.contentContainer.setVisibility(View.VISIBLE);
        taskDetailActivity.headerContainer.setVisibility(View.VISIBLE);
        // A completed task hides completeButton and shows uncompleteSubmitText, and an open task
        // does the reverse, so exactly one of the two controls is visible.
        if (taskDetailModel.isComplete()) {
            //已经标记完成
            taskDetailActivity.completeButton.setVisibility(View.GONE);
            taskDetailActivity.uncompleteSubmitText.setVisibility(View.VISIBLE);
        } else {
            taskDetailActivity.completeButton.setVisibility(View.VISIBLE);
            taskDetailActivity.uncompleteSubmitText.setVisibility(View.GONE);
        }
        taskDetailActivity.titleText.setText(taskDetailModel.taskContent);
        taskDetailActivity.timeLeftText.setText(taskDetailModel.otherFormatTime);
        // The time-left text is dimmed to 0.6 alpha only when it equals the localized "not begun"
        // or "overdue" string; any other text, such as a remaining-time value, stays fully opaque.
        if (taskDetailActivity.getString(AppResources.StringIds.work_not_begin_new).equals(taskDetailModel.otherFormatTime)
                || taskDetailActivity.getString(AppResources.StringIds.work_is_overdue_new).equals(taskDetailModel.otherFormatTime)) {
            taskDetailActivity.timeLeftText.setAlpha(0.6f);
        } else {
            taskDetailActivity.timeLeftText.setAlpha(1);
        }
        taskDetailActivity.startTimeText.setText(taskDetailModel.taskStartTime);
        taskDetailActivity.endTimeText.setText(taskDetailModel.taskEndTime);
        if (TextUtils.isEmpty(taskDetailModel.remark)) {
            taskDetailActivity.remarkText.setVisibility(View.GONE);
            taskDetailActivity.remarkText.setVisibility(View.GONE);
        } else {
            taskDetailActivity.remarkText.setText(taskDetailModel.remark);
            taskDetailActivity.remarkText.setVisibility(View.VISIBLE);
        }
        taskDetailActivity.assignerText.setText(taskDetailActivity.getString(AppResources.StringIds.work_assigner_new, taskDetailModel.assignPerson));

        // When the logged-in user name equals assignPerson, the edit action is shown in place of
        // the assigner line, so only the assigner sees edit.
        if (SessionManager.getInstance().getUsername().equals(taskDetailModel.assignPerson)) {
            taskDetailActivity.editText.setVisibility(View.VISIBLE);
            taskDetailActivity.assignerText.setVisibility(View.GONE);
        } else {
            taskDetailActivity.editText.setVisibility(View.GONE);
            taskDetailActivity.assignerText.setVisibility(View.VISIBLE);
        }

        // Both lists are cleared and refilled only when attachments exist; with null or empty
        // attachments the grid is hidden and the lists keep their earlier contents.
        if (taskDetailModel.taskPhotoAttachments != null && taskDetailModel.taskPhotoAttachments.size() > 0) {
            taskDetailActivity.imageItems.clear();
            taskDetailActivity.photoPaths.clear();
            for (String str : taskDetailModel.taskPhotoAttachments) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = str;
                taskDetailActivity.imageItems.add(imageItem);
                taskDetailActivity.photoPaths.add(str);
            }
            taskDetailActivity.imageAdapter.setImages(taskDetailActivity.imageItems);
            taskDetailActivity.imageRecyclerView.setVisibility(View.VISIBLE);
        } else {
            taskDetailActivity.imageRecyclerView.setVisibility(View.GONE);
        }

        //处理提醒
        if (taskDetailActivity.notifyInfo == null) {
            taskDetailActivity.notifyInfo = new NotifyUpdateInfo();
        }
        // Called on every bind before the flags below are set from the model.
        taskDetailActivity.notifyInfo.reset();
        if (taskDetailModel.remindTimeTypes != null) {
            // Each type code is matched against NotifyTimeEnum values, and a code that matches
            // none sets no flag.
            for (int remindTimeType : taskDetailModel.remindTimeTypes) {
                if (remindTimeType == NotifyTimeEnum.STARE.getType()) {
                    taskDetailActivity.notifyInfo.notifyStartTime = true;
                } else if (remindTimeType == NotifyTimeEnum.FIFTEEN_MINUTE.getType()) {
                    taskDetailActivity.notifyInfo.notifyBeforeFifteen = true;
                } else if (remindTimeType == NotifyTimeEnum.ONE_HOUR.getType()) {
                    taskDetailActivity.notifyInfo.notifyBeforeOneHour = true;
                } else if (remindTimeType == NotifyTimeEnum.THREE_HOUR.getType()) {
                    taskDetailActivity.notifyInfo.notifyBeforeThreeHour = true;
                } else if (remindTimeType == NotifyTimeEnum.ONE_DAY.getType()) {
                    taskDetailActivity.notifyInfo.notifyBeforeOneDay = true;
                }
            }
        }

        // Each raw time is kept as formatTime, which is what gets sent back, and a display form
        // comes from DateFormats; specialTimeList is replaced only when the model carries a list.
        if (taskDetailModel.customerRemindTimes != null) {
            ArrayList<NotifyCustomerInfo> list = new ArrayList<>();
            for (String s : taskDetailModel.customerRemindTimes) {
                NotifyCustomerInfo customerInfo = new NotifyCustomerInfo();
                customerInfo.formatTime = s;
                customerInfo.timeShow = DateFormats.formatChineseDateTime(s);
                list.add(customerInfo);
            }
            taskDetailActivity.notifyInfo.specialTimeList = list;
        }

        // With more than one reminder a count string is shown (three reminders give the count text
        // with 3); with zero or one, getNotifyData supplies the text.
        if (taskDetailActivity.notifyInfo.getNotifyCount() > 1) {
            taskDetailActivity.notifyTimeText.setText(taskDetailActivity.getString(AppResources.StringIds.str_notify_time_count_new, taskDetailActivity.notifyInfo.getNotifyCount()));
        } else {
            taskDetailActivity.notifyTimeText.setText(taskDetailActivity.notifyInfo.getNotifyData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_task_detail);
        // Events can arrive while this screen is in the background, for example while
        // TaskNotifySelectActivity is open, and the notifyEditing and needsReload flags depend on
        // that.
        EventBus.getDefault().register(this);
        taskNo = getIntent().getStringExtra("taskNo");
        backText = findViewById(AppResources.ViewIds.tv_left);
        editText = findViewById(AppResources.ViewIds.tv_right);
        timeLeftText = findViewById(AppResources.ViewIds.tv_time_left);
        startTimeText = findViewById(AppResources.ViewIds.tv_time_from);
        endTimeText = findViewById(AppResources.ViewIds.tv_time_to);
        assignerText = findViewById(AppResources.ViewIds.tv_assigner);
        remarkText = findViewById(AppResources.ViewIds.tv_note);
        imageRecyclerView = findViewById(AppResources.ViewIds.img_recycler_view);
        notifyLayout = findViewById(AppResources.ViewIds.lay_notify_content);
        notifyTimeText = findViewById(AppResources.ViewIds.tv_notify_time);
        dynamicLayout = findViewById(AppResources.ViewIds.lay_task_dynamic);
        completeButton = findViewById(AppResources.ViewIds.btn_complete_submit);
        uncompleteSubmitText = findViewById(AppResources.ViewIds.tv_umcomplete_submit);
        toolbar = findViewById(AppResources.ViewIds.toolbar);
        scrollView = findViewById(AppResources.ViewIds.scroll_view);
        headerContainer = findViewById(AppResources.ViewIds.lay_header_container);
        contentContainer = findViewById(AppResources.ViewIds.lay_content_container);

        titleText = findViewById(AppResources.ViewIds.tv_task_title);

        // Edit starts hidden; bindTaskDetail shows it once the assigner is known.
        editText.setText(AppResources.StringIds.str_edit);
        editText.setVisibility(View.GONE);

        backText.setOnClickListener(this);
        editText.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        uncompleteSubmitText.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);

        // ImagePicker is a shared instance, so these settings apply wherever it is used next: one
        // image at a time, camera shown, no crop, earlier selections cleared, and a square focus
        // area as wide as the screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(this));

        setSupportActionBar(toolbar);
        // Three-column grid with 15dp spacing; nested scrolling is off so the grid scrolls
        // together with the surrounding NestedScrollView.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this, 15)));
        imageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(this);
        imageAdapter.setOnImageClickListener(new TaskDetailImageClickListener(this));
        imageRecyclerView.setAdapter(imageAdapter);
        scrollView.setOnScrollChangeListener(new TaskDetailScrollListener(this));

        // required=true makes the request show the loading string.
        loadTaskDetail(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Accepts the picker result only if this screen opened the picker; clearing notifyEditing
     * first means a later event is not taken as another edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotifyUpdateEvent event) {
        if (!notifyEditing) {
            //没有去设置提醒
            return;
        }
        notifyEditing = false;
        if (event != null) {
            NotifyUpdateInfo notifyUpdateInfo = event.getNotifyUpdateInfo();

            needsPartUpdate = false;
            // The picked values are stored before the comparison so that onResume can send them
            // whichever branch returns.
            pendingTimeTypes = notifyUpdateInfo.getTimeTypes();
            pendingCustomerTimes = new ArrayList<>();
            for (NotifyCustomerInfo customerInfo : notifyUpdateInfo.specialTimeList) {
                pendingCustomerTimes.add(customerInfo.formatTime);
            }

            //判断是否改变
            List<Integer> timeTypes = pendingTimeTypes;
            ArrayList customerTimes = pendingCustomerTimes;
            // The TreeSet drops duplicate custom times, so picked ["a","a"] counts as one entry
            // against the stored size.
            TreeSet<String> treeSet = new TreeSet<>();
            treeSet.addAll(customerTimes);
            // A missing detail or list counts as a change, as does a size difference, e.g. stored
            // types [1,2] against picked [1].
            if (taskDetail == null || taskDetail.remindTimeTypes == null
                    || taskDetail.customerRemindTimes == null
                    || timeTypes.size() != taskDetail.remindTimeTypes.size()
                    || treeSet.size() != taskDetail.customerRemindTimes.size()) {
                needsPartUpdate = true;
                return;
            } else {
                boolean isTimeTypeChanged = false;
                int typeCount = 0;
                // With equal sizes, every stored type must appear in the picked list; for example,
                // stored [1,2] against picked [1,3] gives a count of 1, not 2, so it counts as a
                // change.
                for (Integer integer : taskDetail.remindTimeTypes) {
                    if (timeTypes.contains(integer.intValue())) {
                        typeCount++;
                    }
                }
                if (typeCount != taskDetail.remindTimeTypes.size()) {
                    isTimeTypeChanged = true;
                }

                if (isTimeTypeChanged) {
                    needsPartUpdate = true;
                    return;
                }

                int customerTimeCount = 0;
                // Same membership test for custom times; if every stored time is found,
                // needsPartUpdate stays false and onResume sends nothing.
                for (String astring : taskDetail.customerRemindTimes) {
                    if (treeSet.contains(astring)) {
                        customerTimeCount++;
                    }
                }

                if (customerTimeCount != taskDetail.customerRemindTimes.size()) {
                    needsPartUpdate = true;
                    return;
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs first, and a pending reminder update is still sent in the same resume.
        if (needsReload) {
            needsReload = false;
            loadTaskDetail(true);
        }

        if (needsPartUpdate) {
            needsPartUpdate = false;
            List<Integer> timeTypes = pendingTimeTypes;
            ArrayList customerTimes = pendingCustomerTimes;


            showProgressDialog(false);
            StorePieApiService storeApiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
            ReqHashMap<String, Object> hashMap = new ReqHashMap<>();
            hashMap.put("taskNo", taskNo);
            // Both lists go as fastjson strings; for example, types [1,3] become "[1,3]".
            hashMap.put("remindTimeTypes", JSON.toJSONString(timeTypes));
            hashMap.put("customerRemindTimes", JSON.toJSONString(customerTimes));
            doNetRequest(storeApiService.updateTaskPart(hashMap), AppResources.StringIds.loading, new TaskDetailRequestCallback(TaskDetailActivity.this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskRefreshModel refreshModel) {
        // Only raises the flag; the fetch waits until onResume.
        needsReload = true;
    }

    final void loadTaskDetail(boolean required) {
        // required chooses between the loading string and DEFAULT_VALUE; the trailing 10 is passed
        // to getTaskDetail unchanged.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).getTaskDetail(taskNo, 10), required ? AppResources.StringIds.loading : DEFAULT_VALUE, new OblatixCallBack.IRequestResponse() {
            public void onFail(String str, String str2, Object obj) {
                TaskDetailActivity.this.dismissProgressDialog();
            }

            public void onSuccess(Object obj) {
                JSONObject jSONObject = (JSONObject) obj;
                // The response is ignored while the activity is finishing.
                if (!TaskDetailActivity.this.isFinishing()) {


                    taskDetail = JSON.toJavaObject(jSONObject, TaskDetailModel.class);
                    // A null parse leaves the screen as it was, but the progress dialog is still
                    // dismissed.
                    if (taskDetail != null) {
                        TaskDetailActivity.bindTaskDetail(TaskDetailActivity.this, taskDetail);
                    }
                    TaskDetailActivity.this.dismissProgressDialog();
                }
            }

        });

    }

    /**
     * Sends taskStatus 20 when z is true and 10 otherwise; on success it reloads quietly and posts
     * three report events for other subscribers.
     */
    final void updateTaskStatus(boolean z) {
        showProgressDialog(false);
        StorePieApiService storePieApiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
        ReqHashMap<String, Object> reqHashMap = new ReqHashMap<>();
        reqHashMap.put("taskNo", taskNo);
        reqHashMap.put("taskStatus", z ? 20 : 10);
        doNetRequest(storePieApiService.updateTaskPart(reqHashMap), AppResources.StringIds.loading, new OblatixCallBack.IRequestResponse() {
            public void onFail(String str, String str2, Object obj) {
                TaskDetailActivity.this.dismissProgressDialog();
            }

            public void onSuccess(Object obj) {
                if (!TaskDetailActivity.this.isFinishing()) {
                    loadTaskDetail(false);
                    EventBus.getDefault().post(new ReportRemindEvent());
                    EventBus.getDefault().post(new ReportSaveEvent());
                    EventBus.getDefault().post(new ReportCopyEvent());
                }
            }
        });
    }


    /**
     * Dispatch compares view identity with the fields bound in onCreate.
     */
    public void onClick(View view) {
        if (view == backText) {
            onBackPressed();
        } else if (view == notifyLayout) {
            // Must be set before the picker starts, or the NotifyUpdateEvent handler returns at
            // once.
            notifyEditing = true;
            NotifyUpdateInfo notifyUpdateInfo = notifyInfo;
            Intent intent = new Intent(this, TaskNotifySelectActivity.class);
            intent.putExtra("notify_info", notifyUpdateInfo);
            startActivity(intent);
        } else if (view == editText) {
            // Forwarded as it stands, which is null if the detail has not loaded yet.
            TaskDetailModel taskDetail = this.taskDetail;
            Intent intent = new Intent(this, TaskCreateActivity.class);
            intent.putExtra("detail_model", taskDetail);
            startActivity(intent);
        } else if (view == completeButton) {
            updateTaskStatus(true);
        } else if (view == uncompleteSubmitText) {
            if (unmarkDialog == null) {
                unmarkDialog = new CommonTwoButtonDialog(this, AppResources.StyleRes.dialog_untran);
                unmarkDialog.setBodyText(AppResources.StringIds.str_task_mark_un_hint_new);
                unmarkDialog.setButtonTexts(AppResources.StringIds.str_ok, AppResources.StringIds.str_cancel);
                unmarkDialog.setOkTypeface(0);
                unmarkDialog.setListener(new TaskDetailDeleteDialogListener(this));
            }
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                unmarkDialog.show();
            }
        } else if (view == dynamicLayout) {
            String str = taskNo;
            Intent intent = new Intent(this, TaskRecordActivity.class);
            intent.putExtra("taskNo", str);
            startActivity(intent);
        }
    }

}
