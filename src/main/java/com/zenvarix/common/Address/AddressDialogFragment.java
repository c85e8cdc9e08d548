/*
 * Shows a bottom-sheet dialog for picking an address one level at a time. A TabLayout and a
 * ViewPager are kept in step, with one tab and one list page per level. Provinces load once
 * through AddressDataModel. ShowContentTask then either starts at the province list or, when a
 * previous pick was given through setSelectedAddress, rebuilds the tabs down to that pick. Each
 * tap in a list page arrives as an AddressEvent over EventBus. onReceiveEvent records the name and
 * code for that level, blanks the deeper levels, and either opens the next level's page or, once
 * endLevel is reached, hands a SelectedAddress to the listener and dismisses.
 */
package com.zenvarix.common.Address;

import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.ResourceIds;
import app.res2.StringResources;
import app.util.DensityUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressDialogFragment extends DialogFragment {
    TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages backing the pager, one AddressListFragment per shown level, so page i matches tab i.
     * The adapter reads this same list, so each change here is followed by notifyDataSetChanged.
     */
    ArrayList fragments = new ArrayList();
    /**
     * Filled once from AddressDataModel. onCreateView skips the load while this is non-empty, for
     * example when the view is recreated for the same instance.
     */
    ArrayList<AddressInfo> provinces = new ArrayList<>();
    private ArrayList<AddressInfo> cities = new ArrayList<>();
    private ArrayList<AddressInfo> areas = new ArrayList<>();
    /**
     * Town list for the current parent region. It is package-visible so TownListCallback can fill
     * it.
     */
    ArrayList<AddressInfo> towns = new ArrayList<>();

    private AddressSelectListener selectListener;

    /**
     * Name and code for each level of the current pick, where an empty string means not chosen.
     * submitSelection copies all eight into the result, and rebuildTabs checks provinceCode and
     * cityCode to decide how deep to rebuild.
     */
    private String provinceName = "";
    private String provinceCode = "";
    private String cityName = "";
    private String cityCode = "";
    private String areaName = "";
    private String areaCode = "";
    private String townName = "";
    private String townCode = "";

    /**
     * Deepest level to pick, compared as an int with event levels. onCreate overwrites it from the
     * arguments, and Bundle.getInt gives 0 if the key is absent.
     */
    private int endLevel = AddressLevel.town.getValue();
    private InputMethodManager mImm;
    private String businessKey;
    /**
     * Previous pick to reopen at. When it is non-null, ShowContentTask rebuilds the tabs instead
     * of starting at provinces.
     */
    SelectedAddress selectedAddress;
    AddressPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so taps posted by the child list pages
        // reach onReceiveEvent for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // These keys match the ones written by AddressDialogBuilder.build.
            endLevel = getArguments().getInt("end_level");
            businessKey = getArguments().getString("arg_business_key");
        }
        if (getActivity() != null) {
            mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides a keyboard left open by the host screen so it does not sit over the sheet.
            if (getActivity() != null && mImm != null && getActivity().getCurrentFocus() != null) {
                mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), AppStyleRes.dialog_address);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppLayoutRes.fragment_select_address_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口动画
            window.setWindowAnimations(AppStyleRes.slide_from_bottom);
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;// 显示在屏幕底部
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度铺满屏幕
            // Half the screen height by integer division, e.g. a 1920 px screen gives a 960 px
            // sheet.
            wlp.height = DensityUtil.getScreenHeight(getContext()) / 2;

            window.setAttributes(wlp);
        }

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(AppLayoutRes.fragment_select_address_dialog, container, false);
        tabLayout = view.findViewById(ResourceIds.tab_layout);
        viewPager = view.findViewById(ResourceIds.viewpager);

        // Tab taps move the pager, and swipes select the tab through TabPageChangeListener. Both
        // directions are needed to keep the two in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new AddressPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);



        // The provinces request runs only while the list is empty. Otherwise the loaded list is
        // shown straight away.
        if (provinces.isEmpty()) {
            // 初始化省
            new AddressDataModel(getContext(), businessKey).loadWithListener(new AddressDataModel.DataLoadListener() {
                @Override
                public void onLoadOk(Object result) {
                    // The load can finish after the dialog is gone, so the result is dropped when
                    // no activity is attached.
                    if (isDetached() || getActivity() == null) {
                        return;
                    }
                    // Only an ArrayList result is used. Any other result, or an error, leaves the
                    // pager without pages.
                    if (result != null && result instanceof ArrayList) {
                        List<AddressInfo> addressInfos = (ArrayList<AddressInfo>) result;
                        provinces.addAll(addressInfos);
                        // Switches to the UI thread before touching the tabs and pages.
                        getActivity().runOnUiThread(new ShowContentTask(AddressDialogFragment.this));
                    }

                }

                @Override
                public void onError(int errCode, Throwable throwable) {

                }
            });
        } else if (getActivity() != null) {
            getActivity().runOnUiThread(new ShowContentTask(this));
        }

        return view;
    }

    /**
     * Returns the position in list of the item whose region_id equals the id AddressCache holds
     * for level, or -1 if nothing matches. For example, if the cached city id equals the third
     * city's id, it returns 2. A null cached id matches no item.
     */
    final int indexOfRegion(int level, List<AddressInfo> list) {
        String regionId = AddressCache.get(level);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).region_id.equals(regionId)) {
                return i;
            }
        }

        return -1;
    }


    @Override
    public final void onDestroy() {
        // Clears the per-level ids so the next dialog does not start from this one's picks.
        AddressCache.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each list tap. There are three outcomes: submit when endLevel is
     * reached; submit when a city has no areas and nothing deeper is wanted; or add a page for the
     * next level, which for towns is then filled by a network load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(AddressEvent event) {
        //地址区域选择
        if (event.level == AddressLevel.province.getValue()) {
            provinceName = event.addressInfo.region_name;
            provinceCode = event.addressInfo.region_id;
            // A province with exactly one city gets that city filled in now, since the city level
            // is skipped for it.
            if (hasSingleProvinceChild(event)){
                //当 直辖市 选择时，会有默认城市数据
                cityName = event.addressInfo.children.get(0).region_name;
                cityCode = event.addressInfo.children.get(0).region_id;
            } else {
                cityName = "";
                cityCode = "";
            }
            areaName = "";
            areaCode = "";
            townName  = "";
            townCode = "";
        } else if (event.level == AddressLevel.city.getValue()) {
            cityName = event.addressInfo.region_name;
            cityCode = event.addressInfo.region_id;
            areaName = "";
            areaCode = "";
            townName  = "";
            townCode = "";
        } else if (event.level == AddressLevel.area.getValue()) {
            areaName = event.addressInfo.region_name;
            areaCode = event.addressInfo.region_id;
            townName  = "";
            townCode = "";
        } else if (event.level == AddressLevel.town.getValue()){
            townName = event.addressInfo.region_name;
            townCode = event.addressInfo.region_id;
        }

        // With endLevel at city, a one-city province ends the pick at once, because its city was
        // filled in above.
        boolean isRequireLevelReached =
                event.level == endLevel
                        ||
                        //endLevel.city 表示只获取省+市
                        (endLevel == AddressLevel.city.getValue() && hasSingleProvinceChild(event));

        if (isRequireLevelReached) {
            //最后一个tab的文字替换为选中的文字
            TabLayout.Tab lastTab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
            if (lastTab != null) {
                lastTab.setText(event.addressInfo.region_name);
            }
            this.submitSelection();
            return;
        }

        int nextLevel = event.level + 1;
        List<AddressInfo> addressInfos = event.addressInfo.children;

        // 当子节点为空的时候，请求街道数据
        boolean isChildEmpty =
                event.level == AddressLevel.city.getValue() &&
                        (event.addressInfo.children == null ||
                                event.addressInfo.children.isEmpty()) ;

        //当是最后一个需要滚动的步骤了，下一步就是直接提交结果
        boolean isLastStep = false;

        // A city with no children has no area level. The code treats the next level as the current
        // value plus one, so nextLevel is bumped to skip area. For example, with endLevel town,
        // nextLevel is area, which is below town, so it becomes town. With endLevel area,
        // nextLevel equals endLevel, so the pick is submitted with no area.
        if (isChildEmpty) {
            if (nextLevel < endLevel) {
                nextLevel ++ ;
            } else {
                isLastStep = true;
            }
        }

        if (isLastStep) {
            this.submitSelection();
            return;
        }

        // Skips the city page for a one-city province: the next page lists that city's children,
        // one level below city.
        if (hasSingleProvinceChild(event)) {
            cityName = addressInfos.get(0).region_name;
            cityCode = addressInfos.get(0).region_id;
            nextLevel++;
            addressInfos = addressInfos.get(0).children;
        }

        // Picking again from an earlier tab drops every later tab and page, keeping those up to
        // and including the selected one. For example, with four tabs and position 1 selected, the
        // tabs at positions 2 and 3 are removed, leaving two.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        //只清除选中位置下面的tab项
        while (tabLayout.getTabCount() - 1 > selectedPosition) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
        //只移除选中位置之后的页面
        while (fragments.size() - 1 > selectedPosition) {
            fragments.remove(fragments.size() - 1);
        }

        //添加下一级的列表页面
        AddressListFragment listFragment = AddressListFragment.newInstance(nextLevel);
        listFragment.setItems(addressInfos);
        fragments.add(listFragment);

        pagerAdapter.notifyDataSetChanged();
        //自动滚动到末尾
        tabLayout.post(new ScrollToEndTask(this));
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        //最后的tab名称替换为选中项

        TabLayout.Tab lastTab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
        if (lastTab != null) {
            lastTab.setText(event.addressInfo.region_name);
        }
        //并且添加新的选中的tab
        tabLayout.addTab(tabLayout.newTab().setText(StringResources.str_please_select), true);


        // Town pages start empty and are filled by an AddressLoader request keyed by the tapped
        // region's id, which is an area or a city without areas. An empty result means there are
        // no towns, so the pick is submitted as it stands.
        if (nextLevel == AddressLevel.town.getValue()) {
            new AddressLoader(getContext()).setCallback(new AddressLoader.AddressLoadCallback() {
                @Override
                public void onSuccess(List<AddressInfo> addressInfos) {
                    if (isDetached() || getActivity() == null) {
                        return;
                    }

                    if (addressInfos.isEmpty()) {
                        AddressDialogFragment.this.submitSelection();
                        return;
                    }

                    // Cleared first because it may still hold an earlier parent's towns.
                    towns.clear();
                    towns.addAll(addressInfos);
                    ((AddressListFragment) fragments.get(fragments.size() - 1)).setItems(towns);
                }

                @Override
                public void onError() {

                }
            }).load(event.addressInfo.region_id, businessKey);
        }
    }

    /**
     * True only for a province event whose children list holds exactly one city.
     */
    private boolean hasSingleProvinceChild(AddressEvent event) {
        return (event.level == AddressLevel.province.getValue() &&
                event.addressInfo.children != null &&
                event.addressInfo.children.size() == 1);
    }

    /**
     * Builds the result from the eight stored fields and passes it to the listener if one is set.
     * dismiss runs in either case.
     */
    private void submitSelection() {
        if (selectListener != null) {
            SelectedAddress address = new SelectedAddress();
            address.setProvinceName(provinceName);
            address.setProvinceCode(provinceCode);
            address.setCityName(cityName);
            address.setCityCode(cityCode);
            address.setAreaName(areaName);
            address.setAreaCode(areaCode);
            address.setTownName(townName);
            address.setTownCode(townCode);
            selectListener.onAddressSelected(address);
        }

        dismiss();
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second call while the fragment is already added returns without showing again.
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public final void dismiss() {
        // The ids are cleared here as well as in onDestroy, so they are gone as soon as the dialog
        // closes.
        AddressCache.clear();
        super.dismiss();
    }


    /**
     * Rebuilds all pages and tabs to show a previous pick, level by level down to endLevel. Each
     * level adds a list page and a tab named after the item whose id AddressCache holds, or a
     * placeholder when none matches. It then gathers the next level's items from that item's
     * children. Items are cleared first so nothing from an earlier pass remains.
     */
    static void rebuildTabs(final AddressDialogFragment thiz) {

        thiz.cities.clear();
        thiz.areas.clear();
        thiz.towns.clear();
        thiz.tabLayout.removeAllTabs();
        thiz.fragments.clear();

        // A local variable, not the field. It is set only when a matched city has no areas or an
        // area is matched, and it names the region whose towns are fetched at the end.
        String townCode = null;
        if (thiz.endLevel >= AddressLevel.province.getValue()) {
            AddressListFragment listFragment =
                    AddressListFragment.newInstance(AddressLevel.province.getValue());
            listFragment.setItems(thiz.provinces);
            thiz.fragments.add(listFragment);
            thiz.pagerAdapter.notifyDataSetChanged();


            int index = thiz.indexOfRegion(AddressLevel.province.getValue(), thiz.provinces);
            if (index >= 0) {
                TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(thiz.provinces.get(index).region_name);
                thiz.tabLayout.addTab(tabConfirm, true);
                if (thiz.provinces.get(index).children != null) {
                    thiz.cities.addAll(thiz.provinces.get(index).children);
                }
            } else {
                TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(StringResources.str_please_select);
                thiz.tabLayout.addTab(tabConfirm, true);
            }
        }


        // The city level is built only if a province code is stored, endLevel reaches city, and
        // the matched province has cities.
        if (!TextUtils.isEmpty(thiz.provinceCode) && thiz.endLevel >= AddressLevel.city.getValue() && thiz.cities.size() > 0) {

            // A one-city province gets no city page. Its areas are taken directly and the city
            // name and code are filled in, as onReceiveEvent does for such provinces.
            if (thiz.cities.size() == 1){
                if (thiz.cities.get(0).children != null) {
                    thiz.areas.addAll(thiz.cities.get(0).children);
                }
                thiz.cityCode = thiz.cities.get(0).region_id;
                thiz.cityName = thiz.cities.get(0).region_name;
            } else {

                AddressListFragment listFragment =
                        AddressListFragment.newInstance(AddressLevel.city.getValue());
                listFragment.setItems(thiz.cities);
                thiz.fragments.add(listFragment);
                thiz.pagerAdapter.notifyDataSetChanged();


                int index = thiz.indexOfRegion(AddressLevel.city.getValue(), thiz.cities);
                if (index >= 0) {
                    TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(thiz.cities.get(index).region_name);
                    thiz.tabLayout.addTab(tabConfirm, true);

                    if (thiz.cities.get(index).children != null) {
                        thiz.areas.addAll(thiz.cities.get(index).children);
                    }
                    // A city with no areas is itself the parent whose towns are fetched.
                    if (thiz.areas.size() == 0) {
                        townCode = thiz.cities.get(index).region_id;
                    }
                } else {
                    TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(StringResources.str_please_select);
                    thiz.tabLayout.addTab(tabConfirm, true);
                }
            }
        }

        // Needs a stored city code, which the one-city branch above can also supply.
        if (!TextUtils.isEmpty(thiz.cityCode) && thiz.endLevel >= AddressLevel.area.getValue() && thiz.areas.size() > 0) {

            AddressListFragment listFragment =
                    AddressListFragment.newInstance(AddressLevel.area.getValue());
            listFragment.setItems(thiz.areas);
            thiz.fragments.add(listFragment);
            thiz.pagerAdapter.notifyDataSetChanged();


            int index = thiz.indexOfRegion(AddressLevel.area.getValue(), thiz.areas);
            if (index >= 0) {
                TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(thiz.areas.get(index).region_name);
                thiz.tabLayout.addTab(tabConfirm, true);

                townCode = thiz.areas.get(index).region_id;
            } else {
                TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(StringResources.str_please_select);
                thiz.tabLayout.addTab(tabConfirm, true);
            }
        }

        // Towns arrive asynchronously. TownListCallback appends their page and tab, so this step
        // always comes last.
        if (!TextUtils.isEmpty(townCode) && thiz.endLevel >= AddressLevel.town.getValue()) {
            new AddressLoader(thiz.getContext()).setCallback(new TownListCallback(thiz))
                    .load(townCode, thiz.businessKey);
        }


        // Shows the last page built so far.
        thiz.viewPager.setCurrentItem(thiz.pagerAdapter.getCount() - 1);
    }

    /**
     * Stores a previous pick to reopen at, and ShowContentTask reads it when the content is first
     * shown. A non-null address seeds AddressCache with each level's code for indexOfRegion to
     * match. Its names and codes are also copied into the fields, so submitting without changes
     * returns the same address.
     */
    public final void setSelectedAddress(SelectedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
        if (ObjectsCompat.equals(selectedAddress, null) == false) {
            AddressCache.put(AddressLevel.province.getValue(), selectedAddress.getProvinceCode());
            AddressCache.put(AddressLevel.city.getValue(), selectedAddress.getCityCode());
            AddressCache.put(AddressLevel.area.getValue(), selectedAddress.getAreaCode());
            AddressCache.put(AddressLevel.town.getValue(), selectedAddress.getTownCode());
            provinceCode = selectedAddress.getProvinceCode();
            provinceName = selectedAddress.getProvinceName();
            cityCode = selectedAddress.getCityCode();
            cityName = selectedAddress.getCityName();
            areaCode = selectedAddress.getAreaCode();
            areaName = selectedAddress.getAreaName();
            townCode = selectedAddress.getTownCode();
            townName = selectedAddress.getTownName();
        }
    }

    public final void setSelectListener(AddressSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Starts a fresh pick with one selected placeholder tab and a single page listing provinces.
     */
    static void resetToProvince(AddressDialogFragment thiz) {
        TabLayout.Tab tabConfirm = thiz.tabLayout.newTab().setText(thiz.getString(StringResources.str_please_select));
        thiz.tabLayout.addTab(tabConfirm, true);

        thiz.fragments.clear();
        AddressListFragment listFragment =
                AddressListFragment.newInstance(AddressLevel.province.getValue());
        listFragment.setItems(thiz.provinces);
        thiz.fragments.add(listFragment);
        thiz.pagerAdapter.notifyDataSetChanged();

        ((AddressListFragment) thiz.fragments.get(0)).setItems(thiz.provinces);
        thiz.pagerAdapter.notifyDataSetChanged();
    }


    /**
     * Collects the end level, business key and listener. build puts the first two into the
     * fragment's arguments and sets the listener directly on the instance. build calls
     * level.getValue(), so setEndLevel must be called before it.
     */
    public static final class AddressDialogBuilder {
        private AddressLevel level;
        private AddressSelectListener listener;
        private String businessKey;

        public final AddressDialogBuilder setEndLevel(AddressLevel level) {
            this.level = level;
            return this;
        }

        public final AddressDialogBuilder setBusinessKey(String businessKey) {
            this.businessKey = businessKey;
            return this;
        }

        public final AddressDialogBuilder setSelectListener(AddressSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public final AddressDialogFragment build() {
            Bundle args = new Bundle();
            args.putInt("end_level", level.getValue());
            args.putString("arg_business_key", businessKey);
            AddressDialogFragment fragment = new AddressDialogFragment();
            fragment.setArguments(args);
            fragment.setSelectListener(listener);
            return fragment;
        }

    }
}
