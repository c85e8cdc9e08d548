package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.app.workreport.activity.task.TaskDetailActivity;
import com.zenvarix.app.workreport.enums.ToDoEnum;
import com.zenvarix.app.workreport.event.ReportSaveEvent;
import com.zenvarix.app.workreport.model.BaseTaskModel;
import com.zenvarix.app.workreport.model.IndexedTask;
import com.zenvarix.app.workreport.model.TaskBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res5.AppResources;
import app.workreport.adapter2.TaskListAdapter;

public class TodoFragment extends BaseToDoFragment {
    public static final int DEFAULT_TYPE;
    private TaskListAdapter adapter;
    /**
     * Set by a ReportSaveEvent and cleared when onResume or onHiddenChanged starts the reload.
     */
    private boolean needRefresh;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Adds one IndexedTask for each group with a positive total, in a fixed order: overdue, today,
     * ongoing (under the PENDING index), then to-begin. Each group carries its enum ordinal as its
     * section index. A null group or a total of 0 is left out; if all four are left out, the list
     * is hidden and the empty text is shown.
     */
    static void bindTodoGroups(TodoFragment fragment, BaseTaskModel baseTaskModel) {
        ArrayList arrayList = new ArrayList();
        TaskBean taskBean = baseTaskModel.overdue;
        if (taskBean != null && taskBean.total > 0) {
            arrayList.add(new IndexedTask(ToDoEnum.OVERDUE.ordinal(), baseTaskModel.overdue));
        }
        TaskBean taskBean2 = baseTaskModel.today;
        if (taskBean2 != null && taskBean2.total > 0) {
            arrayList.add(new IndexedTask(ToDoEnum.TODAY.ordinal(), baseTaskModel.today));
        }
        TaskBean taskBean3 = baseTaskModel.ongoing;
        if (taskBean3 != null && taskBean3.total > 0) {
            arrayList.add(new IndexedTask(ToDoEnum.PENDING.ordinal(), baseTaskModel.ongoing));
        }
        TaskBean taskBean4 = baseTaskModel.toBegin;
        if (taskBean4 != null && taskBean4.total > 0) {
            arrayList.add(new IndexedTask(ToDoEnum.TOBEGIN.ordinal(), baseTaskModel.toBegin));
        }
        if (arrayList.size() > 0) {
            // addData appends, so this relies on loadData clearing the adapter before calling
            // here.
            fragment.adapter.addData(arrayList);
            return;
        }
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.noDataText.setVisibility(View.VISIBLE);
    }

    @Override // app.calendar.BaseToDoFragment
    protected final void initAdapter() {
        this.adapter = new TaskListAdapter(getActivity());
        this.adapter.setListener(new TaskListAdapter.TaskActionListener() {

            @Override // app.workreport.adapter2.TaskListAdapter.TaskActionListener
            public final void onItemSelected(String str) {
                Context activity = TodoFragment.this.getActivity();
                Intent intent = new Intent(activity, TaskDetailActivity.class);
                intent.putExtra("taskNo", str);
                activity.startActivity(intent);
            }

            @Override // app.workreport.adapter2.TaskListAdapter.TaskActionListener
            public final void onCheckChanged(CompoundButton compoundButton, String str) {
                TodoFragment todoFragment = TodoFragment.this;
                todoFragment.showLoadingDialog(true);
                StorePieApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
                ReqHashMap<String, Object> reqHashMap = new ReqHashMap<>();
                reqHashMap.put("taskNo", str);
                reqHashMap.put("taskStatus", 20);
                todoFragment.doNetRequest(service.updateTaskPart(reqHashMap), 0, new TodoCheckCallback(todoFragment, compoundButton));
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered for ReportSaveEvent while attached and unregistered in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Reloads only when the fragment becomes visible with a refresh pending. There is no page
        // to reset, since the whole task list comes in one request.
        if (!z && this.needRefresh) {
            this.needRefresh = false;
            this.refreshLayout.beginRefreshing();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (this.needRefresh) {
            this.needRefresh = false;
            this.refreshLayout.beginRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ReportSaveEvent reportSaveEvent) {
        if (reportSaveEvent != null) {
            this.needRefresh = true;
        }
    }

    @Override // app.calendar.BaseToDoFragment
    protected final void loadData() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).getTaskList(SessionManager.getInstance().getUsername()), 0, new OblatixCallBack.IRequestResponse() {

            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onSuccess(Object obj) {
                JSONObject json = (JSONObject) obj;
                if (TodoFragment.this.getActivity() != null && !TodoFragment.this.getActivity().isFinishing()) {
                    TodoFragment.this.dismissLoadingDialog();
                    BaseTaskModel baseTaskModel = JSON.toJavaObject(json, BaseTaskModel.class);
                    TodoFragment.this.refreshLayout.endRefreshing();
                    // The old groups are cleared and the list view restored before binding, so a
                    // previous empty state or stale rows never remain.
                    TodoFragment.this.adapter.clearData();
                    TodoFragment.this.refreshLayout.setVisibility(View.VISIBLE);
                    TodoFragment.this.noDataText.setVisibility(View.GONE);
                    // A null model shows the empty text, the same as a model whose groups are all
                    // empty.
                    if (baseTaskModel != null) {
                        TodoFragment.bindTodoGroups(TodoFragment.this, baseTaskModel);
                        return;
                    }
                    TodoFragment.this.refreshLayout.setVisibility(View.GONE);
                    TodoFragment.this.noDataText.setVisibility(View.VISIBLE);
                }
            }

            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onFail(String str, String str2, Object obj) {
                JSONObject json = (JSONObject) obj;
                // On failure the current rows stay, and only the refresh animation and the dialog
                // are stopped.
                TodoFragment.this.refreshLayout.endRefreshing();
                TodoFragment.this.dismissLoadingDialog();
            }
        });
    }

    @Override // app.calendar.BaseToDoFragment
    protected final void initContent() {
        this.noDataText.setText(AppResources.StringIds.work_no_task_recently);
    }
}
