/*
 * Shows the customer list, either for browsing or for picking one customer to return to the
 * calling screen. onCreateView builds the title bar, the indexed list and a drawer with four
 * filter pages (options, then three region levels), shows cached data or a loading tip, and starts
 * loadData. requestCustomers fetches the list, and its callback caches it, filters it by shopLevel
 * and redraws it. When shopLevel is 0, the list round-trips through SharedPreferences (keyed by
 * TAG plus user id), and filterCustomerItems reads it back from there. EventBus ToggleEvents
 * trigger a reload or a re-filter from memory.
 */
package dorlerex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.DorleRexItemBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexListBean;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyCustomerAct;
import com.zenvarix.dorlerex.ui.CustomerHomePageAct;
import com.zenvarix.dorlerex.ui.CustomerSearchAct;
import com.zenvarix.event.FlagEvent;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.base.ImmersionFragment;
import app.core.SortKeyComparator;
import app.customer.employee.CustomerListAdapter;
import app.customer.select.IndexFooterAdapter;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;


import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.ThreadMode;

import com.zenvarix.network.ApiClient;

import app.common.CollectionUtil;
import util.SearchValueUtil;

import app.customer.data.CustomerListStore;

import app.decoration.SpaceItemDecoration;
import camera.control.ForwardingCallbackHandler;

