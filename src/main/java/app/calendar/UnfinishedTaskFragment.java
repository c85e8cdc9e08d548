/*
 * Shows a list of ongoing tasks for one target date and list type, with pull-down refresh. The
 * caller sets aimDate and listType through the chained setters; both are also saved to and
 * restored from the instance state. Every onResume starts a refresh, the layout then calls
 * onBGARefreshLayoutBeginRefreshing, which requests the list with a TaskListCallback, and
 * showTasks finally ends the refresh and shows either the tasks or the empty text.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.bean.ToDoWeeklyMonthlyTaskList;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.app.workreport.view.TaskListView;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.base.BaseNetFragment;
import app.res5.AppResources;

public class UnfinishedTaskFragment extends BaseNetFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private String aimDate;
    private int listType;
    private TextView emptyText;
    private BGARefreshLayout refreshLayout;
    private TaskListView taskListView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores both values only when the saved bundle holds an aimDate; otherwise the values
        // from the setters are kept.
        if (null != savedInstanceState && null != savedInstanceState.getString("aimDate")) {
            this.aimDate = savedInstanceState.getString("aimDate");
            this.listType = savedInstanceState.getInt("listType");
        }
        View root = inflater.inflate(AppResources.LayoutRes.fragment_todo_unfinished, container, false);
        emptyText = root.findViewById(AppResources.ViewIds.tv_empty);
        refreshLayout = root.findViewById(AppResources.ViewIds.refresh_layout);
        taskListView = root.findViewById(AppResources.ViewIds.tlv_unfinished);
        // Unlike BaseToDoFragment, this header is created with true and pull-down refresh is
        // enabled, so the user can reload by pulling.
        RefreshHeaderHolder holder = new RefreshHeaderHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(holder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);
        return root;
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a target date no request is sent.
        if (null != aimDate) {
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), WorkService.class).getToDoWeeklyMonthlyTaskList(aimDate, listType), 0, new TaskListCallback(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isDetached()) {
            return;
        }
        // Refreshes on each return to the screen, not only the first time it is shown.
        refreshLayout.beginRefreshing();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the values that onCreateView restores after the fragment is recreated.
        outState.putString("aimDate", aimDate);
        outState.putInt("listType", listType);
    }

    final void showTasks(ToDoWeeklyMonthlyTaskList taskList) {
        // Ends the refresh first, whichever branch is taken below.
        refreshLayout.endRefreshing();
        // A null result, a null ongoing list or an empty one all show the empty text instead of
        // the list.
        if (null != taskList && null != taskList.ongoingList && taskList.ongoingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            taskListView.setVisibility(View.VISIBLE);
            taskListView.setToCompleteTasks(taskList.ongoingList);
        } else {
            taskListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so the setters can be chained when the fragment is built.
     */
    public final UnfinishedTaskFragment setAimDate(String aimDate) {
        this.aimDate = aimDate;
        return this;
    }

    public final UnfinishedTaskFragment setListType(int listType) {
        this.listType = listType;
        return this;
    }

    @Override
    public void onClick(View v) {
    }
}
