/*
 * Shows a paged, pull-to-refresh list of stores, with channel and creator filter drop-downs, and
 * runs in one of three modes picked by the int extra "source". In mode 3 the screen is a chooser
 * that hands a store back to its caller, in mode 2 it lists one customer's stores by partner code,
 * and any other value gives the general filtered list. Each resume starts a refresh: page is reset
 * to 1, loadStores builds the request from source, page and the chosen filter indexes, and the
 * result goes to StoreListCallback. onStoreListLoaded merges a page into the stores list that the
 * adapter also holds. Filter options come from a separate request, loadFilters, whose raw lists
 * and display lists share the index that channelIndex and creatorIndex point into.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.AbroadLocation;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.adapter.StoreManageAdapter;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.dorlerex.bean.AbroadStoreManageFilter;
import com.zenvarix.dorlerex.bean.ChannelAndCreatorFilterInfo;
import com.zenvarix.dorlerex.bean.StoreListBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.ui.dialog.StoreFilterPopup;
import events.StoreChangedEvent;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import retrofit2.Call;
import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path, so other modules can open the screen by the path string
 * alone.
 */
@Route(path = "/customer/storemanage")
public class StoreManageActivity extends ImmersionActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Fallback for the "source" extra; 0 matches neither 2 nor 3, so every source branch takes its
     * else path.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 3 means choose-a-store mode, 2 means one customer's stores, and any other value means the
     * general list with filters.
     */
    private int source;
    /**
     * Store number passed in by the caller; the first loaded store with an equal networkNo is
     * marked checked, and the value is forwarded to the search screens.
     */
    private String networkNo;
    /**
     * Read only in source 2 branches (partnerCode, partnerName, passed as "extra_data"), so other
     * modes may leave the "data" extra unset.
     */
    private DorleRexDetailBean customerDetail;
    private TextView backText;
    private TextView titleText;
    private ImageView addIcon;
    private RelativeLayout searchLayout;
    private RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    private LinearLayout channelTypeLayout;
    private LinearLayout creatorTypeLayout;
    // 渠道筛选 选项中间文字
    TextView channelTypeText;
    // 创建人筛选 选项中间文字
    TextView creatorTypeText;

    // 创建人筛选 选项右边箭头
    private ImageView creatorTypeArrow;
    // 渠道筛选 选项右边箭头
    private ImageView channelTypeArrow;

    private StoreFilterPopup channelPopup;
    private StoreFilterPopup creatorPopup;

    /**
     * Raw filter lists from the server; channelIndex and creatorIndex index into these to pick the
     * request values, while channelFilters and creatorFilters hold display names in the same
     * order.
     */
    List<AbroadStoreManageFilter.AbroadStoreManageCreatorInfo> creatorList;
    List<AbroadStoreManageFilter.AbroadStoreManageChannelInfo> channelList;

    /**
     * -1 means no filter chosen; loadStores then sends an empty string, and onStoreListLoaded uses
     * both indexes to decide whether to hide the search bar.
     */
    int channelIndex = -1;
    int creatorIndex = -1;

    private StoreManageAdapter adapter;

    /**
     * The same list objects are given to the popups and are never reassigned, only cleared and
     * refilled by updateChannelFilters and updateCreatorFilters.
     */
    private ArrayList<ChannelAndCreatorFilterInfo> channelFilters = new ArrayList<>();
    private ArrayList<ChannelAndCreatorFilterInfo> creatorFilters = new ArrayList<>();

    /**
     * Shared with the adapter, so changes show after notifyDataSetChanged; click handlers also
     * index into it by position.
     */
    private ArrayList<StoreBean> stores = new ArrayList<>();
    /**
     * 1-based page number; refresh resets it to 1 and load-more increments it before requesting.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * While true, every onResume, including the first one after onCreate, starts a refresh that
     * loads page 1.
     */
    boolean refreshOnResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_store_manage);
        // Registered here and unregistered in onDestroy; a StoreChangedEvent reloads the list
        // while the activity is alive.
        EventBus.getDefault().register(this);
        source = getIntent().getIntExtra("source", DEFAULT_VALUE);
        networkNo = getIntent().getStringExtra("networkNo");
        customerDetail = getIntent().getParcelableExtra("data");
        backText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        addIcon = findViewById(ResourceIds.iv_add);
        searchLayout = findViewById(ResourceIds.layout_search);
        recyclerView = findViewById(ResourceIds.recycler_view);
        refreshLayout = findViewById(ResourceIds.bgarefresh_layout_store_manage);
        channelTypeLayout = findViewById(ResourceIds.lin_channel_type);
        creatorTypeLayout = findViewById(ResourceIds.lin_creator_type);
        channelTypeText = findViewById(ResourceIds.tv_channel_type);
        creatorTypeText = findViewById(ResourceIds.tv_creator_type);
        creatorTypeArrow = findViewById(ResourceIds.iv_creator_type);
        channelTypeArrow = findViewById(ResourceIds.iv_channel_type);

        backText.setOnClickListener(this);
        titleText.setText(getResources().getString(StringResources.str_store_manage));
        addIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        creatorTypeLayout.setOnClickListener(this);
        channelTypeLayout.setOnClickListener(this);

        // The adapter gets the stores field itself, so later clear and addAll calls change what it
        // shows.
        adapter = new StoreManageAdapter(stores);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder();
        // Puts 8dp of spacing, converted to pixels, between list items.
        builder.setSpacing(ScreenUtil.dip2px(8));

        ListDividerDecoration decoration = builder.build();
        recyclerView.addItemDecoration(decoration);

        RefreshHeaderHolder holder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
        refreshLayout.setDelegate(this);
        // In chooser mode the title changes and tapping a row returns that store as the result
        // instead of opening its detail page.
        if(source == 3){
            titleText.setText(getString(StringResources.customer_store_manage_choose_store));
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                returnSelectedStore(i);
            });
        }else{
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                openStoreDetail(i);
            });
        }
        storeMapIcon = findViewById(ResourceIds.img_store_map);
        storeMapIcon.setOnClickListener(this);
        // Only the filter options are requested here; the store list itself loads when onResume
        // calls beginRefreshing.
        loadFilters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the event bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            // beginRefreshing shows the header and calls back into
            // onBGARefreshLayoutBeginRefreshing, which does the actual load.
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * Fetches channel and creator options; the JSONObject is serialized again and parsed into
     * AbroadStoreManageFilter. Failures are ignored, so lists keep their old contents, and the
     * filter click handlers call this again when a list is still empty.
     */
    private void loadFilters() {
        doNetRequest(
                ApiClient.getService().getStoreFilter(),
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Skips updating fields and views once the activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        AbroadStoreManageFilter filter = JSON.parseObject(data.toJSONString(),
                                AbroadStoreManageFilter.class);
                        if (filter != null) {
                            // The raw lists are replaced even when null or empty, but the display
                            // lists are rebuilt only when non-empty.
                            creatorList = filter.creatorList;
                            channelList = filter.customerChannelList;
                            updateChannelFilters(filter.customerChannelList);
                            updateCreatorFilters(filter.creatorList);
                        }
                    }

                    @Override
                    public void onFail(String statusCode, String errorMsg, JSONObject errorData) {
                    }
                }
        );
    }

    private void updateChannelFilters(List<AbroadStoreManageFilter.AbroadStoreManageChannelInfo> list) {
        // A null or empty list leaves the previous display entries in place.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        channelFilters.clear();
        for (AbroadStoreManageFilter.AbroadStoreManageChannelInfo r : list) {
            // One entry per channel in server order, so popup position i matches channelList index
            // i.
            channelFilters.add(new ChannelAndCreatorFilterInfo(r.customerChannelName));
        }
    }

    private void updateCreatorFilters(List<AbroadStoreManageFilter.AbroadStoreManageCreatorInfo> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        creatorFilters.clear();
        for (AbroadStoreManageFilter.AbroadStoreManageCreatorInfo r : list) {
            // Creator entries show creatorNickname, while loadStores sends creatorUsername from
            // the same index.
            creatorFilters.add(new ChannelAndCreatorFilterInfo(r.creatorNickname));
        }
    }

    /**
     * Merges one page of results: a hasNextPage of 1 enables load-more, page 1 replaces the list,
     * and later pages append. For example, page 1 with 20 stores then page 2 with 20 gives 40
     * rows.
     */
    void onStoreListLoaded(StoreListBean bean) {
        hasMore = bean.hasNextPage == 1;
        if (page == 1) {
            stores.clear();
            // The search bar is hidden only when the first page is empty and no filter is chosen;
            // with a filter active, an empty result keeps it visible.
            if (CollectionUtil.isEmpty(bean.list) && channelIndex == -1 && creatorIndex == -1) {
                ViewHelper.hide(searchLayout);
            } else {
                ViewHelper.show(searchLayout);
            }
        }
        this.stores.addAll(bean.list);
        if (!TextUtils.isEmpty(networkNo)) {
            // The scan stops at the first store whose networkNo matches, so at most one row per
            // scan is marked.
            for (int i = 0; i < stores.size(); i++) {
                if (networkNo.equals(stores.get(i).networkNo)) {
                    stores.get(i).isChecked = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Both branches rebuild the footer; only the list background color depends on whether
        // there are stores.
        if (stores.isEmpty()) {
            recyclerView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C11));
            updateFooter();
        } else {
            recyclerView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C6));
            updateFooter();
        }
    }
    /**
     * 关闭渠道筛选弹框
     */
    final void dismissChannelPopup() {
        // Every call in this class happens after channelPopup has been created.
        channelPopup.dismiss();
        // Restores the grey text and down arrow that onClick swapped for the brand color and up
        // arrow when it opened the popup.
        channelTypeText.setTextColor(ContextCompat.getColor(this, ColorRes.C_666666));
        channelTypeArrow.setImageResource(DrawableIds.icons_black_down_arrow);
    }

    /**
     * 关闭创建人筛选弹框
     */
    final void dismissCreatorPopup() {
        // Every call in this class happens after creatorPopup has been created.
        creatorPopup.dismiss();
        creatorTypeText.setTextColor(ContextCompat.getColor(this, ColorRes.C_666666));
        creatorTypeArrow.setImageResource(DrawableIds.icons_black_down_arrow);
    }

    /*底部自动加载*/
    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Page is incremented before loadStores so the request asks for the next page; returning
        // false tells the layout there is nothing more to load.
        if (hasMore) {
            page++;
            loadStores();
            return true;
        } else {
            return false;
        }
    }

    /*下拉刷新*/
    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes onStoreListLoaded clear the old rows before adding new ones.
        page = 1;
        loadStores();
    }

    /*加载列表数据*/
    private void loadStores() {
        // Each filter value stays an empty string unless its list is loaded and an index is
        // chosen; for example, channelIndex 2 sends channelList.get(2).customerChannel.
        String customerChannel = "";
        if(!CollectionUtil.isEmpty(channelList) && channelIndex > -1
                && channelList.get(channelIndex) != null){
            customerChannel = channelList.get(channelIndex).customerChannel;
        }
        String creatorUsername = "";
        if(!CollectionUtil.isEmpty(creatorList) && creatorIndex > -1
                && creatorList.get(creatorIndex) != null){
            creatorUsername = creatorList.get(creatorIndex).creatorUsername;
        }
        // Serialized as a JSON array holding "creator", which asks the server for creator details
        // on each store.
        ArrayList<String> optionalInfoFields = new ArrayList<>();
        optionalInfoFields.add("creator");
        Call<BaseResult> baseResultCall = null;
        // Mode 3 sends page, size 20 and the current location; mode 2 sends only the partner code,
        // with no paging; other modes send both filters with page and size 20. Only the last
        // branch uses the filter values.
        if(source == 3){
            baseResultCall = ApiClient.getService().getVisitStoreList(page, 20, JSON.toJSONString(optionalInfoFields), JSON.toJSONString(getLocation()), 1);
        }else if(source == 2 ){
            baseResultCall = ApiClient.getService().getCustomerStoreList(customerDetail.partnerCode, JSON.toJSONString(optionalInfoFields));
        }else{
            baseResultCall = ApiClient.getService().getStoreList(customerChannel, creatorUsername, JSON.toJSONString(optionalInfoFields), page, 20);
        }
        // The callback gets a reference to this activity for handling the response.
        doNetRequest(baseResultCall, 0, new StoreListCallback(this));
    }

    /**
     * 获取当前定位
     */
    private AbroadLocation getLocation() {
        // Prefers the location from SessionManager.getLocation and falls back to getBdLocation; if
        // both are null, the object goes out with its coordinates unset. Coordinates are sent as
        // strings.
        AbroadLocation location = new AbroadLocation();
        if(SessionManager.getInstance().getLocation() != null){
            location.longitude = String.valueOf(SessionManager.getInstance().getLocation().getLongitude());
            location.latitude = String.valueOf(SessionManager.getInstance().getLocation().getLatitude());
        }else if(SessionManager.getInstance().getBdLocation() != null){
            location.longitude = String.valueOf(SessionManager.getInstance().getBdLocation().getLongitude());
            location.latitude = String.valueOf(SessionManager.getInstance().getBdLocation().getLatitude());
        }
        return location;
    }

    private void openStoreDetail(int position) {
        // The adapter position is used directly as an index into stores.
        StoreDetailActivity.start(this, stores.get(position).networkNo);
    }

    private void updateFooter() {
        // The footer is inflated once and its child views are cached in the fields declared below,
        // so later calls only change visibility and text.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(LayoutRes.abroad_employee_manage_index_footer, null);
            totalText = footerView.findViewById(ResourceIds.tv_total);
            emptyLayout = footerView.findViewById(ResourceIds.layout_empty);
            ImageView emptyImage = footerView.findViewById(ResourceIds.iv_empty);
            emptyImage.setImageResource(DrawableIds.icons_empty_fly);
            emptyLayout.setBackgroundColor(ContextCompat.getColor(this, ColorRes.white));
            emptyHintText = footerView.findViewById(ResourceIds.tv_empty_hint);
            createText = footerView.findViewById(ResourceIds.tv_create);
        }
        // Removing footers before setFooterView keeps repeated loads from stacking more than one
        // footer.
        adapter.removeAllFooterView();
        // The total and create texts are always hidden; only the empty-state layout switches with
        // the store count.
        totalText.setVisibility(View.GONE);
        createText.setVisibility(View.GONE);
        if (stores.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyHintText.setText(StringResources.customer_store_manage_no_data_hint);
            createText.setText("");
        }

        adapter.setFooterView(footerView);
    }

    private View footerView;
    private TextView totalText;
    private ConstraintLayout emptyLayout;
    private TextView emptyHintText;
    private TextView createText;

    /**
     * Request codes checked in onActivityResult; both are used only in chooser mode (search and
     * add store).
     */
    static final int REQ_CODE_SEARCH = 35;
    static final int REQ_CODE_STORE_DEATIL = 36;

    private ImageView storeMapIcon;

    @Override
    public void onClick(View v) {
        // Back, add, search and map are handled in one else-if chain; the two filter layouts are
        // checked afterwards in separate if blocks.
        if (v == backText) {
            onBackPressed();
        } else if (v == addIcon) {
            // In chooser mode the add screen is opened for a result so a newly created store can
            // be returned; mode 2 passes the customer along with page type 2.
            if(source == 3){
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("extra_page_type", 1);
                startActivityForResult(intent, REQ_CODE_STORE_DEATIL);
            }else if(source == 2){
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("extra_page_type", 2);
                intent.putExtra("extra_data", customerDetail);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("extra_page_type", 1);
                startActivity(intent);
            }
        } else if (v == searchLayout) {
            if(source == 2){
                ArrayList<StoreBean> data = stores;
                StoreListBean storeListBean = new StoreListBean(data);
                Intent intent = new Intent(StoreManageActivity.this, StoreSearchActivity.class);
                // For source 2 the search screen gets the loaded stores through SpUtil instead of
                // the intent, keyed by this prefix plus the value of AppHelper.getUserId().
                SpUtil.putParcelable(new StringBuilder("sp_abroad_store_search_cache").append(
                        com.twitter.sdk.android.core.models.AppHelper.getUserId()).toString(), storeListBean);
                intent.putExtra("source", source);
                startActivity(intent);
            }else  if(source == 3){
                String networkNo = this.networkNo;
                Intent intent = new Intent(StoreManageActivity.this, StorePageSearchAct.class);
                intent.putExtra("source", source);
                intent.putExtra("networkNo", networkNo);
                startActivityForResult(intent, REQ_CODE_SEARCH);
            }else{
                String networkNo = this.networkNo;
                Intent intent = new Intent(StoreManageActivity.this, StorePageSearchAct.class);
                intent.putExtra("source", source);
                intent.putExtra("networkNo", networkNo);
                startActivity(intent);
            }
        } else if (v == storeMapIcon) {
            // Mode 2 shows the map for one customer by partner code and name; chooser mode opens
            // the map flagged for choosing a store.
            if(source == 2){
                String partnerCode = customerDetail.partnerCode;
                String partnerName = customerDetail.partnerName;
                Intent intent = new Intent(this, StoreMapActivity.class);
                intent.putExtra("customer_partner_code", partnerCode);
                intent.putExtra("customer_partner_name", partnerName);
                startActivity(intent);
            }else if(source == 3){
                Intent intent = new Intent(this, StoreMapActivity.class);
                intent.putExtra("extra_is_choose_store", true);
                startActivity(intent);
            }else{
                startActivity(new Intent(this, StoreMapActivity.class));
            }
        }
        if (v == channelTypeLayout) {
            // An open creator popup is closed first, so at most one filter popup shows at a time.
            if (creatorPopup != null && creatorPopup.isShowing()) {
                dismissCreatorPopup();
            }

            if (channelPopup != null && channelPopup.isShowing()) {
                dismissChannelPopup();
            } else {
                // Created once and reused; it is built with the channelFilters list object, whose
                // contents loadFilters refreshes.
                if (channelPopup == null) {
                    View popupView = LayoutInflater.from(this).inflate(LayoutRes.popwindow_channel, null);
                    channelPopup = new StoreFilterPopup(popupView, this, this.channelFilters);
                    // 点击外部不消失
                    channelPopup.setOutsideTouchable(false);
                    // Together with the non-outside-touchable setting, the popup stays open until
                    // code or the popup's own listeners dismiss it.
                    channelPopup.setFocusable(false);
                    channelPopup.setTouchable(true);
                    channelPopup.setOnDismissListener(new StoreManageDismissListener(this));
                    channelPopup.setSelectionListener(new StoreChannelFilterListener(this));
                    if (channelPopup == null) {
                        return;
                    }
                }
                // If the options have not arrived yet, they are requested again and the header is
                // reset instead of showing an empty popup.
                if (CollectionUtil.isEmpty(channelList)) {
                    loadFilters();
                    dismissChannelPopup();
                } else {
                    channelPopup.showAsDropDown(channelTypeArrow, 0, 0);
                    // Restores the current selection in the popup, or passes -1 when no channel is
                    // chosen.
                    channelPopup.selectItem(channelIndex);
                    // Highlights the header while open; dismissChannelPopup reverts both the color
                    // and the arrow.
                    channelTypeText.setTextColor(ContextCompat.getColor(this, ColorRes.brand1));
                    channelTypeArrow.setImageResource(DrawableIds.icons_blue_up_arrow);
                }
            }
        }
        if (v == creatorTypeLayout) {
            // Mirrors the channel branch: close the channel popup, then toggle the creator popup.
            if (channelPopup != null && channelPopup.isShowing()) {
                dismissChannelPopup();
            }

            if (creatorPopup != null && creatorPopup.isShowing()) {
                dismissCreatorPopup();
            } else {
                if (creatorPopup == null) {
                    View popupView = LayoutInflater.from(this).inflate(LayoutRes.popwindow_channel, null);
                    creatorPopup = new StoreFilterPopup(popupView, this, this.creatorFilters);
                    // 点击外部不消失
                    creatorPopup.setOutsideTouchable(false);
                    creatorPopup.setFocusable(false);
                    creatorPopup.setTouchable(true);
                    creatorPopup.setOnDismissListener(new StoreManageSortDismissListener(this));
                    creatorPopup.setSelectionListener(new CreatorSelectListener(this));
                    if (creatorPopup == null) {
                        return;
                    }
                }
                // Same retry as for channels when the creator options are still empty.
                if (CollectionUtil.isEmpty(creatorList)) {
                    loadFilters();
                    dismissCreatorPopup();
                } else {
                    creatorPopup.showAsDropDown(channelTypeArrow, 0, 0);
                    creatorPopup.selectItem(creatorIndex);
                    creatorTypeText.setTextColor(ContextCompat.getColor(this, ColorRes.brand1));
                    creatorTypeArrow.setImageResource(DrawableIds.icons_blue_up_arrow);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent, such as a plain back from the opened screen, are ignored
        // whatever the result code.
        if (data == null)
            return;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_SEARCH:
                    // The search screen's result Intent is passed on unchanged as this screen's
                    // result, then this screen closes.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case REQ_CODE_STORE_DEATIL:
                    // The new store arrives as a JSON string; it is parsed and returned under
                    // "data", the same key that returnSelectedStore uses, so callers read one key
                    // in both cases.
                    String storeData = data.getStringExtra("extra_data");
                    if (TextUtils.isEmpty(storeData)) {
                        return;
                    }
                    StoreBean store = JSON.parseObject(storeData, StoreBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("data", store);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void returnSelectedStore(int i) {
        Intent intent = new Intent();
        // The tapped position indexes stores directly, and the StoreBean goes back to the caller
        // under "data".
        intent.putExtra("data", stores.get(i));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreChangedEvent event) {
        // Any StoreChangedEvent, delivered on the main thread, reloads the list from page 1
        // through the refresh callback.
        refreshLayout.beginRefreshing();
    }
}
