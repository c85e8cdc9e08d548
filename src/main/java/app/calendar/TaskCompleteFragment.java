/*
 * Lists the current user's finished tasks page by page and lets the user reopen one.
 * loadFinishedList fetches page pageNo, and bindTasks either replaces the rows or appends them;
 * first load, resume and unhide all restart it at page 1. Ticking a row stores its taskNo and
 * position through TaskItemListener and shows a confirm dialog. On confirm, reopenTask sends the
 * update, and ReopenCallback reloads page 1. A ReportRemindEvent only sets needRefresh, and the
 * reload runs on the next resume or unhide.
 */
package app.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.app.workreport.event.ReportRemindEvent;
import com.zenvarix.app.workreport.model.TaskBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseNetFragment;
import app.res5.AppResources;
import app.workreport.adapter2.TaskAdapter;

public class TaskCompleteFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Package-visible, as are reopenDialog, pageNo, taskNo and position, so ReopenCallback,
     * ReopenDialogListener and TaskItemListener can reach them.
     */
    TaskAdapter adapter;
    CommonTwoButtonDialog reopenDialog;
    private TextView emptyView;
    /**
     * Set by a ReportRemindEvent and cleared when onResume or onHiddenChanged starts the reload.
     */
    private boolean needRefresh;
    int pageNo = 1;
    private int pageSize = 20;
    /**
     * Page count computed from the last page-1 response; load-more stops once pageNo reaches it.
     */
    private int pageCount = 1;
    /**
     * taskNo and position describe the row whose reopen is pending; position is -1 until a row has
     * been ticked.
     */
    String taskNo = "";
    int position = -1;

    /**
     * Shows a loading dialog, then sends an update with the pending taskNo and taskStatus 10.
     * ReopenCallback closes the dialog on failure; on success, the follow-up list load closes it.
     */
    static void reopenTask(TaskCompleteFragment fragment) {
        fragment.showLoadingDialog(true);
        StorePieApiService createService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
        String str = fragment.taskNo;
        ReqHashMap<String, Object> reqHashMap = new ReqHashMap<>();
        reqHashMap.put("taskNo", str);
        reqHashMap.put("taskStatus", 10);
        fragment.doNetRequest(createService.updateTaskPart(reqHashMap), 0, new ReopenCallback(fragment));
    }

    /**
     * Requests page pageNo of the session user's finished tasks, pageSize rows per page. Both
     * outcomes stop the refresh and load-more animations and close any loading dialog.
     */
    final void loadFinishedList() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).getFinishedList(SessionManager.getInstance().getUsername(), this.pageNo, this.pageSize), 0, new OblatixCallBack.IRequestResponse() {

            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onSuccess(Object obj) {
                JSONObject json = (JSONObject) obj;
                // A response that arrives after the activity is gone or finishing is ignored.
                if (TaskCompleteFragment.this.getActivity() != null && !TaskCompleteFragment.this.getActivity().isFinishing()) {
                    TaskCompleteFragment.this.refreshLayout.endRefreshing();
                    TaskCompleteFragment.this.refreshLayout.endLoadingMore();
                    TaskCompleteFragment.this.dismissLoadingDialog();
                    TaskBean taskBean = JSON.toJavaObject(json, TaskBean.class);
                    if (taskBean != null) {
                        TaskCompleteFragment.bindTasks(TaskCompleteFragment.this, taskBean);
                    }
                }
            }

            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onFail(String str, String str2, Object obj) {
                JSONObject json = (JSONObject) obj;
                TaskCompleteFragment.this.refreshLayout.endRefreshing();
                TaskCompleteFragment.this.refreshLayout.endLoadingMore();
                TaskCompleteFragment.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the dialog once and reuses it on later ticks. Its listener reads taskNo and position
     * from the fragment, so those must be set before this call.
     */
    static void showReopenDialog(TaskCompleteFragment fragment) {
        if (fragment.reopenDialog == null) {
            fragment.reopenDialog = new CommonTwoButtonDialog(fragment.getActivity(), AppResources.StyleRes.dialog_untran);
            fragment.reopenDialog.setBodyText(AppResources.StringIds.str_task_mark_un_hint_new);
            fragment.reopenDialog.setButtonTexts(AppResources.StringIds.str_ok, AppResources.StringIds.str_cancel);
            fragment.reopenDialog.setCancelTypeface(1);
            fragment.reopenDialog.setOkTypeface(0);
            fragment.reopenDialog.setListener(new ReopenDialogListener(fragment));
        }
        if (!fragment.getActivity().isFinishing()) {
            fragment.reopenDialog.show();
        }
    }

    /**
     * A total of 0 or less shows only the empty text. Page 1
     * replaces the rows and sets pageCount; later pages append.
     */
    static void bindTasks(TaskCompleteFragment fragment, TaskBean taskBean) {
        if (taskBean.total > 0) {
            // Brings the list back if an earlier empty response had hidden it.
            if (fragment.refreshLayout.getVisibility() != View.VISIBLE) {
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (fragment.pageNo == 1) {
                int i = taskBean.total;
                int i2 = fragment.pageSize;
                // pageCount is total divided by pageSize, rounded up. For example, 45 with
                // pageSize 20 gives 2 remainder 5, so 3 pages, while 40 gives exactly 2.
                if (i % i2 == 0) {
                    fragment.pageCount = i / i2;
                } else {
                    fragment.pageCount = (i / i2) + 1;
                }
                fragment.adapter.replaceData(taskBean.list);
                return;
            }
            fragment.adapter.addData(taskBean.list);
            return;
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageCount stays 1 until a page-1 response sets it, so load-more does nothing before
        // then.
        if (this.pageNo >= this.pageCount) {
            return false;
        }
        this.pageNo++;
        loadFinishedList();
        return true;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down is disabled, so this runs from the beginRefreshing calls in this class;
        // restarting at page 1 makes bindTasks replace the rows.
        this.pageNo = 1;
        loadFinishedList();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // First load, run after onCreateView has set up refreshLayout.
        this.refreshLayout.beginRefreshing();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach, so events arrive only while the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(AppResources.LayoutRes.fragment_task_complete, viewGroup, false);
        this.refreshLayout = inflate.findViewById(AppResources.ViewIds.bgarefresh_layout);
        this.recyclerView = inflate.findViewById(AppResources.ViewIds.recycler_view);
        this.emptyView = inflate.findViewById(AppResources.ViewIds.tv_no_data);
        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(getContext(), true);
        this.refreshLayout.setRefreshViewHolder(refreshHeaderHolder);
        this.refreshLayout.setPullDownRefreshEnable(false);
        this.refreshLayout.setDelegate(this);
        this.adapter = new TaskAdapter();
        this.adapter.setOnTaskActionListener(new TaskItemListener(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Reloads only when the fragment becomes visible (z false) with a refresh pending. pageNo
        // is reset so the list starts again from page 1.
        if (!z && this.needRefresh) {
            this.pageNo = 1;
            this.needRefresh = false;
            this.refreshLayout.beginRefreshing();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Same reload as onHiddenChanged, for when the fragment resumes instead of being unhidden.
        if (this.needRefresh) {
            this.pageNo = 1;
            this.needRefresh = false;
            this.refreshLayout.beginRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ReportRemindEvent reportRemindEvent) {
        if (reportRemindEvent != null) {
            this.needRefresh = true;
        }
    }
}
