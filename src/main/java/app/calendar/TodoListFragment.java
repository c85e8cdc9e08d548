package app.calendar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zenvarix.network.ApiClient;
import app.core.RouterHelper;
import app.res5.AppResources;
import app.workreport.adapter2.TodoAdapter2;
import com.zenvarix.app.workreport.enums.ToDoEnum;
import com.zenvarix.app.workreport.model.BaseToDoModel;
import com.zenvarix.app.workreport.model.ToDoSlot;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.exception.RouterPathException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoListFragment extends BaseToDoFragment {
    TodoAdapter2 adapter;

    private boolean needRefresh = false;
    private long lastClickTime = 0;

    @Override
    protected void initAdapter() {
        adapter = new TodoAdapter2(getActivity());
        adapter.setListener(new TodoAdapter2.TodoActionListener() {
            @Override
            public void onTodoClick(String todoType) {

                // A tap within 500 ms of the last accepted tap is ignored; only accepted taps
                // reset lastClickTime.
                if ((System.currentTimeMillis() - lastClickTime) > 500) {

                    lastClickTime = System.currentTimeMillis();

                    if (!TextUtils.isEmpty(todoType)) {
                        try {
                            RouterHelper.toPostcard(todoType).navigation();
                        } catch (RouterPathException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        doNetRequest(ApiClient.getService().getTodoList(), 0, new TodoListCallback(this));
    }

    @Override
    protected void initContent() {
        noDataText.setText(AppResources.StringIds.str_no_to_visit);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The subscription lasts from attach to detach, so events arrive even while the fragment
        // is hidden; they only flag a refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent event) {
        needRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfNeeded();
    }

    private void refreshIfNeeded() {
        if (needRefresh) {
            // Clearing the flag before the request means a resume and an unhide in quick
            // succession issue only one request.
            needRefresh = false;
            doNetRequest(ApiClient.getService().getTodoList(), 0, new TodoListCallback(this));
        }
    }

    /**
     * Adds groups in the order overdue, today, ongoing, to-begin, each only when its total is
     * above zero; overdue uses slot type 3 and the rest use type 1. A trailing empty slot is
     * appended only when a non-overdue group exists. If only overdue items exist, the list is
     * still shown, but the no-data text and image are shown too.
     */
    static void bindTodoModel(TodoListFragment f, BaseToDoModel baseToDoModel) {
        List<ToDoSlot> list = new ArrayList<>();
        boolean hasOverdue = false;
        // only today, ongoing and upcoming items count here; overdue items are tracked separately
        boolean hasData = false;
        if (baseToDoModel.overdue != null && baseToDoModel.overdue.total > 0) {
            hasOverdue = true;
            list.add(new ToDoSlot(3, ToDoEnum.OVERDUE.ordinal(), baseToDoModel.overdue));
        }
        if (baseToDoModel.today != null && baseToDoModel.today.total > 0) {
            hasData = true;
            list.add(new ToDoSlot(1, ToDoEnum.TODAY.ordinal(), baseToDoModel.today));
        }
        if (baseToDoModel.ongoing != null && baseToDoModel.ongoing.total > 0) {
            hasData = true;
            list.add(new ToDoSlot(1, ToDoEnum.PENDING.ordinal(), baseToDoModel.ongoing));
        }
        if (baseToDoModel.toBegin != null && baseToDoModel.toBegin.total > 0) {
            hasData = true;
            list.add(new ToDoSlot(1, ToDoEnum.TOBEGIN.ordinal(),baseToDoModel.toBegin));
        }

        if (hasData) {
            list.add(new ToDoSlot());
            f.noDataText.setVisibility(View.GONE);
        } else {
            f.noDataText.setVisibility(View.VISIBLE);
            f.noDataImage.setVisibility(View.VISIBLE);
        }
        if (!hasOverdue && !hasData) {
            f.refreshLayout.setVisibility(View.GONE);
        } else {
            f.refreshLayout.setVisibility(View.VISIBLE);
        }
        f.adapter.addData(list);
    }

}
