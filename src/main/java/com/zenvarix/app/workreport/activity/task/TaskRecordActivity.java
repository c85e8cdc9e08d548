/*
 * Shows the operation log of the task named by the taskNo intent extra and lets the user add a
 * note to it. onCreate wires the views and fetches the log once. submitNote posts a note and, on
 * success, fetches the log again so the new entry appears. Both requests go through
 * BaseActivity.doNetRequest with a loading message.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.app.workreport.model.TaskLogsModel;

import api.ApiServiceManager;
import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.workreport.adapter2.OperateLogAdapter;
import app.workreport.dialog.ReportCommentDialog;

public class TaskRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created lazily on the first tap and then reused, so its comment listener is attached only
     * once.
     */
    ReportCommentDialog noteDialog;

    private String taskNo;

    private TextView tvLeft;

    private TextView tvAddNote;

    private TextView tvMiddle;

    private RecyclerView recyclerView;

    private OperateLogAdapter adapter;

    @Override
    public void onClick(View view) {
        if (view == tvAddNote) {
            if (noteDialog == null) {
                noteDialog = new ReportCommentDialog(this, StyleRes.OblatixDialog_Bottom);
                noteDialog.setOnCommentListener(new TaskRecordReplyListener(this));
            }
            if (!isFinishing()) {
                noteDialog.showNoteMode();
            }
        } else if (view == tvLeft) {
            onBackPressed();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_task_record);
        // Read once here; every request on this screen sends this value.
        taskNo = getIntent().getStringExtra("taskNo");
        tvLeft = findViewById(ViewIds.tv_left);
        tvMiddle = findViewById(ViewIds.tv_middle);
        tvAddNote = findViewById(ViewIds.tv_add_note);
        recyclerView = findViewById(ViewIds.comment_recycler_view);
        tvMiddle.setText(StringIds.work_task_dynamic);
        tvLeft.setOnClickListener(this);
        tvAddNote.setOnClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OperateLogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(TaskRecordActivity.this));
        recyclerView.setAdapter(adapter);
        loadTaskLogs();
    }

    private void loadTaskLogs() {
        // Replaces the adapter's data only when the response parses to a model with a non-null
        // list. Otherwise, and on failure, the list on screen stays as it was.
        doNetRequest(ApiServiceManager.getInstance().getStorePieApiService().getTaskLogs(taskNo), StringIds.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                if (jsonObject != null) {
                    TaskLogsModel taskLogsModel = JSON.toJavaObject(jsonObject, TaskLogsModel.class);
                    if (taskLogsModel != null && taskLogsModel.list != null) {
                        adapter.setData(taskLogsModel.list);
                    }
                }
            }

            @Override
            public final void onFail(String code, String message, Object result) {
                JSONObject jsonObject = (JSONObject) result;
            }
        });
    }

    /**
     * On success the whole log is reloaded rather than updated locally, so the list reflects what
     * the server holds. A failure changes nothing on screen.
     */
    public final void submitNote(String note) {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).leaveNote(taskNo, note), StringIds.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                loadTaskLogs();
            }

            @Override
            public final void onFail(String code, String message, Object result) {
                JSONObject jsonObject = (JSONObject) result;
            }
        });
    }
}
