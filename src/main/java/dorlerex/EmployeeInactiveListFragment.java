/*
 * Shows employees whose accounts await activation in a pull-to-refresh list, and resends invites.
 * Three things start a refresh: the pull gesture, onResume when the list is empty, or a
 * RefreshEmployeeEvent. Each one calls isNeedRefresh, and updateEmployeeList then refills the
 * employees list that the adapter renders. An InviteAgainEvent sends a re-invite request whose
 * success triggers the same reload. Events arrive only between onAttach and onDetach.
 */
package dorlerex;

import app.base.ImmersionFragment;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.DensityUtil;
import com.zenvarix.network.ApiClient;
import event.InviteAgainEvent;
import event.RefreshEmployeeEvent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.customer.model.EmployeeListBean;
import com.zenvarix.dorlerex.adapter.EmployeeInactiveListAdapter;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.camera.core.impl.n_2;

public class EmployeeInactiveListFragment extends ImmersionFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private EmployeeInactiveListAdapter adapter;
    BGARefreshLayout bgaRefreshLayout;
    private TextView createView;

    private TextView emptyHintView;
    private View emptyView;

    /**
     * Shared by reference with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter always sees current data.
     */
    private ArrayList<EmployeeBean> employees = new ArrayList<>();

    private RecyclerView recyclerView;

    final void isNeedRefresh() {
        // Requests the inactive staff list with argument -1, passing 0 where the invite request
        // passes a loading string; EmployeeListCallback is given this fragment.
        doNetRequest(ApiClient.getService().getInactiveStaffList(-1), 0, new EmployeeListCallback(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach so both onMessageEvent handlers fire only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(LayoutRes.fragment_employee_inactive_list, container, false);
        this.recyclerView = inflate.findViewById(ResourceIds.rv_employee_inactive_list);
        this.bgaRefreshLayout = inflate.findViewById(ResourceIds.bgarefresh_layout_employee_inactive_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        EmployeeInactiveListAdapter employeeInactiveListAdapter = new EmployeeInactiveListAdapter(this.employees, 2);
        this.adapter = employeeInactiveListAdapter;
        this.recyclerView.setAdapter(employeeInactiveListAdapter);
        this.bgaRefreshLayout.setRefreshViewHolder(new RefreshHeaderHolder(getActivity(), false));
        this.bgaRefreshLayout.setDelegate(this);
        this.adapter.setOnItemClickListener(new n_2(this, 3));
        // The empty view is handed to the adapter but kept hidden until a load returns no
        // employees.
        this.emptyView = LayoutInflater.from(getActivity()).inflate(LayoutRes.view_stub_empty, null);
        this.emptyHintView = this.emptyView.findViewById(ResourceIds.tv_empty_hint);
        this.createView = this.emptyView.findViewById(ResourceIds.tv_create);
        this.emptyHintView.setText(getString(StringResources.customer_employee_manage_no_data_hint_for_sale));
        this.createView.setVisibility(View.GONE);
        this.adapter.setEmptyView(this.emptyView);
        this.emptyView.setVisibility(View.GONE);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEmployeeEvent event) {
        isNeedRefresh();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Only an empty list triggers a reload on resume; beginRefreshing calls back into
        // onBGARefreshLayoutBeginRefreshing, which fetches. It requires onCreateView to have set
        // bgaRefreshLayout.
        if (this.employees.isEmpty()) {
            this.employees.clear();
            this.bgaRefreshLayout.beginRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning false declines load-more, so the list is never paged.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        isNeedRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InviteAgainEvent event) {
        // Events without an id are ignored; otherwise the request shows the loading string and, on
        // success, InviteResponseCallback reloads the list.
        if (event != null && !TextUtils.isEmpty(event.getId())) {
            doNetRequest(ApiClient.getService().inviteAgain(event.getId()), StringResources.loading, new InviteResponseCallback(this));
        }
    }

    static void updateEmployeeList(EmployeeInactiveListFragment employeeInactiveListFragment, EmployeeListBean employeeListBean) {
        employeeInactiveListFragment.employees.clear();
        // Every received entry has its reviewStatus overwritten with the wait-for-activate text
        // before being copied in, whatever the server sent.
        for (int i = 0; i < employeeListBean.list.size(); i++) {
            employeeListBean.list.get(i).reviewStatus = employeeInactiveListFragment.getString(StringResources.customer_employee_detail_account_wait_for_activate);
        }
        employeeInactiveListFragment.employees.addAll(employeeListBean.list);
        // An empty result shows the empty view with no padding; a non-empty one hides it and adds
        // 10dp top padding. endRefreshing runs in both cases to stop the refresh header.
        if (employeeInactiveListFragment.employees.isEmpty()) {
            employeeInactiveListFragment.adapter.notifyDataSetChanged();
            employeeInactiveListFragment.emptyView.setVisibility(View.VISIBLE);
            employeeInactiveListFragment.recyclerView.setPadding(0, 0, 0, 0);
        } else {
            employeeInactiveListFragment.adapter.notifyDataSetChanged();
            employeeInactiveListFragment.emptyView.setVisibility(View.GONE);
            employeeInactiveListFragment.recyclerView.setPadding(0, DensityUtil.dp2px(employeeInactiveListFragment.getActivity(), 10.0f), 0, 0);
        }
        employeeInactiveListFragment.bgaRefreshLayout.endRefreshing();
    }

    public static void openEmployeeDetail(EmployeeInactiveListFragment employeeInactiveListFragment, int i) {
        // i indexes the employees list as last loaded, so it must be in range for that list; the
        // adapter's mode is passed through to the detail screen.
        EmployeeDetailActivity.startWithTagType(employeeInactiveListFragment.getActivity(), employeeInactiveListFragment.employees.get(i), employeeInactiveListFragment.adapter.getMode());
    }
}
