/*
 * Shows one week's or month's tasks, chosen by a target date and a list type from the intent,
 * split into to-complete, overdue and completed sections. onCreate hides all three sections and
 * requests the lists. fillLists then sets the title and shows only the sections that have entries.
 * While alive, the activity listens on the EventBus for ReportCopyEvent, marks itself stale, and
 * reloads in onResume, so a change made on another screen is fetched again when the user returns.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.bean.ToDoWeeklyMonthlyTaskList;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.app.workreport.view.TaskListView;

import app.base.BaseActivity;
import app.clicklistener2.FlowClickListener;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class TaskWeeklyOrMonthlyActivity extends BaseActivity {

    public static final int DEFAULT_LIST_TYPE = 0;

    /**
     * Date the lists are for, passed unchanged to the request.
     */
    private String aimDate;

    private int listType;

    /**
     * Set by the event handler and cleared in onResume just before a reload, so several events in
     * a row cause only one reload.
     */
    private boolean needRefresh;

    private TextView tvLeft;

    private TextView tvMiddle;

    private TaskListView toCompleteView;

    private TaskListView overdueView;

    private TaskListView completedView;

    /**
     * Static helper that takes the activity explicitly. A null list leaves everything as it was,
     * including the title. Each section is shown only when its list is non-null and non-empty, and
     * hidden otherwise, so a reload that empties a section hides it again.
     */
    static void fillLists(TaskWeeklyOrMonthlyActivity taskWeeklyOrMonthlyActivity, ToDoWeeklyMonthlyTaskList toDoWeeklyMonthlyTaskList) {
        Objects.requireNonNull(taskWeeklyOrMonthlyActivity);
        if (toDoWeeklyMonthlyTaskList != null) {
            taskWeeklyOrMonthlyActivity.tvMiddle.setText(toDoWeeklyMonthlyTaskList.title);
            if (toDoWeeklyMonthlyTaskList.ongoingList != null && !toDoWeeklyMonthlyTaskList.ongoingList.isEmpty()) {
                taskWeeklyOrMonthlyActivity.toCompleteView.setToCompleteTasks(toDoWeeklyMonthlyTaskList.ongoingList);
                taskWeeklyOrMonthlyActivity.toCompleteView.setVisibility(View.VISIBLE);
            } else {
                taskWeeklyOrMonthlyActivity.toCompleteView.setVisibility(View.GONE);
            }
            if (toDoWeeklyMonthlyTaskList.overdueList != null && !toDoWeeklyMonthlyTaskList.overdueList.isEmpty()) {
                taskWeeklyOrMonthlyActivity.overdueView.setOverdueTasks(toDoWeeklyMonthlyTaskList.overdueList);
                taskWeeklyOrMonthlyActivity.overdueView.setVisibility(View.VISIBLE);
            } else {
                taskWeeklyOrMonthlyActivity.overdueView.setVisibility(View.GONE);
            }
            if (toDoWeeklyMonthlyTaskList.finishedList != null && !toDoWeeklyMonthlyTaskList.finishedList.isEmpty()) {
                taskWeeklyOrMonthlyActivity.completedView.setCompletedTasks(toDoWeeklyMonthlyTaskList.finishedList);
                taskWeeklyOrMonthlyActivity.completedView.setVisibility(View.VISIBLE);
                // The return only skips the hide call below, making it the else branch for the
                // completed section.
                return;
            }
            taskWeeklyOrMonthlyActivity.completedView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for callers; both extras set here are read back in onCreate.
     */
    public static void start(Context context, String aimDate, int listType) {
        Intent intent = new Intent(context, TaskWeeklyOrMonthlyActivity.class);
        intent.putExtra("extra_aim_date", aimDate);
        intent.putExtra("extra_list_type", listType);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_task_weekly_or_monthly);
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the activity, including while another screen is on top.
        EventBus.getDefault().register(this);
        tvLeft = findViewById(ViewIds.tv_left);
        tvLeft.setOnClickListener(new FlowClickListener(this, 10));
        tvMiddle = findViewById(ViewIds.tv_middle);
        toCompleteView = findViewById(ViewIds.v_to_complete);
        // Sections start hidden, so no empty section shows before the first response arrives.
        toCompleteView.setVisibility(View.GONE);
        overdueView = findViewById(ViewIds.v_overdue);
        overdueView.setVisibility(View.GONE);
        completedView = findViewById(ViewIds.v_completed);
        completedView.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            aimDate = intent.getStringExtra("extra_aim_date");
            // Falls back to 1 when the extra is absent.
            listType = intent.getIntExtra("extra_list_type", 1);
            loadLists();
        }
    }

    @Override
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Clearing the flag first means a reload started here is not repeated on the next resume.
        if (needRefresh) {
            needRefresh = false;
            loadLists();
        }
    }

    private void loadLists() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), WorkService.class).getToDoWeeklyMonthlyTaskList(aimDate, listType), StringIds.loading, new OblatixCallBack.IRequestResponse() {

            @Override
            public final void onFail(String code, String message, Object result) {
                JSONObject jsonObject = (JSONObject) result;
                // The isFinishing checks keep the toast and the view updates from running once the
                // activity is closing.
                if (!isFinishing()) {
                    showToastMessage(message, false);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                if (!isFinishing() && jsonObject != null) {
                    ToDoWeeklyMonthlyTaskList taskList = JSON.toJavaObject(jsonObject, ToDoWeeklyMonthlyTaskList.class);
                    fillLists(TaskWeeklyOrMonthlyActivity.this, taskList);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent event) {
        needRefresh = true;
    }
}
