package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.model.StaffInfo;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.workreport.adapter.StaffListAdapter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Lists the staff of the enterprise passed in "enterprise_id"; pulling down reloads them.
 */
public class EnterpriseEmployeeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    View emptyView;
    StaffListAdapter adapter;
    private List<StaffInfo> staffList;
    private String enterpriseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_enterprise_employee);
        enterpriseId = getIntent().getStringExtra("enterprise_id");
        TextView backView = findViewById(ViewIds.tv_left);
        backView.setOnClickListener(new FinishClickListener(this));
        TextView titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(StringIds.employee);
        emptyView = findViewById(ViewIds.tv_nodata);
        refreshLayout = findViewById(ViewIds.bga_refresh_layout);
        refreshLayout.setRefreshViewHolder(new RefreshHeaderHolder(this, false));
        refreshLayout.setDelegate(this);
        RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffListAdapter();
        recyclerView.setAdapter(adapter);
        loadStaff();
    }

    private void loadStaff() {
        EnterpriseVipNetService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class);
        Map<String, String> params = new HashMap<>();
        params.put("enterpriseId", enterpriseId);
        doNetRequest(service.queryStaffInfoList(params), StringIds.loading, new EmployeeListCallback(this));
    }

    static void saveStaffList(EnterpriseEmployeeActivity activity, List<StaffInfo> list) {
        activity.staffList = list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadStaff();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
