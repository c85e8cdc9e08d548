/*
 * Shows the CRM customer list as an alphabet-indexed, pull-to-refresh list with a side drawer of
 * filter chips, and opens the add, search, detail and apply-list screens from it. onCreate wires
 * the views and listeners. initData then shows any cached customers at once, requests a fresh
 * list, and has loadFilterOptions fill the drawer sections. Every reload goes through
 * loadCustomers, which builds its query from the filter adapter's selections in buildRequestParams
 * and, on success, replaces the customers field and calls showCustomers. The customers list is
 * shared by all these paths, and the CustomerListStore cache is written only while no filter is
 * selected. EventBus registration in onCreate is paired with unregistering in onDestroy.
 */
package com.zenvarix.customer.ui.crm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.adapter.CustomerFilterAdapter;
import com.zenvarix.customer.bean.ApplyStateBean;
import com.zenvarix.customer.bean.CustomeHeaderEntity;
import com.zenvarix.customer.bean.CustomerFilterBean;
import com.zenvarix.customer.bean.FilterAddressReqBean;
import com.zenvarix.customer.bean.crm.CustomerListData;
import com.zenvarix.customer.ui.CustomerApplyListActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.entity.CustomerFilterItem;
import com.zenvarix.entity.FilterSectionEntity;
import com.zenvarix.event.LogoutEvent;
import com.zenvarix.event.ResetEvent;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.widget.MainAssistantBtnView;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.base.BaseActivity;
import app.customer.data.CustomerListStore;
import app.core.SortKeyComparator;
import app.customer.select.CustomerHeaderAdapter;
import app.customer.select.CustomerListAdapter;
import app.customer.select.IndexFooterAdapter;
import app.customer.select.SubRetailerCustomerAdapter;
import app.flutter.bridge.ListenerForwarder;
import res.ColorRes;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;

import java.util.ArrayList;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.decoration.SpaceItemDecoration;
import app.common.CollectionUtil;
import app.callback.CallbackObserver;

/**
 * Subclasses can change behaviour through the protected hooks initAdapter, buildRequestParams,
 * supportsSourceFilter, addUserTags, addPersonalTags, openCustomerDetail and openSearch, while the
 * lifecycle and loading methods are final.
 */
public class CrmCustomerListActivity extends BaseActivity implements View.OnClickListener {
    
    // ===== 静态常量 =====
    public static final int DEFAULT_FLAG = 0x00;
    
    // ===== View 引用 =====
    protected DrawerLayout drawerLayout;
    protected TextView leftButton;
    protected TextView searchButton;
    protected ImageView filterButton;
    protected ImageView addButton;
    protected BGARefreshLayout refreshLayout;
    protected IndexableLayout indexableLayout;
    protected FrameLayout drawerContent;
    protected RecyclerView selectRecycler;
    protected MainAssistantBtnView assistantButton;
    protected TextView emptyTip;
    
    // ===== 数据字段 =====
    CustomerHeaderAdapter headerAdapter;
    protected CustomerListAdapter customerAdapter;
    protected CustomerFilterAdapter filterAdapter;
    /**
     * Set to true when the drawer's confirm button applies a filter and starts a reload.
     */
    protected boolean reloadPending; // 重新加载标记
    /**
     * Backs the customer adapter; each successful load clears it and refills it with the server
     * list, and initData seeds it from the cache.
     */
    protected ArrayList<CustomerBean> customers = new ArrayList<>();
    /**
     * Passed by reference to filterAdapter, so code that clears or refills it must call
     * notifyDataSetChanged afterwards for the grid to match.
     */
    protected ArrayList filterItems = new ArrayList();
    /**
     * Holds the footer that is currently attached, so it can be removed before a new footer is
     * added or when the empty tip is shown.
     */
    private IndexFooterAdapter emptyAdapter;
    /**
     * Only created when shopType is 1; in every other case it stays null and no header is added.
     */
    CustomeHeaderEntity headerEntity;
    /**
     * Starts true so the first onResume queries the apply status; openApplyList sets it true again
     * so the status is fetched once more on return.
     */
    private boolean needApplyCheck = true;

