/*
 * Home page of a sale incentive campaign. onCreate adjusts the collapsing layout, creates the
 * ViewModel, observes its date range and people LiveData, then loads the home data. Each
 * successful response replaces bean and runs renderActivity, which reveals the hidden views, shows
 * the open or ended state and rebuilds the time and personnel filter blocks. Only the first load
 * builds the two tabs and the pager that hosts the scan record and statistics fragments. A
 * RefreshEvent reloads quietly without rebuilding tabs. Filter choices flow back into the
 * ViewModel's LiveData, and updateDateText and onPeopleSelected turn a choice into filter block
 * text and colour.
 */
package com.brarofen.abroad.ui.incentive;

import app.util.DateUtils;
import app.util.DensityUtil;
import app.util.ViewUtils2;
import app.workreport.dialog.DateRangePicker;
import app.base3.CollapsingBaseActivity;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.utils.ViewHelper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.ScreenListenerForwarder;
import androidx.camera.core.ScreenCallbackForwarder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.MoreTextView;
import com.zenvarix.uicomp.widget.filterview.FilterPopupView;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleIncentiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.zenvarix.network.ApiClient;
import com.zenvarix.event.RefreshEvent;
import handler.PhotoSourceListener;
import viewmodel.SaleIncentiveViewModel;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/abroad/incentive/homepage")
public class SaleIncentiveAct extends CollapsingBaseActivity implements View.OnClickListener, FilterPopupView.FilterListener {
    private TextView activityNameText;
    private LinearLayout endLayout;
    private MoreTextView ruleText;
    private TextView shareRecordsText;
    private FilterPopupView filterView;

    private ViewModelProvider viewModelProvider;
    private View parentView;
    private View fixedParentView;
    private LinearLayout scanLayout;
    private DateRangePicker datePicker;
    private SelectDialog personTypeDialog;
    /**
     * Created on first use in onFilterItemClicked and reused, so repeated picks show the same
     * fragment instance.
     */
    private SaleSelectPersonnelDialog peopleDialogFragment;

