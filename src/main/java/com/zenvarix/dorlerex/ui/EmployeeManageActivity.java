/*
 * Shows an indexed, pull-to-refresh list of staff for one partner code: the signed-in session's
 * code, or one passed in the launch intent when the source is 2. A refresh starts from onResume or
 * a RefreshEmployeeEvent and requests getStaffList through doNetRequest. onEmployeeListLoaded
 * applies the response: it refills the shared employees list, takes out accounts whose userType is
 * 1, rebuilds the footer and ends the refresh. That same employees list feeds the list adapter and
 * is handed whole to the search screen. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy, and a CloseEvent finishes the screen.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.customer.employee.AdministratorAdapter;
import app.customer.employee.EmployeeFooterAdapter;
import app.customer.employee.EmployeeHeaderAdapter;
import app.customer.employee.EmployeeListAdapter;
import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.FlowClickListener;
import app.core.SortKeyComparator;
import app.decoration.SpaceItemDecoration;
import event.CloseEvent;
import event.RefreshEmployeeEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.customer.model.EmployeeListBean;
import com.zenvarix.dorlerex.bean.EmployeeManageHeaderEntity;
import com.zenvarix.dorlerex.bean.StringPair;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.ThreadMode;
import app.flutter.bridge.SelectionForwarder;
import camera.control.ViewCallbackHandler;

@Route(path = "/customer/employeemanage")
public class EmployeeManageActivity extends ImmersionActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    public static final int SOURCE_NONE = 0x00;

    IndexableLayout indexLayout;
    BGARefreshLayout refreshLayout;

    private TextView backButton;
    private TextView titleView;
    private ImageView addButton;
    private RelativeLayout searchLayout;

    private EmployeeListAdapter employeeAdapter;
    /**
     * Working copy of the loaded staff with userType 1 entries removed. It is cleared before each
     * refresh, bound to employeeAdapter, counted by the footer and sent to the search screen.
     */
    private ArrayList<EmployeeBean> employees = new ArrayList<>();

    private EmployeeHeaderAdapter headerAdapter;
    private EmployeeManageHeaderEntity headerEntity;
    /**
     * Header adapter holding the single userType 1 account in source 2 mode. It is kept so the
     * next load can remove the old header before adding a new one, so headers do not pile up
     * across refreshes.
     */
    private AdministratorAdapter inactiveAdapter;
    private EmployeeFooterAdapter noDataAdapter;

    /**
     * Set to true here and never cleared within this class, so each onResume clears the list and
     * starts a refresh.
     */
    boolean shouldRefreshOnResume = true;

    private EmployeeBean partnerBean;
    /**
     * Launch mode from the "source" extra, defaulting to 1. Value 2 views another partner's staff
     * through partnerBean and shows the administrator as a separate header. Value 1 adds the
     * inactive-list header. Any other value gets neither header.
     */
    private int sourceType;

    public EmployeeManageActivity() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_employee_manage);

        EventBus.getDefault().register(this);

        sourceType = getIntent().getIntExtra("source", 1);
        if (sourceType == 2) {
            // Only partnerCode is filled in; the bean carries the partner code used by refresh and
            // detail navigation. If the "data" extra is absent, getStringExtra returns null and
            // that null is what gets used.
            partnerBean = new EmployeeBean();
            partnerBean.partnerCode = getIntent().getStringExtra("data");
        }

        backButton = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        addButton = findViewById(ResourceIds.iv_add);
        searchLayout = findViewById(ResourceIds.layout_search);
        indexLayout = findViewById(ResourceIds.index_layout_employee_manage);
        refreshLayout = findViewById(ResourceIds.bgarefresh_layout_employee_manage);

        backButton.setOnClickListener(this);
        titleView.setText(StringResources.str_employee_manage);
        // When isAbroadLoggedIn() is true, the add button is hidden and never gets the click
        // listener, so the add branch in onClick cannot be reached.
        if (com.twitter.sdk.android.core.models.AppHelper.isAbroadLoggedIn()) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setOnClickListener(this);
        }
        searchLayout.setOnClickListener(this);

        indexLayout.setLayoutManager(new LinearLayoutManager(this));
        indexLayout.setIndexBarVisibility(true);
        indexLayout.setOverlayStyle_MaterialDesign(ContextCompat.getColor(this, ColorRes.C5));
        indexLayout.setComparator(new SortKeyComparator<>());
        indexLayout.setOverlayStyle_Center();
        indexLayout.setStickyEnable(false);

        // The divider height from the dimension resource becomes the spacing between rows.
        int space = getResources().getDimensionPixelSize(DimenIds.sperate_line_hight);
        indexLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(space));
        indexLayout.getRecyclerView().addOnScrollListener(new EmployeeManageScrollListener(this));
        RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(this, false);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setDelegate(this);

        employeeAdapter = new EmployeeListAdapter(this);
        indexLayout.setAdapter(employeeAdapter);

        // Only source 1 adds the inactive-list header row, and its red point starts hidden.
        if (sourceType == 1) {
            ArrayList<EmployeeManageHeaderEntity> headerList = new ArrayList<>();
            headerEntity = new EmployeeManageHeaderEntity();
            headerEntity.title = getString(StringResources.customer_employee_inactive_list_title);
            headerEntity.showRedPoint = false;
            headerList.add(headerEntity);
            headerAdapter = new EmployeeHeaderAdapter(headerList);
            headerAdapter.setOnItemHeaderClickListener(new androidx.camera.core.impl.n_2(this, 2));
            indexLayout.addHeaderAdapter(headerAdapter);
        }
        employeeAdapter.setOnItemContentClickListener(new SelectionForwarder(this, 3));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent closeEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEmployeeEvent refreshEvent) {
        // Clearing first means a search opened during the refresh receives an empty list until the
        // reload arrives.
        employees.clear();
        refreshLayout.beginRefreshing();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (shouldRefreshOnResume) {
            employees.clear();
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning false refuses load-more, so the whole list comes from the single refresh
        // request.
        return false;
    }

    /**
     * Reused across footer rebuilds. After each refreshNoDataItem call it holds exactly one
     * StringPair: the hint text and the button text.
     */
    private ArrayList noDataItems = new ArrayList();

    /**
     * Removes the previous footer adapter and adds a fresh one built with the current employee
     * count and sourceType. Replacing it, rather than adding, keeps only one footer in the list.
     */
    void refreshNoDataItem() {
        indexLayout.removeFooterAdapter(noDataAdapter);
        noDataItems.clear();
        int employeeCount = employees.size();
        noDataItems.add(new StringPair(getString(StringResources.customer_employee_manage_no_data_hint),
                getString(StringResources.customer_employee_manage_no_data_button_text)));
        noDataAdapter = new EmployeeFooterAdapter(noDataItems, employeeCount, sourceType);
        noDataAdapter.setFooterClickListener(new FlowClickListener(this, 4));
        indexLayout.addFooterAdapter(noDataAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == addButton) {
            EmployeeInfoActivity.start(this, 1);
        } else if (view == searchLayout) {
            // The list passed here already excludes userType 1 accounts, so search cannot find
            // them.
            ArrayList<EmployeeBean> dataList = employees;
            Intent intent = new Intent(this, EmployeeSearchActivity.class);
            intent.putExtra("data", dataList);
            startActivity(intent);
        }
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        // Both branches issue the same request and differ only in which partner code they send.
        if (sourceType == 2) {// 分销商partner维度
            doNetRequest(ApiClient.getService().getStaffList(partnerBean.partnerCode), 0, new EmployeeManageCallBack(this));
        } else {// 本公司员工维度
            doNetRequest(ApiClient.getService().getStaffList(SessionManager.getInstance().getInitInfo().partnerCode), 0, new EmployeeManageCallBack(this));
        }
    }

    /**
     * Rebuilds employees from the response. It copies the whole list, then drops each entry whose
     * userType parses to 1; entries with an empty userType are skipped. In source 2 mode, the
     * first such account moves into its own AdministratorAdapter header, replacing any earlier
     * one, and the loop stops, so later userType 1 entries stay in the list. Example: a response
     * of [A(1), B(2), C(1)] gives employees [B, C] with header A in source 2, and gives [B] in
     * source 1.
     */
    static void onEmployeeListLoaded(EmployeeManageActivity activity, EmployeeListBean employeeListBeans) {
        activity.employees.clear();
        activity.employees.addAll(employeeListBeans.list);

        // The loop walks the response list, not employees, so removing from employees does not
        // shift the indexes being read.
        for (int i = 0; i < employeeListBeans.list.size(); i++) {
            if (TextUtils.isEmpty(employeeListBeans.list.get(i).userType)) {
                continue;
            }
            if (Integer.parseInt(employeeListBeans.list.get(i).userType) == 1) {
                // 管理员账戶id，在当前分销商id下就是1，是归属在员工列表中的一项
                activity.employees.remove(employeeListBeans.list.get(i));
                // 仅分销商Partner模式下需独立显示
                if (activity.sourceType == 2) {
                    ArrayList<EmployeeBean> inactive = new ArrayList<>();
                    inactive.add(employeeListBeans.list.get(i));
                    if (activity.inactiveAdapter != null) {
                        activity.indexLayout.removeHeaderAdapter(activity.inactiveAdapter);
                    }
                    activity.inactiveAdapter = new AdministratorAdapter(inactive);
                    activity.inactiveAdapter.setOnItemHeaderClickListener(new ViewCallbackHandler(activity, 4));
                    activity.indexLayout.addHeaderAdapter(activity.inactiveAdapter);
                    break;
                }
            }
        }

        // An empty result hides the search bar and uses the C11 background; otherwise C6 is used.
        // The footer is rebuilt in both cases with the new count.
        activity.employeeAdapter.setDatas(activity.employees);
        if (activity.employees.isEmpty()) {
            activity.searchLayout.setVisibility(View.GONE);
            activity.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, ColorRes.C11));
            activity.refreshNoDataItem();
        } else {
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, ColorRes.C6));
            activity.refreshNoDataItem();
        }
        // Ending the refresh last stops the header animation only after the list, headers and
        // footer are in place.
        activity.refreshLayout.endRefreshing();
    }

    /**
     * Picks the partner code by mode: a viewed partner's code in source 2, otherwise the session's
     * code.
     */
    public static void openEmployeeDetail(EmployeeManageActivity activity, EmployeeBean bean) {
        if (activity.sourceType == 2) {
            EmployeeDetailActivity.startWithPartnerCode(activity, bean, activity.partnerBean.partnerCode);
        } else {
            EmployeeDetailActivity.startWithPartnerCode(activity, bean, SessionManager.getInstance().getInitInfo().partnerCode);
        }
    }
}