public class DorleRexListFragment extends ImmersionFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    public static final String TAG = DorleRexListFragment.class.getSimpleName();

    private LinearLayout titleLayout;
    private TextView leftText;
    private TextView middleText;
    TextView filterButton;
    private TextView addButton;
    DrawerLayout drawerLayout;
    ViewPager2 viewPager;
    /**
     * viewPager pages 0 to 3 are these four fragments, in this order; the region listeners move
     * between them only through setCurrentItem.
     */
    DorleRexFilterFragment filterFragment;
    AbroadAddressFilterFragment regionFragment;
    AbroadAddressFilterFragment subRegionFragment;
    AbroadAddressFilterFragment cityFragment;
    private TextView searchText;
    private TextView emptyTipText;
    private View loadingTipsArea;
    IndexableLayout indexableLayout;
    BGARefreshLayout refreshLayout;
    private CustomerListAdapter customerAdapter;
    private IndexFooterAdapter footerItem;

    /**
     * 0 selects the full list with SharedPreferences caching; any other value keeps only items
     * whose shopLevel equals it, with no cache.
     */
    private int shopLevel;
    private String searchTag;
    /**
     * In picking mode the title bar is hidden, search opens for a result, and tapping an item
     * returns it to the host activity.
     */
    private boolean isCheckMode;
    private String checkedPartnerCode;
    /**
     * Last parsed or cached response; filterCustomerItems derives customerItems from it.
     */
    private DorleRexListBean customerListBean;
    private ArrayList<DorleRexItemBean> customerItems;
    /**
     * Main-thread handler used only to post the delayed footer add; cleared and nulled in
     * onDestroy so a pending add cannot run afterwards.
     */
    private Handler uiHandler;
    /**
     * Set when a request goes out with at least one non-empty filter list. onBGARefreshLayoutBeginRefreshing reads it to skip
     * one reload and then clears it.
     */
    private boolean hasFilterChosen;
    /**
     * Records whether loadData has run for this view; restored instances start with false so the
     * first onHiddenChanged(false) performs the load.
     */
    private boolean filterRequested;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        // Example: a request sent with a non-empty coop list sets the flag, so the next refresh
        // callback skips loadData once and then resets it.
        if(!hasFilterChosen) {
            loadData();
        }
        hasFilterChosen = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach, so there is one EventBus registration per
        // attach.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_abroad_customer_list, container, false);

        // Missing arguments leave browsing mode, a null partner code and shopLevel 0.
        Bundle args = getArguments();
        if (args != null) {
            isCheckMode = args.getBoolean("extra_is_check_mode", false);
            checkedPartnerCode = args.getString("extra_checked_partner_code");
            shopLevel = args.getInt("extra_shop_level", 0);
            searchTag = args.getString("extra_search_tag");
        }

        uiHandler = new Handler(Looper.getMainLooper());
        customerItems = new ArrayList<>();

        // TitleBar
        titleLayout = view.findViewById(ResourceIds.title);
        leftText = view.findViewById(ResourceIds.tv_left);
        middleText = view.findViewById(ResourceIds.tv_middle);
        filterButton = view.findViewById(ResourceIds.tv_right);
        addButton = view.findViewById(ResourceIds.tv_seat);
        leftText.setVisibility(View.INVISIBLE);
        middleText.setText(StringResources.tv_customer);
        filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_navigation_filter, 0);
        // Stays hidden until FilterConditionCallback finds at least one non-empty filter list.
        filterButton.setVisibility(View.GONE);
        filterButton.setOnClickListener(this);

        // The add button is shown and clickable only when AppHelper reports an abroad login.
        if(AppHelper.isAbroadLoggedIn()) {
            addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_add_black, 0);
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(this);
        } else {
            addButton.setVisibility(View.GONE);
        }

        searchText = view.findViewById(ResourceIds.tv_search);
        searchText.setOnClickListener(this);

        // 数据刷新及列表
        emptyTipText = view.findViewById(ResourceIds.tv_empty_tip);
        refreshLayout = view.findViewById(ResourceIds.lay_bga_refresh);
        refreshLayout.setRefreshViewHolder(new RefreshHeaderHolder(getContext(), false));
        refreshLayout.setDelegate(this);
        loadingTipsArea = view.findViewById(ResourceIds.loading_tips_area);
        indexableLayout = view.findViewById(ResourceIds.lay_indexable);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        indexableLayout.setOverlayStyle_MaterialDesign(ContextCompat.getColor(getContext(), ColorRes.C5));
        // Items are grouped and ordered by SortKeyComparator for the index bar.
        indexableLayout.setComparator(new SortKeyComparator<DorleRexItemBean>());
        indexableLayout.setStickyEnable(false); // 禁用粘性标题

        indexableLayout.setOverlayStyle_Center();

        int spHeight = getResources().getDimensionPixelSize(DimenIds.sperate_line_hight);
        indexableLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(spHeight));
        indexableLayout.getRecyclerView().addOnScrollListener(new FilterScrollListener(this));

        drawerLayout = view.findViewById(ResourceIds.drawer_layout);
        drawerLayout.addDrawerListener(new FilterDrawerListener(this));

        viewPager = view.findViewById(ResourceIds.v_viewpager);
        // A limit of 4 keeps all four drawer pages alive, so the region pages keep the data fed to
        // them while off screen.
        viewPager.setOffscreenPageLimit(4);

        filterFragment = new DorleRexFilterFragment();
        // createPage passes types 0, 1 and 2 as "extra_type" to the three region levels.
        regionFragment =( AbroadAddressFilterFragment )createPage(0);
        subRegionFragment = (AbroadAddressFilterFragment)createPage(1);
        cityFragment = (AbroadAddressFilterFragment)createPage(2);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(filterFragment);
        fragments.add(regionFragment);
        fragments.add(subRegionFragment);
        fragments.add(cityFragment);

        viewPager.setAdapter(new DorleRexPagerAdapter(getActivity(), fragments));
        // Swiping is disabled; paging happens only when a region listener calls setCurrentItem.
        viewPager.setUserInputEnabled(false);

        filterFragment.setCallback(new PartnerTypeSelectListener(this));
        regionFragment.setListener(new FirstRegionSelectListener(this));
        subRegionFragment.setListener(new SecondRegionSelectListener(this));
        cityFragment.setListener(new ThirdRegionSelectListener(this));

        // 首次一进来，先从SP加载缓存的数据到内存，先show出来
        boolean isNeedShowTips = false;
        // Only shopLevel 0 reads the cache flag, so other levels always start on the loading tip.
        if (shopLevel == 0) {
            isNeedShowTips = SpUtil.getBoolean(CustomerListStore.getCacheFlagKey(), false);
        }
        if (isNeedShowTips) {
            customerListBean = loadCache();
            // A flag set by a response whose list was empty finds no cached bean and goes straight
            // to the empty state.
            if (customerListBean == null || CollectionUtil.isEmpty(customerListBean.list)) {
                showEmptyState();
            }
        } else {
            // 首次一进来，先显示 Loading Tips
            indexableLayout.setVisibility(View.GONE);
            loadingTipsArea.setVisibility(View.VISIBLE);
        }

        if (isCheckMode) {
            titleLayout.setVisibility(View.GONE);
        }

        customerAdapter = new CustomerListAdapter(getContext(), isCheckMode, checkedPartnerCode);
        indexableLayout.setAdapter(customerAdapter);
        // For shopLevel 0 this re-reads the cache; for other levels customerListBean is still null
        // here, so the list starts empty.
        customerAdapter.setDatas(filterCustomerItems());
        customerAdapter.setOnItemContentClickListener(new ForwardingCallbackHandler(this, 4));

        // A fresh view loads at once; a restored view defers the load until it is next shown (see
        // onHiddenChanged).
        if (savedInstanceState != null) {
            filterRequested = false;
        } else {
            loadData();
            filterRequested = true;
        }

        return view;
    }

    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            // Drops any pending footer add posted by updateListView.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads at most once per view, and only while the fragment is attached.
        if (!hidden && isAdded()) {
            if (!filterRequested) {
                loadData();
                filterRequested = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == filterButton) {
            // Opens the filter pages in the drawer and posts a FlagEvent(false) to subscribers.
            drawerLayout.openDrawer(viewPager);
            org.greenrobot.eventbus.EventBus.getDefault().post(new FlagEvent(false));
        } else if (view == searchText) {
            if (!isCheckMode) {
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, CustomerSearchAct.class));
            } else {
                // A null or empty checked code is sent as "" so the search screen always receives
                // a string.
                String mCheckedPartnerCode = "";
                if (!TextUtils.isEmpty(checkedPartnerCode)) {
                    mCheckedPartnerCode = checkedPartnerCode;
                }
                Activity activity = getActivity();
                Intent intent = new Intent(activity, CustomerSearchAct.class);
                intent.putExtra("extra_is_check_mode", isCheckMode);
                intent.putExtra("extra_chosen_partner_code", mCheckedPartnerCode);
                intent.putExtra("extra_shop_level", shopLevel);
                intent.putExtra("extra_search_tag", searchTag);
                // Launched from the host activity with request code 34, so the result goes to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 34);
            }
        } else if (view == addButton) {
            //新增顾客
            Context activity = getActivity();
            Intent intent = new Intent(activity, AbroadCreateCompanyCustomerAct.class);
            intent.putExtra("extra_page_type", 1);
            activity.startActivity(intent);
        }
    }

    //----------------------------------------------

    private static final class DorleRexPagerAdapter extends FragmentStateAdapter {
        /**
         * Returns the prebuilt instances instead of creating new ones, so the list fragment's
         * filterFragment and region fields point at the pages actually shown.
         */
        private final ArrayList fragments;
        public DorleRexPagerAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
            super(activity);
            this.fragments = fragments;
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return (Fragment)fragments.get(position);
        }
        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * The type argument tells each address page which region level it shows.
     */
    private Fragment createPage(int type) {
        Fragment fragment = new AbroadAddressFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any non-empty list marks the request as filtered (see onBGARefreshLayoutBeginRefreshing). The refresh is started here and
     * ended in both callbacks.
     */
    final void requestCustomers(List<String> partnerTypeVisibleList, List<String> coopLevelVisibleList) {
        if(!partnerTypeVisibleList.isEmpty() || !coopLevelVisibleList.isEmpty()) {
            hasFilterChosen = true;
        }
        // Shows the refresh header before the request; both callbacks call endRefreshing.
        refreshLayout.beginRefreshing();
        OblatixCallBack.IRequestResponse<JSONObject> callback = new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The refresh header is ended even when the fragment is gone, so the spinner never
                // stays on.
                refreshLayout.endRefreshing();
                if(!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                    if(result != null) {

                        // Sets the cache flag and timestamp before the list is checked, so even an
                        // empty response marks the cache as present.
                        saveCacheTimestamp(DorleRexListFragment.this);

                        customerListBean = JSON.toJavaObject(result, DorleRexListBean.class);
                        if(customerListBean != null && !CollectionUtil.isEmpty(customerListBean.list)) {
                            // The bean is cached before filtering because filterCustomerItems
                            // reloads it from SharedPreferences when shopLevel is 0.
                            saveCache(DorleRexListFragment.this);
                            filterCustomerItems();
                            updateListView();
                        } else {
                            // An empty response also drops the cached list, so a later launch does
                            // not show stale customers.
                            showEmptyState();
                            removeCache(DorleRexListFragment.this);
                        }
                    }
                }
            }
            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject failResult) {
                // On failure the current list and cached data are left as they are.
                refreshLayout.endRefreshing();
            }
        };

        doNetRequest(ApiClient.getService().getCustomerList(JSON.toJSONString(partnerTypeVisibleList), JSON.toJSONString(coopLevelVisibleList), filterFragment.getAppliedPartner(), filterFragment.getAppliedCoop(), filterFragment.getAppliedRegion()), callback);
    }

    private void loadData() {
        // Requests the customer list with the filter page's current selections, then fetches the
        // filter options that decide whether the filter button appears.
        requestCustomers(filterFragment.getSelectedCoopIds(), filterFragment.getSelectedPartnerIds());
        doNetRequest(ApiClient.getService().getFilterCondition(), new FilterConditionCallback(this));
    }

    /**
     * These three static helpers act only when shopLevel is 0; for other levels they do nothing.
     */
    static void saveCacheTimestamp(DorleRexListFragment fragment) {
        if (fragment.shopLevel == 0) {
            SpUtil.putBoolean(CustomerListStore.getCacheFlagKey(), true);
            SpUtil.putLong("customer_data_time", System.currentTimeMillis()); // 顾客数据缓存时间
        }
    }

    static void removeCache(DorleRexListFragment fragment) {
        if (fragment.shopLevel == 0) {
            // The key is TAG plus the current user id, so each user has a separate cached list.
            SpUtil.remove(fragment.TAG + AppHelper.getUserId());
        }
    }

    static void saveCache(DorleRexListFragment fragment) {
        if (fragment.shopLevel == 0) {
            SpUtil.putParcelable(fragment.TAG + AppHelper.getUserId(), fragment.customerListBean);
        }
    }

    /**
     * Returns null for non-zero shop levels or when nothing is stored under the key.
     */
    private DorleRexListBean loadCache() {
        if (shopLevel == 0) {
            return SpUtil.getParcelable(TAG + AppHelper.getUserId(), DorleRexListBean.class);
        }
        return null;
    }

    /**
     * Hides the list, the loading tip and the search bar together, so the empty tip is the only
     * content.
     */
    private void showEmptyState() {
        emptyTipText.setVisibility(View.VISIBLE);
        loadingTipsArea.setVisibility(View.GONE);
        indexableLayout.setVisibility(View.GONE);
        searchText.setVisibility(View.GONE);
    }

    private ArrayList<DorleRexItemBean> filterCustomerItems() {
        try {
            // The same list object is cleared and refilled in place, so callers holding it see the
            // new contents.
            customerItems.clear();
            if (shopLevel == 0) {
                // For shopLevel 0 the in-memory bean is replaced with whatever is stored in
                // SharedPreferences.
                customerListBean = loadCache(); // 同步SP数据到内存
                customerItems.addAll(customerListBean != null ? customerListBean.list : null);
            } else {
                if (customerListBean != null && !CollectionUtil.isEmpty(customerListBean.list)) {
                    // Example: with shopLevel 2 and items at levels 1, 2 and 2, only the two
                    // level-2 items are kept.
                    for(DorleRexItemBean customerBean : customerListBean.list) {
                        if(customerBean.shopLevel == shopLevel) {
                            customerItems.add(customerBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the caller still gets the list, possibly
            // empty or partly filled.
            e.printStackTrace();
        }

        return customerItems;
    }

    private void updateListView() {
        // An empty list replaces the whole content area with the empty tip.
        if(CollectionUtil.isEmpty(customerItems)) {
            showEmptyState();
        } else {
            // Cancels any footer add still pending from an earlier update, so only the latest
            // footer is added.
            uiHandler.removeCallbacksAndMessages(null);
            if (footerItem != null) {
                indexableLayout.removeFooterAdapter(footerItem);
            }
            List<String> emptyList = new ArrayList<>();
            emptyList.add("");
            // The footer adapter gets one blank entry and the current item count.
            footerItem = new IndexFooterAdapter(emptyList, customerItems.size(), LayoutRes.index_abroad_footer);
            // The footer is added after 200 ms rather than at once.
            uiHandler.postDelayed( ()-> indexableLayout.addFooterAdapter(footerItem), 200L);

            emptyTipText.setVisibility(View.GONE);
            loadingTipsArea.setVisibility(View.GONE);
            indexableLayout.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            // Makes the list and search bar visible again after any earlier empty or loading
            // state, then redraws.
            customerAdapter.notifyDataSetChanged();
        }
    }

    //----------------------------------------------------------------------------

    public static void onItemClick(DorleRexListFragment fragment, int position, DorleRexItemBean itemObject)
    {
        // In browsing mode, negative positions are ignored and no screen opens.
        if (!fragment.isCheckMode) {
            if(position >= 0) {
                Context activity = fragment.getActivity();
                Intent intent = new Intent(activity, CustomerHomePageAct.class);
                intent.putExtra("partner_code", itemObject.partnerCode);
                activity.startActivity(intent);
            }
        } else {
            // Marks the tapped item as the single checked one before leaving.
            fragment.customerAdapter.setCheckedPartnerCode(itemObject.partnerCode); // 单选亮出来
            fragment.customerAdapter.notifyDataSetChanged();
            // The result is written into the host activity's own intent and delivered with
            // RESULT_OK before it goes back.
            Intent intent = fragment.getActivity().getIntent();
            intent.putExtra(DorleRexListFragment.Key.CHECKED_CUSTOMER_DATA, itemObject);
            intent.putExtra("extra_search_tag", fragment.searchTag);
            intent.putExtra("extra_search_selectvalue", SearchValueUtil.buildSelectValue(fragment.shopLevel, itemObject.shopCode, itemObject.partnerName, itemObject.partnerCode));
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().onBackPressed();
        }
    }

    /**
     * Adds whatever footerItem currently holds, without removing an earlier one.
     */
    public static void addFooter(DorleRexListFragment fragment) {
        fragment.indexableLayout.addFooterAdapter(fragment.footerItem);
    }

    //-----------------

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleEvent event) {
        // An enabled event reloads from the network; a disabled event re-filters from memory only
        // when it is also available; a null event always re-filters.
        if (event != null) {
            if (event.isEnabled()) {
                // 请求网络
                loadData();
            } else {
                // 从内存过滤
                if (event.isAvailable()) {
                    filterCustomerItems();
                }
            }
        } else {
            filterCustomerItems();
        }
        // Runs for every event, so after a network reload request the list is redrawn at once with
        // the current items.
        updateListView();
    }

    /**
     * Intent extra key under which a picked customer is returned.
     */
    private static final class Key {
        public static final String CHECKED_CUSTOMER_DATA = "checked_customer_data";
    }
}