    /**
     * Null until the first successful response, then replaced on every reload; the pager fragments
     * and the scan screen read its uuid and fields.
     */
    private SaleIncentiveBean bean;
    /**
     * Empty until setupTabs runs; both the pager adapter and the navigator adapter take their page
     * count from its size.
     */
    final ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Holds the filter block keys present after the last render. renderActivity rebuilds it, so a
     * reload reflects the current shopType.
     */
    private final HashSet<String> filterTypes = new HashSet<>(2);
    /**
     * Parallel to filterColors, one entry per filter block. Its size bounds the indexes
     * updateFilterItem will touch.
     */
    private final ArrayList<String> filterTitles = new ArrayList<>();
    private final ArrayList<Integer> filterColors = new ArrayList<>();
    boolean isRTL;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; RefreshEvent delivery depends on it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        isRTL = ViewHelper.isRtl();
        collapsingBgView.getLayoutParams().height = DensityUtil.dp2px(getBaseContext(), 180f);
        tabIndicatorContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.C11));
        ViewUtils2.setMargins2(tabIndicatorContainer, DensityUtil.dp2px(getBaseContext(), 15), 0, DensityUtil.dp2px(getBaseContext(), 15));
        ViewUtils2.setMargins2(viewPager, DensityUtil.dp2px(getBaseContext(), 15), 0, DensityUtil.dp2px(getBaseContext(), 15));
        hideTabLine();

        // The indicator wraps its titles and is centred in a 44 dp tall strip instead of filling
        // the container.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) magicIndicator.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtil.dp2px(this, 44);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        magicIndicator.setLayoutParams(layoutParams);
        //初始化viewModel
        viewModelProvider = new ViewModelProvider(this);

        getViewModel().dateRangeLiveData.observe(this, new ScreenCallbackForwarder(this, 12));
        getViewModel().peopleLiveData.observe(this, new com.sydetro.flutter.plugins.CallbackDispatcher(this));
        // First load shows the loading message and builds the tabs and pager.
        loadHomePageData(true, true);
    }

    @Override
    protected final void initParams() {
    }

    @Override
    protected final void findViews() {
        // These stay invisible until renderActivity makes them visible after the first successful
        // response, so a failed first load leaves them hidden.
        parentView = findViewById(R.id.parent);
        parentView.setVisibility(View.INVISIBLE);
        fixedParentView = findViewById(R.id.fixed_parent);
        fixedParentView.setVisibility(View.INVISIBLE);
        tabIndicatorContainer.setVisibility(View.INVISIBLE);

        endLayout = findViewById(R.id.lay_act_end);
        activityNameText = findViewById(R.id.tv_activity_name);
        scanLayout = findViewById(R.id.lay_scan);
        ruleText = findViewById(R.id.mtv_activity_rule);
        shareRecordsText = findViewById(R.id.tv_share_records);
        filterView = findViewById(R.id.filter_view);

        tvMiddle.setText(getString(R.string.sale_incentive_title));
        scanLayout.setOnClickListener(this);
        shareRecordsText.setOnClickListener(this);
    }

    @Override
    protected final void prepareFixedContent() {
    }

    @Override
    protected final int getOperationLayoutId() {
        return 0;
    }

    @Override
    protected final int getTabIndicatorLayoutId() {
        return 0;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.sale_incentive_header_coordinator;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Dismissing a still-showing dialog here keeps it from outliving the activity window.
        if (personTypeDialog != null && personTypeDialog.isShowing()) {
            personTypeDialog.dismiss();
        }
        dismissPeopleDialog();
    }

    private SaleIncentiveViewModel getViewModel() {
        // ViewModelProvider returns the same instance for the same class within this activity, so
        // every call shares one ViewModel and its LiveData.
        return viewModelProvider.get(SaleIncentiveViewModel.class);
    }

    @Override
    public final void onOptionSelected(int position) {

    }

    @Override
    public final void onOptionClick(int position) {
        // Block 0 is always the time filter, because renderActivity adds it first; any other index
        // is the personnel block.
        if (position == 0) {
            // 选择时间
            if (datePicker == null) {
                // Built once. The start date comes from bean.currentDate only at creation, so
                // later reloads do not reseed it.
                datePicker = new DateRangePicker(this, new ScreenListenerForwarder(this, 14));
                datePicker.resetDefaults();
                datePicker.setStartDate(bean.currentDate);
            }
            datePicker.show();
        } else {
            // 选择人员 / 全部人员
            if (personTypeDialog == null) {
                // Index 0 is all personnel and index 1 designated personnel, the same order
                // onFilterItemClicked checks.
                ArrayList<String> optionStringList = new ArrayList<>(2);
                optionStringList.add(getString(R.string.str_all_personnel));
                optionStringList.add(getString(R.string.sale_incentive_designated_personnel));
                personTypeDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new PhotoSourceListener(this, 12), optionStringList);
                ContextCompat.getColor(this, R.color.C_333333);
            }
            // Skips showing a dialog on an activity that is already finishing.
            if (!isFinishing()) {
                personTypeDialog.show();
            }
        }
    }

    public static void onPeopleSelected(SaleIncentiveAct incentiveAct, PeopleItem item) {
        // The picker closes first. A null item resets block 1 to the grey all-personnel label, and
        // any other item shows its nickname in the highlighted colour. When no personnel block
        // exists, updateFilterItem ignores index 1.
        incentiveAct.dismissPeopleDialog();
        if (item == null) {
            incentiveAct.updateFilterItem(1, false, incentiveAct.getString(R.string.str_all_personnel));
        } else {
            incentiveAct.updateFilterItem(1, true, item.nickname);
        }
    }

    @Override
    public final void onSelectionsChanged(ArrayList arrayList) {
    }

    public static void onFilterItemClicked(SaleIncentiveAct incentiveAct, int position) {
        // Choosing all personnel only clears peopleLiveData; its observer handles the rest, and no
        // dialog opens.
        if (position == 0) {
            // 全部人员
            incentiveAct.getViewModel().peopleLiveData.setValue(null);
            return;
        }
        // 选择人员
        if (incentiveAct.peopleDialogFragment == null) {
            SaleSelectPersonnelDialog personnelCallDialog = new SaleSelectPersonnelDialog();
            personnelCallDialog.setArguments(new Bundle());
            incentiveAct.peopleDialogFragment = personnelCallDialog;
        }
        // The same tag is used on every show.
        incentiveAct.peopleDialogFragment.show(incentiveAct.getSupportFragmentManager(), "fragment_people_dialog");
    }

    private void dismissPeopleDialog() {
        // getDialog is null before the fragment has been shown, so it is checked before isShowing.
        if (peopleDialogFragment != null && peopleDialogFragment.getDialog() != null && peopleDialogFragment.getDialog().isShowing()) {
            peopleDialogFragment.dismiss();
        }
    }

    /**
     * Delivered on the main thread. The reload shows no loading message and keeps the existing
     * tabs and pager.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        loadHomePageData(false, false);
    }

    private void loadHomePageData(boolean isLoading, final boolean isInit) {
        // isLoading picks either the loading string id or 0 as the progress text. isInit limits
        // tab and pager setup to the first load.
        doNetRequest(ApiClient.getService().getSaleIncentiveHomePageData(), isLoading ? R.string.loading : 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(final Object response) {
                final JSONObject jsonObject = (JSONObject) response;
                // A response that arrives after the activity is finishing or destroyed is dropped,
                // so no views are touched after teardown.
                if (jsonObject != null && !isFinishing() && !isDestroyed()) {
                    bean = JSON.toJavaObject(jsonObject, SaleIncentiveBean.class);
                    if (bean != null) {
                        renderActivity(SaleIncentiveAct.this);
                        // 初始化页卡
                        if (isInit) {
                            // setupTabs must run first, because the pager adapter created in
                            // setupViewPager reads its count from tabTitles.
                            setupTabs();
                            setupViewPager();
                        }
                    }
                }
            }

            @Override
            public final void onFail(final String errCode, String errMsg, final Object response) {
                // A failure leaves the page as it is; nothing is shown or retried.
                JSONObject jsonObject = (JSONObject) response;
            }
        });
    }

    /**
     * 1-进行中，其他-已结束（不可扫码）
     */
    static void renderActivity(final SaleIncentiveAct act) {
        // Reveals the views that findViews hid until data was available.
        act.parentView.setVisibility(View.VISIBLE);
        act.fixedParentView.setVisibility(View.VISIBLE);
        act.tabIndicatorContainer.setVisibility(View.VISIBLE);

        if (act.bean.openStatus == 1) {
            // 活动进行中
            act.endLayout.setVisibility(View.GONE);
            // Scanning is enabled only while the campaign is running. When it has ended, the end
            // banner shows and the title margin drops from 20 dp to 15 dp.
            act.scanLayout.setEnabled(true);
            ViewUtils2.setMargins2(act.activityNameText, 0, DensityUtil.dp2px(act, 20f), 0);

        } else {
            // 活动已结束
            act.endLayout.setVisibility(View.VISIBLE);
            act.scanLayout.setEnabled(false);
            ViewUtils2.setMargins2(act.activityNameText, 0, DensityUtil.dp2px(act, 15f), 0);
        }
        act.activityNameText.setText(act.bean.activityTitle);
        // The rule text is ellipsized and styled before its text is set.
        act.ruleText.applyDefaultStyle();
        act.ruleText.setPostDelayTime(50);
        act.ruleText.setCheckBoxTextSize(12.0f);
        act.ruleText.setCheckBoxTextColor(ContextCompat.getColor(act, R.color.C_666666));
        act.ruleText.setEllipsisEnabled(true);
        act.ruleText.setText(act.bean.activityDesc);

        // 初始化筛选
        HashMap<Integer, List<String>> optionsMap = new HashMap<>(2);
        // All four maps are keyed by filter block index, starting at 0.
        HashMap<Integer, Integer> typesMap = new HashMap<>(2);
        HashMap<Integer, Integer> indexesMap = new HashMap<>(2);
        HashMap<Integer, List<Integer>> selectedsMap = new HashMap<>(2);

        // The time block is always present; the personnel block is added only for shopType 1 or 2.
        act.filterTypes.clear();
        // 日期筛选一定存在
        act.filterTypes.add(SaleIncentiveAct.FILTER_TYPE_TIME);
        // shopType 为 1 或 2 时才有人员筛选
        if (SessionManager.getInstance().getInitInfo().shopType == 1
                || SessionManager.getInstance().getInitInfo().shopType == 2) {
            act.filterTypes.add(SaleIncentiveAct.FILTER_TYPE_NAME);
        }

        // Titles and colours are refilled in block order so each entry lines up with its block
        // index.
        act.filterTitles.clear();
        act.filterColors.clear();
        // 时间
        if (act.filterTypes.contains(SaleIncentiveAct.FILTER_TYPE_TIME)) {
            act.filterTitles.add("");
            act.filterColors.add(R.color.C_666666);

            // The key is optionsMap.size() read before the put, so the time block gets key 0 and
            // the personnel block key 1. Every block starts at selection index 0 with an empty
            // option list and type 2.
            indexesMap.put(optionsMap.size(), SaleIncentiveAct.DEFAULT_INDEX);
            optionsMap.put(optionsMap.size(), new ArrayList<>());
            // typesMap grows in step with optionsMap, so its size gives the same key.
            typesMap.put(typesMap.size(), 2);
        }

        // 人员
        if (act.filterTypes.contains(SaleIncentiveAct.FILTER_TYPE_NAME)) {
            act.filterTitles.add("");
            act.filterColors.add(R.color.C_666666);

            indexesMap.put(optionsMap.size(), SaleIncentiveAct.DEFAULT_INDEX);
            optionsMap.put(optionsMap.size(), new ArrayList<>());
            typesMap.put(typesMap.size(), 2);
        }

        // 加载筛选
        FilterPopupView filterView = act.filterView;
        // All data is handed to the filter view before applySelection so the blocks are drawn from
        // one consistent set.
        filterView.setTitles(act.filterTitles);
        filterView.setColors(act.filterColors);
        filterView.setData(optionsMap);
        filterView.setTypes(typesMap);
        filterView.setSelections(indexesMap);
        filterView.setSelectedValues(selectedsMap);
        filterView.setListener(act);
        filterView.applySelection();

        // 设置筛选区域的默认值
        act.updateFilterItem(0, false, act.getString(R.string.sale_incentive_all_times));
        act.updateFilterItem(1, false, act.getString(R.string.str_all_personnel));
    }

    private void setupViewPager() {
        viewPager.setAdapter(new IncentivePagerAdapter(getSupportFragmentManager()));
        if (isRTL) {
            // In RTL the scan record fragment sits at position 1, so starting there opens the scan
            // record page in both directions.
            viewPager.setCurrentItem(1);
        }
    }

    final class IncentivePagerAdapter extends FragmentPagerAdapter {
        public IncentivePagerAdapter(FragmentManager fragmentManager) {
            // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible fragment reaches the resumed state.
            super(fragmentManager, 1);
        }

        @Override
        public final Fragment getItem(int position) {
            // The scan record fragment is at position 0 in LTR and 1 in RTL, and the statistics
            // fragment takes the other slot. Both get bean.uuid under the same key.
            if (position == (isRTL ? 1 : 0)) {
                String uuid = bean.uuid;
                Fragment fragment = new SaleScanRecordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_activity_uuid", uuid);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                String uuid = bean.uuid;
                Fragment fragment = new SaleActStatisticFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_activity_uuid", uuid);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public final int getCount() {
            return tabTitles.size();
        }
    }

    /**
     * 设置筛选区域指定位置的文字及图标和文本颜色
     *
     * @param filterIndex 条件索引，顺序从0到n
     * @param isChoice    true 选择，false 全部
     * @param text        展示文案
     */
    private void updateFilterItem(final int filterIndex, final boolean isChoice, final String text) {
        // Indexes beyond the existing blocks are ignored, such as index 1 when the personnel
        // filter is absent.
        if (filterIndex >= filterTitles.size()) {
            return;
        }

        int textColorRes, iconRes;
        // A chosen value uses the highlight colour and orange arrow; the all-values default uses
        // grey text and a black arrow.
        if (isChoice) {
            textColorRes = R.color.C7_abroad;
            iconRes = R.drawable.ic_fold_down_orange;
        } else {
            textColorRes = R.color.C_666666;
            iconRes = R.drawable.ic_fold_down_black;
        }
        filterView.setBlockText(filterIndex, text);
        filterView.setBlockTextColor(filterIndex, ContextCompat.getColor(this, textColorRes));
        filterView.setBlockIcon(filterIndex, iconRes);
    }

    public static void onDateRangeChanged(final SaleIncentiveAct activity, final String isConfirm) {
        // Empty input stores an empty start and end, which updateDateText shows as all times;
        // otherwise the picker's current start and end texts are stored.
        if (TextUtils.isEmpty(isConfirm)) {
            // 为空时置为全部时间
            activity.getViewModel().dateRangeLiveData.setValue(new SaleIncentiveViewModel.DateRange("", ""));
        } else {
            activity.getViewModel().dateRangeLiveData.setValue(new SaleIncentiveViewModel.DateRange(
                    activity.datePicker.getStartDateText(), activity.datePicker.getEndDateText()));
        }
    }

    /**
     * 设置时间筛选区域显示
     */
    public static void updateDateText(final SaleIncentiveAct activity, final SaleIncentiveViewModel.DateRange dateRange) {
        // If both ends are empty, the label is all times. If both are set and equal, one date is
        // shown; if they differ, "start to end". If only one is set, that one is shown. Every
        // shown date goes through DateUtils.formatDateIfNotThisYear.
        if (TextUtils.isEmpty(dateRange.start) && TextUtils.isEmpty(dateRange.end)) {
            activity.updateFilterItem(0, false, activity.getString(R.string.sale_incentive_all_times));
        } else {
            String start = dateRange.start;
            String end = dateRange.end;
            String dateText;
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                dateText = start.equals(end) ?
                        DateUtils.formatDateIfNotThisYear(start) :
                        DateUtils.formatDateIfNotThisYear(start) + " to " + DateUtils.formatDateIfNotThisYear(end);
            } else {
                dateText = !TextUtils.isEmpty(start) ?
                        DateUtils.formatDateIfNotThisYear(start) : DateUtils.formatDateIfNotThisYear(end);
            }
            activity.updateFilterItem(0, true, dateText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == scanLayout) {
            // The scan screen receives the whole bean as an extra.
            Intent intent = new Intent(this, SaleIncentiveCaptureAct.class);
            intent.putExtra("extra_bean", bean);
            startActivity(intent);
        } else if (v == shareRecordsText) {
            // Does nothing until data has loaded or when the campaign has no download link.
            if (bean == null || TextUtils.isEmpty(bean.downloadLink)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadLink));
            // With no app able to view the link, a toast is shown instead of a crash.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToastResource(R.string.str_can_not_open_target_file, false);
            }
        }
    }

    protected final void setupTabs() {
        // Cleared first so the two titles are not duplicated.
        tabTitles.clear();
        tabTitles.add(getString(R.string.sale_incentive_scan_record));
        tabTitles.add(getString(R.string.sale_incentive_act_statistics));


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);
        // The indicator's order is mirrored in RTL. With two tabs, pager page 0 maps to indicator
        // 1 and page 1 to indicator 0. Because this listener is added on each call, setupTabs runs
        // only on the first load.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(final int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public final void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(isRTL ? (tabTitles.size() - 1 - position) : position, positionOffset, positionOffsetPixels);
            }

            @Override
            public final void onPageSelected(final int position) {
                magicIndicator.onPageSelected(isRTL ? (tabTitles.size() - 1 - position) : position);
            }
        });
    }

    /**
     * The two page titles of the indicator; a tap on a title selects its page.
     */
    final class NavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
        /**
         * Gives the title views access to the activity's resources.
         */
        final SaleIncentiveAct activity = SaleIncentiveAct.this;

        @Override
        public final int getCount() {
            return tabTitles.size();
        }

        @Override
        public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            // The line is 20 dp wide, 2 dp high, rounded and drawn 7 dp from its edge, in the
            // highlight colour.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setLineWidth(DensityUtil.dp2pxWithoutContext(20f));
            indicator.setLineHeight(DensityUtil.dp2pxWithoutContext(2f));
            indicator.setColors(ContextCompat.getColor(context, R.color.C7_abroad));
            indicator.setRoundRadius(20f);
            indicator.setYOffset(DensityUtil.dp2pxWithoutContext(7f));
            return indicator;
        }

        @Override
        public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int i) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.C_999999));
            colorTransitionPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.C7_abroad));
            colorTransitionPagerTitleView.setText(tabTitles.get(i));
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.FONT_16));
            colorTransitionPagerTitleView.setEllipsize(TextUtils.TruncateAt.END);
            colorTransitionPagerTitleView.setOnClickListener(new SaleIncentivePageClickListener(this, i));
            int width = DensityUtil.getScreenWidth();
            // Each title takes 150/360 of the screen width; on a 1080 px wide screen that is 450
            // px, 900 px for both.
            colorTransitionPagerTitleView.setWidth((width * 150) / 360);
            return colorTransitionPagerTitleView;
        }
    }

    @Override
    public final void onOpen() {
    }

    /**
     * Keys used only in filterTypes to record which filter blocks exist.
     */
    public static final String FILTER_TYPE_TIME = "time";
    public static final String FILTER_TYPE_NAME = "name";
    /**
     * Initial selection index for each filter block, set in renderActivity.
     */
    public static final int DEFAULT_INDEX = 0;
}
