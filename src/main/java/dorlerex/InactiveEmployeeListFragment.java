/*
 * Shows staff accounts that are still waiting for activation. A refresh, started by onResume or by
 * a pull, calls loadInactiveStaff, whose callback passes the parsed list to refreshEmployees.
 * refreshEmployees replaces the contents of employees, relabels each entry's status, switches
 * between the list and the empty view, and ends the refresh. InviteAgainEvent only sets
 * needRefresh, so the reload waits until the next onResume.
 */
package dorlerex;

import app.util.DensityUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.customer.model.EmployeeListBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.adapter.EmployeeInactiveListAdapter;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import app.base.ImmersionFragment;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;


import com.zenvarix.network.ApiClient;

import event.InviteAgainEvent;
import event.RefreshEmployeeEvent;
import handler.PictureChangeHandler;

/**
 * List of staff accounts waiting for activation. It reloads through onBGARefreshLayoutBeginRefreshing and on
 * RefreshEmployeeEvent.
 */
public class InactiveEmployeeListFragment extends ImmersionFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    private RecyclerView employeeRecyclerView;
    private View emptyView;
    private TextView emptyHintText;
    private TextView createText;
    private EmployeeInactiveListAdapter adapter;

    /**
     * The list given to the adapter; refreshEmployees clears and refills it in place.
     */
    private ArrayList<EmployeeBean> employees = new ArrayList<>();
    /**
     * Set by InviteAgainEvent and consumed by the next onResume.
     */
    private boolean needRefresh;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_employee_inactive_list, container, false);
        employeeRecyclerView = view.findViewById(ResourceIds.rv_employee_inactive_list);
        refreshLayout = view.findViewById(ResourceIds.bgarefresh_layout_employee_inactive_list);
        employeeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EmployeeInactiveListAdapter(employees, 1);
        employeeRecyclerView.setAdapter(adapter);

        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        adapter.setOnItemClickListener(new PictureChangeHandler(this, 2));

        // The empty view is inflated without a parent and handed to the adapter; it stays hidden
        // until a response has no entries.
        emptyView = LayoutInflater.from(getActivity()).inflate(LayoutRes.view_stub_empty, null);
        emptyHintText = emptyView.findViewById(ResourceIds.tv_empty_hint);
        createText = emptyView.findViewById(ResourceIds.tv_create);
        emptyHintText.setText(getString(StringResources.customer_employee_manage_no_data_hint_for_sale));
        createText.setVisibility(View.GONE);

        adapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        loadInactiveStaff();
    }

    private void loadInactiveStaff() {
        OblatixCallBack.IRequestResponse<JSONObject> callback = new InactiveEmployeeListCallback(this);

        // Each call sends a new request; the callback is what ends the refresh header.
        doNetRequest(ApiClient.getService().getInactiveStaffList(0), 0, callback);
    }


    static void refreshEmployees(InactiveEmployeeListFragment fragment, EmployeeListBean data) {
        fragment.employees.clear();
        for (int i = 0; i < data.list.size(); i++) {
            // Every returned entry's reviewStatus is replaced with the wait-for-activation string,
            // whatever the server sent.
            data.list.get(i).reviewStatus = fragment.getString(StringResources.customer_employee_detail_account_wait_for_activate);
        }
        fragment.employees.addAll(data.list);
        // Empty results show the empty view with no padding; otherwise the list gets a 10 dp top
        // padding, converted to pixels.
        if (fragment.employees.isEmpty()) {
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.employeeRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);
            fragment.employeeRecyclerView.setPadding(0, DensityUtil.dp2px(fragment.getActivity(), 10.0F), 0, 0);
        }
        // Called last so the header closes only after the list and empty view are updated.
        fragment.refreshLayout.endRefreshing();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEmployeeEvent event) {
        loadInactiveStaff();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when nothing is loaded yet or an invite was resent; the list is cleared before
        // the refresh header starts.
        if (employees.isEmpty() || needRefresh) {
            needRefresh = false;
            employees.clear();
            refreshLayout.beginRefreshing();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InviteAgainEvent event) {
        needRefresh = true;
    }

    public static void openEmployeeDetail(InactiveEmployeeListFragment fragment, int position) {
        // Position must be a valid index into employees; the adapter's mode is passed along to the
        // detail screen.
        EmployeeDetailActivity.startWithTagType(fragment.getActivity(), fragment.employees.get(position), fragment.adapter.getMode());
    }

}
