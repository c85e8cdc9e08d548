/*
 * Lists overdue to-do items in a RecyclerView. On creation it loads them from one of two
 * endpoints, depending on whether the app is in legacy mode, and each endpoint has its own
 * callback. A ReportCopyEvent received over EventBus only marks the list as stale, and the next
 * onResume reloads it and clears the mark, so a reload happens once per event burst rather than
 * once per event. Registration with EventBus in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiServiceManager;
import app.clicklistener2.NavigationClickDispatcher2;
import app.config.AppConfigUtils;
import res.AppResources;
import app.workreport.adapter2.TodoAdapter;
import app.base.BaseActivity;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.service.WorkService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverdueToDoActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;
    TodoAdapter adapter;
    TextView emptyView;
    private boolean needsRefresh = false;
    RecyclerView recyclerView;
    private TextView leftView;

    long lastUpdateTime = 0;

    private TextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    private void loadOverdueList() {
        // Legacy mode uses the store-pie API service and OverdueTodoListCallback, while the other
        // mode builds a WorkService against the store-pie URL and uses OverdueTodoCheckedCallback,
        // so each response is handled by the callback written for its own endpoint.
        if (AppConfigUtils.isLegacyVersion()) {
            doNetRequest(
                    ApiServiceManager.getInstance().getStorePieApiService().getOverdueList(),
                    AppResources.StringIds.loading,
                    new OverdueTodoListCallback(this));
            return;
        }

        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), WorkService.class)
                .getToDoOverdueList(), AppResources.StringIds.loading, new OverdueTodoCheckedCallback(this));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.LayoutRes.activity_overdue_todo);
        // The activity registers before any request is made, so a ReportCopyEvent posted while the
        // first load is in flight still sets the refresh flag.
        EventBus.getDefault().register(this);
        this.titleView = findViewById(AppResources.ViewIds.tv_middle);
        this.leftView = findViewById(AppResources.ViewIds.tv_left);
        this.recyclerView = findViewById(AppResources.ViewIds.recycler_view);
        this.emptyView = findViewById(AppResources.ViewIds.tv_no_data);
        this.titleView.setText(AppConfigUtils.isLegacyVersion() ? AppResources.StringIds.work_overdue : AppResources.StringIds.work_is_overdue_new);
        this.leftView.setOnClickListener(new NavigationClickDispatcher2(this, 8));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new TodoAdapter(this);
        // The adapter must have its click listener set before it is attached and before the first
        // load fills it.
        this.adapter.setOnTodoClickListener(new OverdueRouteListener(this));
        this.recyclerView.setAdapter(this.adapter);
        loadOverdueList();
    }

    @Override
    protected final void onDestroy() {
        // Unregistering here keeps the default EventBus from holding a reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // The flag is cleared before the reload, so resuming again without a new event does
            // not fetch the list a second time.
            this.needsRefresh = false;
            loadOverdueList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent reportCopyEvent) {
        // The event only sets a flag instead of reloading right away, so a copy made while another
        // screen is in front triggers one reload when this screen comes back.
        this.needsRefresh = true;
    }
}