    // ===== 生命周期方法 =====
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any loading starts, so ToggleEvent, ResetEvent and LogoutEvent posted
        // during setup still trigger reloads; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(LayoutRes.activity_crm_customer_list);
        drawerLayout = findViewById(ResourceIds.drawer_layout);
        leftButton = findViewById(ResourceIds.tv_left);
        searchButton = findViewById(ResourceIds.tv_search);
        filterButton = findViewById(ResourceIds.iv_filter);
        addButton = findViewById(ResourceIds.iv_add);
        refreshLayout = findViewById(ResourceIds.bga_refresh_layout);
        indexableLayout = findViewById(ResourceIds.indexLayout_customer);
        drawerContent = findViewById(ResourceIds.drawer_content);
        selectRecycler = findViewById(ResourceIds.recycler_select);
        assistantButton = findViewById(ResourceIds.view_main_assistant_btn);
        emptyTip = findViewById(ResourceIds.tv_empty_tip);
        // Locked closed, the drawer cannot be swiped open; it opens only through openDrawer when
        // the filter button is tapped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        filterButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        assistantButton.setLeftClickListener(this);
        assistantButton.setRightClickListener(this);
        assistantButton.applyStyle();
        // The indexable layout sorts customers with SortKeyComparator and shows the index bar with
        // a centred overlay; sticky section headers are switched off.
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setIndexBarVisibility(true);
        indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(ColorRes.C5));
        indexableLayout.setComparator(new SortKeyComparator<>());
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setStickyEnable(false);
        // Each row is separated by a gap equal to the separator-line dimension.
        int dimen = getResources().getDimensionPixelSize(DimenIds.sperate_line_hight);
        indexableLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(dimen));
        initAdapter();
        boolean isNeedSubApplyCheck = false;
        // The apply-status header appears only when the session's shopType equals 1.
        if (1 == SessionManager.getInstance().getInitInfo().shopType) {
            isNeedSubApplyCheck = true;
        }
        if (isNeedSubApplyCheck) {
            ArrayList<CustomeHeaderEntity> list = new ArrayList<>();
            headerEntity = new CustomeHeaderEntity();
            headerEntity.data = new ApplyStateBean();
            // Type 17 is the value openApplyList checks, so a tap on this header opens the apply
            // list.
            headerEntity.type = 17;
            list.add(headerEntity);
            headerAdapter = new CustomerHeaderAdapter(list);
            headerAdapter.setOnItemHeaderClickListener((v, position, entity) -> openApplyList(this, (CustomeHeaderEntity) entity));
            indexableLayout.addHeaderAdapter(headerAdapter);
        }
        RefreshHeaderHolder headerViewHolder = new RefreshHeaderHolder(this, false);
        refreshLayout.setRefreshViewHolder(headerViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        // A pull-down refresh is delegated to CustomerListRefreshListener, and the refresh
        // indicator is stopped in loadCustomers' callbacks.
        refreshLayout.setDelegate(new CustomerListRefreshListener(this));
        indexableLayout.getRecyclerView().addOnScrollListener(new CustomerListScrollListener(this));
        customerAdapter.setOnItemContentClickListener(new CallbackObserver(this, 7));
        drawerLayout.addDrawerListener(new CustomerListDrawerListener(this));
        filterAdapter = new CustomerFilterAdapter(filterItems);
        // Filter chips are laid out three per row.
        selectRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        selectRecycler.setAdapter(filterAdapter);
        // Runs last, because showCustomers and addStatusFilters need customerAdapter and
        // filterAdapter to be set up already.
        initData();
    }

    /**
     * The default list adapter is SubRetailerCustomerAdapter; a subclass may override this to
     * install another CustomerListAdapter.
     */
    protected void initAdapter() {
        SubRetailerCustomerAdapter adapter = new SubRetailerCustomerAdapter();
        customerAdapter = adapter;
        indexableLayout.setAdapter(adapter);
    }

    protected void initData() {
        // Cached customers are shown at once. With a cache, the refresh runs quietly, without a
        // loading dialog; with no cache, the dialog is shown.
        customers.clear();
        customers.addAll(CustomerListStore.getCustomers());
        if (customers.isEmpty()) {
            loadCustomers(true);
        } else {
            showCustomers();
            loadCustomers(false);
        }
        // Adds the status chips right away, so the drawer has content before loadFilterOptions
        // answers. When it succeeds it clears the list and rebuilds it; when it fails, these chips
        // stay.
        addStatusFilters();
        loadFilterOptions();
    }

    @Override
    public void onClick(View v) {
        if (v == this.filterButton) {
            // The only way to open the drawer, since onCreate locks it closed.
            this.drawerLayout.openDrawer(this.drawerContent);
        } else if (v == this.addButton) {
            DCLogHelper.eventLog("121004");
            ArrayList<String> list = new ArrayList<>();
            list.add(getResources().getString(StringResources.customer_personal));
            list.add(getResources().getString(StringResources.customer_company));
            // Offers a personal or company choice, and the selection is handled through
            // ListenerForwarder with code 10.
            Dialog dialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle,
                    new ListenerForwarder(this, 10), list);
            getResources().getColor(ColorRes.black);
            dialog.show();
        } else if (v == this.searchButton) {
            DCLogHelper.eventLog("121003");
            openSearch();
        } else if (v == this.leftButton) {
            onBackPressed();
        } else if (this.assistantButton.isLeftButton(v)) {
            // The assistant's left button clears the chip selections without reloading; only the
            // right button applies them.
            this.filterAdapter.resetFilter();
        } else if (this.assistantButton.isRightButton(v)) {
            DCLogHelper.eventLog("121005");
            // Saves the selection first, so the buildRequestParams call inside loadCustomers sees
            // the new filter.
            this.filterAdapter.saveFilter();
            this.reloadPending = true;
            loadCustomers(true);
            this.drawerLayout.closeDrawer(this.drawerContent);
        }
    }

    /**
     * Turns the selected drawer chips into request parameters. Each selected region entity becomes
     * its own FilterAddressReqBean with one field set. For example, one chosen district and one
     * chosen province give a two-element JSON array: one element with districtNo and one with
     * provinceNo.
     */
    protected Map<String, String> buildRequestParams() {
        Map<String, String> map = new ReqHashMap<>();
        ArrayList<FilterAddressReqBean> addressReqDatas = new ArrayList<>();
        for (FilterSectionEntity entity : (ArrayList<FilterSectionEntity>) (ArrayList) this.filterAdapter.getSelectedEntities()) {
            // Address codes match the sections built in loadFilterOptions: 3 is province, 1 is
            // district and 2 is street. Other section codes are skipped here and read through the
            // adapter getters below.
            if (entity.addrType == 3) {
                FilterAddressReqBean addressReqData = new FilterAddressReqBean();
                CustomerFilterItem data = entity.t;
                addressReqData.provinceNo = data.no;
                addressReqDatas.add(addressReqData);
            } else if (entity.addrType == 1) {
                FilterAddressReqBean addressReqData2 = new FilterAddressReqBean();
                addressReqData2.districtNo = entity.t.no;
                addressReqDatas.add(addressReqData2);
            } else if (entity.addrType == 2) {
                FilterAddressReqBean addressReqData3 = new FilterAddressReqBean();
                addressReqData3.streetNo = entity.t.no;
                addressReqDatas.add(addressReqData3);
            }
        }
        // No address selection puts null under "addresses" instead of an empty JSON array.
        map.put("addresses", addressReqDatas.isEmpty() ? null : JSON.toJSONString(addressReqDatas));
        map.put("followStatus", this.filterAdapter.getType6No());
        map.put("managerType", this.filterAdapter.getType7No());
        map.put("customerSource", this.filterAdapter.getType8No());
        // "tagNos" is added only when the adapter returns a non-null selection, and it is
        // serialised as JSON.
        if (this.filterAdapter.getSelectedNos() != null) {
            map.put("tagNos", JSON.toJSONString(this.filterAdapter.getSelectedNos()));
        }
        return map;
    }

    /**
     * Rebuilds the filter drawer from the server's filter info. The sections are added in this
     * order: user tags, source (when supportsSourceFilter allows it), personal tags, status and
     * charge, region (districts, then streets), and provinces.
     */
    protected final void loadFilterOptions() {
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getCustomerFilterInfo().enqueue(new OblatixCallBack<CustomerFilterBean>() {
            @Override
            public void onSuccess(CustomerFilterBean customerFilterBean) {
                // A reply that arrives after the activity has started finishing is ignored, so no
                // views are touched.
                if (isFinishing()) {
                    return;
                }
                // Clearing here also drops the status chips that initData added, and
                // addStatusFilters below puts them back. This way they appear only once.
                filterItems.clear();
                if (customerFilterBean != null) {
                    addUserTags(customerFilterBean);
                    if (supportsSourceFilter()) {
                        filterItems.add(new FilterSectionEntity(true, getString(StringResources.customer_source_filter)));
                        // The source options are fixed values: "-1" for not-platform and "5" for
                        // platform, both under section code 8.
                        filterItems.add(new FilterSectionEntity(8, new CustomerFilterItem("-1", getString(StringResources.customer_source_filter_notplatform))));
                        filterItems.add(new FilterSectionEntity(8, new CustomerFilterItem("5", getString(StringResources.customer_source_filter_platform))));
                    }
                    addPersonalTags(customerFilterBean);
                }
                // Status and charge chips are added even when the response body is null, so the
                // drawer always has these sections after a success.
                addStatusFilters();
                if (customerFilterBean != null) {
                    // A single region heading covers both districts and streets, and it is added
                    // only if at least one of the two lists has items.
                    if (!CollectionUtil.isEmpty(customerFilterBean.districts) || !CollectionUtil.isEmpty(customerFilterBean.streets)) {
                        filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_region)));
                        if (!CollectionUtil.isEmpty(customerFilterBean.districts)) {
                            for (CustomerFilterItem item2 : customerFilterBean.districts) {
                                filterItems.add(new FilterSectionEntity(1, item2));
                            }
                        }
                        if (!CollectionUtil.isEmpty(customerFilterBean.streets)) {
                            for (CustomerFilterItem item3 : customerFilterBean.streets) {
                                filterItems.add(new FilterSectionEntity(2, item3));
                            }
                        }
                    }
                    if (!CollectionUtil.isEmpty(customerFilterBean.provinces)) {
                        filterItems.add(new FilterSectionEntity(true, getString(StringResources.customer_filter_province)));
                        for (CustomerFilterItem item4 : customerFilterBean.provinces) {
                            filterItems.add(new FilterSectionEntity(3, item4));
                        }
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorCode, String errorMsg, CustomerFilterBean customFilterBean) {

            }
        });
    }

    /**
     * Source filtering is offered for shopType 1 or 3.
     */
    protected boolean supportsSourceFilter() {
        return 1 == SessionManager.getInstance().getInitInfo().shopType
                || 3 == SessionManager.getInstance().getInitInfo().shopType;
    }

    /**
     * The personal-tag heading is added even when ordinaryUserTag is empty, so it can appear with
     * no chips under it.
     */
    protected void addPersonalTags(CustomerFilterBean customerFilterBean) {
        filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_tag_personal)));
        if (!CollectionUtil.isEmpty(customerFilterBean.ordinaryUserTag)) {
            for (CustomerFilterItem item : customerFilterBean.ordinaryUserTag) {
                filterItems.add(new FilterSectionEntity(5, item));
            }
        }
    }

    /**
     * Area managers see the topUserTag list and everyone else sees subUserTag. Both use section
     * code 4, under different headings, and a heading is added even when its list is empty.
     */
    protected void addUserTags(CustomerFilterBean customerFilterBean) {
        if (com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.AREA_MANAGER) {
            filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_tag_one)));
            if (!CollectionUtil.isEmpty(customerFilterBean.topUserTag)) {
                for (CustomerFilterItem item : customerFilterBean.topUserTag) {
                    filterItems.add(new FilterSectionEntity(4, item));
                }
            }
        } else {
            filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_tag_second)));
            if (!CollectionUtil.isEmpty(customerFilterBean.subUserTag)) {
                for (CustomerFilterItem item : customerFilterBean.subUserTag) {
                    filterItems.add(new FilterSectionEntity(4, item));
                }
            }
        }
    }

    /**
     * Follow status uses section code 6, with "1" for following and "2" for done. The charge
     * section, code 7 with "1" for mine, is left out for area managers and when shopType is 2.
     */
    protected final void addStatusFilters() {
        filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_status)));
        filterItems.add(new FilterSectionEntity(6, new CustomerFilterItem("1", getString(StringResources.crm_filter_status_follow))));
        filterItems.add(new FilterSectionEntity(6, new CustomerFilterItem("2", getString(StringResources.crm_filter_status_done))));
        if (com.twitter.sdk.android.core.models.AppHelper.getUserType() != UserType.AREA_MANAGER
                && !(2 == SessionManager.getInstance().getInitInfo().shopType)) {
            filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_charge)));
            filterItems.add(new FilterSectionEntity(7, new CustomerFilterItem("1", getString(StringResources.crm_filter_charge_mine))));
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Cleared before the request is sent, so later resumes do not query again until
        // openApplyList sets the flag.
        if (needApplyCheck) {
            needApplyCheck = false;
            ReqHashMap<String, String> map = new ReqHashMap<>();
            map.put("action", "getSubApplyStatus");
            RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getStoreUrl(), ApiService.class)
                    .post(map)
                    .enqueue(new ApplyStateCallBack(this));
        }
    }

    /**
     * Static so the header click lambda can reach the instance; only headers of type 17 react.
     */
    public static void openApplyList(CrmCustomerListActivity full, CustomeHeaderEntity info) {
        if (17 == info.type) {
            DCLogHelper.eventLog("121006");
            //查看状态
            full.needApplyCheck = true;
            String username = SessionManager.getInstance().getUsername();
            Intent intent = new Intent(full, CustomerApplyListActivity.class);
            intent.putExtra("username", username);
            full.startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleEvent event) {
        // A reload is triggered only when the event reports isAvailable(), and it runs without a
        // loading dialog.
        if (event.isAvailable()) {
            loadCustomers(false);
        }
    }

    public static void onCustomerClick(CrmCustomerListActivity full, CustomerBean data) {
        full.openCustomerDetail(data);
    }

    /**
     * A retailer whose info is incomplete is sent to the company-info completion screen. Every
     * other customer opens the detail screen.
     */
    protected void openCustomerDetail(CustomerBean data) {
        if (!data.isInfoComplete() && data.isRetailer()) {
            CrmCompleteCompanyInfoAct.start(this, data.shopCode, data.customerNo);
        } else {
            CrmCustomerDetailActivity.start(this, data.customerNo, data.getTitle());
        }
    }

    protected void openSearch() {
        startActivity(new Intent(this, CrmCustomerSearchActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetEvent event) {
        loadCustomers(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMesssageEvent(LogoutEvent event) {
        loadCustomers(false);
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCustomers(true);
    }

    /**
     * Writing the cache only when no filter is selected keeps CustomerListStore holding the full,
     * unfiltered list, which initData and the search screen read back.
     */
    protected void showCustomers() {
        customerAdapter.setDatas(customers);
        if (customers.isEmpty()) {
            showEmptyTip();
        } else {
            showCustomerList();
        }
        if (filterAdapter.isFilterEmpty()) {
            CustomerListStore.saveCustomers(customers);
        }
    }

    /**
     * Removing the old footer first keeps only one footer attached. The new footer gets a single
     * placeholder row and the current customer count.
     */
    protected final void showCustomerList() {
        emptyTip.setVisibility(View.GONE);
        if (emptyAdapter != null) {
            indexableLayout.removeFooterAdapter(emptyAdapter);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        emptyAdapter = new IndexFooterAdapter(list, customers.size());
        indexableLayout.addFooterAdapter(emptyAdapter);
    }

    /**
     * The footer is removed but emptyAdapter keeps its reference, so a later showCustomerList
     * calls remove on it again before adding a new footer.
     */
    protected final void showEmptyTip() {
        emptyTip.setVisibility(View.VISIBLE);
        if (emptyAdapter != null) {
            indexableLayout.removeFooterAdapter(emptyAdapter);
        }
    }

    @Override
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shared by every reload path. showDialog controls only the loading dialog, and the query
     * always reflects the current filter selection.
     */
    protected final void loadCustomers(boolean showDialog) {
        if (showDialog) {
            this.showMessageDialog(StringResources.loading, false);
        }
        CustomerService service = RetrofitManager.getInstance().createService(
                ServerUrlConfig.getStorePieApiUrl(),
                CustomerService.class);
        Map<String, String> params = buildRequestParams();
        service.getAllCustomer(params).enqueue(new OblatixCallBack<CustomerListData>() {
            @Override
            public void onSuccess(CustomerListData customerListData) {
                // The dialog is dismissed before the isFinishing check, so it is closed even when
                // the rest of the reply is ignored.
                dismissLoadingDialog();
                if (isFinishing()) {
                    return;
                }
                refreshLayout.endRefreshing();
                // A null body or list leaves the current customers on screen; only the refresh
                // indicator is stopped.
                if (customerListData == null || customerListData.list == null) {
                    return;
                }
                customers.clear();
                customers.addAll(customerListData.list);
                showCustomers();
            }

            @Override
            public void onFail(String errorCode, String msg, CustomerListData customerListData) {
                dismissLoadingDialog();
                if (isFinishing()) return;
                refreshLayout.endRefreshing();
            }
        });
    }
}
