/*
 * Fetches one year of attribution totals from the mall gateway for the session's shop and partner.
 * It shows the year, sales amount, attribution count and online count above two tabbed pages. The
 * first request sends an empty year, and its response also builds the tabs, the pager and both
 * page fragments; responses for a picked year only push new data into the existing fragments.
 * selvoliaData holds the latest response, replaced whole each time. The year picker, search,
 * getCurrentYear and the picker listener all read it, so each of them needs a response or restored
 * state first. The two help dialogs share one CommonTwoButtonDialog whose listener and text are
 * reset on each show.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.selvolia.SelvoliaHost;
import app.selvolia.SelvoliaSkuListFragment;
import app.base3.BaseCoordinatorActivity;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.common.StringUtils;
import res.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.DensityUtil;

import com.brarofen.abroad.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.SelvoliaBatchItem;
import com.zenvarix.customer.bean.SelvoliaData;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.CustomSlideViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Screen with one year's attribution totals and two tabs, records by time and SKU stats. As
 * SelvoliaHost it gives the tab fragments the year on display.
 */
@Route(path = "/selrevel/selvolia")
public class SubDeviceSelvoliaAct extends BaseCoordinatorActivity implements SelvoliaHost {

    private TextView yearView;
    private TextView totalMoneyView;
    private TextView totalNumView;
    private TextView onlineNumView;

    private SelvoliaData selvoliaData;

    private ImageView searchView;

    /**
     * One dialog reused by both help methods; package-private so that the confirm listeners can
     * dismiss it.
     */
    CommonTwoButtonDialog helpDialog;

    /**
     * Set only during the setup run of updateViews, either to a fragment the FragmentManager
     * already holds or to a new one.
     */
    private SelvoliaRecordFragment recordFragment;
    private SelvoliaSkuListFragment statsFragment;
    /**
     * Backs TabPagerAdapter.getItem: index 0 is the record page and index 1 is the stats page.
     */
    private ArrayList<Fragment> pageFragments;
    /**
     * Built on the first showYearPicker call with that call's labels, and reused afterwards.
     */
    private SelectDialog yearPicker;
    /**
     * Maps the picked row back to dataModel.years of the current response, so the picker rows and
     * that list must stay in the same order; picking row 1 reloads years.get(1).
     */
    private SelectDialog.OnItemSelectListener yearPickListener = (parent, view, position, id) -> loadData(selvoliaData.dataModel.years.get(position));

    @Override
    protected final int getOperationLayoutRes() {
        return 0;
    }

    @Override
    protected final int getContentLayoutRes() {
        return LayoutRes.sub_selvolia_coordinator_content;
    }

    @Override
    protected final int getTabIndicatorLayoutRes() {
        return LayoutRes.selvolia_tabindicator_search;
    }

    @Override
    protected final void initBeforeLayout() {

    }

    @Override
    protected final void findViews() {
        yearView = findViewById(ResourceIds.tv_year);
        yearView.setOnClickListener(new ActionClickDispatcher(this,15));
        totalMoneyView = findViewById(ResourceIds.tv_total_money);
        totalNumView = findViewById(ResourceIds.tv_total_num);
        onlineNumView = findViewById(ResourceIds.tv_online_num);
        onlineNumView.setOnClickListener(new ActivityClickListener(this,19));
        searchView = findViewById(ResourceIds.iv_search);
        // Stays hidden until the first response arrives, because openSearch reads selvoliaData.
        searchView.setVisibility(View.GONE);

        searchView.setOnClickListener(new GeneralClickDispatcher(this,15));
        // Stays hidden until updateViews shows it with the first response.
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        middleText.setText(StringResources.selvolia_title);
        rightText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_question_bar, 0, 0, 0);
        rightText.setText(R.string.tap_help);
        rightText.setOnClickListener(new DialogClickListener(this,18));
        pageFragments = new ArrayList<>();
        // An empty year marks the first load: the response's currentYear names the year shown, and
        // updateViews runs its one-time setup.
        loadData("");
    }

    private void loadData(final String year) {
        // Queries the mall gateway with the year, the session's shop code and partner code, and
        // two fixed numeric arguments.
        BaseJavaService netService = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
        doNetRequest(netService.getSelreVelSelvoliaData(year,SessionManager.getInstance().getShopCode(),1,10, SessionManager.getInstance().getInitInfo().partnerCode), StringResources.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A late response after finish() is dropped. selvoliaData is replaced as a
                // whole, so all views read the same response.
                if (null != data && !isFinishing()) {
                    selvoliaData = JSON.toJavaObject(data,SelvoliaData.class);
                    // The setup flag comes from the request's year: the first load sends an empty
                    // string and gets true, while a picked year gets false and only refreshes.
                    updateViews(SubDeviceSelvoliaAct.this, TextUtils.isEmpty(year));
                }
            }
            @Override
            public void onFail(String resultCode, String errorMsg, JSONObject data) {
                // Without a first load the screen has nothing to show, so it closes. A later year
                // that fails keeps the year shown.
                if (TextUtils.isEmpty(year)) {
                    finish();
                }
            }
        });
    }

    /**
     * Needs selvoliaData and its dataModel to be set. setup must be true only once, since each
     * setup run appends two more pages to pageFragments.
     */
    static void updateViews(SubDeviceSelvoliaAct activity, boolean setup) {
        // Every response updates the header; the year is formatted through common_year and the
        // online count through selvolia_salenum_title.
        activity.contentView.setVisibility(View.VISIBLE);
        activity.searchView.setVisibility(View.VISIBLE);
        activity.yearView.setText(activity.getString(StringResources.common_year, activity.selvoliaData.dataModel.currentYear));
        activity.totalMoneyView.setText(activity.selvoliaData.dataModel.salesAmount);
        activity.totalNumView.setText(activity.selvoliaData.dataModel.attributionQuantity);

        activity.onlineNumView.setText(activity.getString(StringResources.selvolia_salenum_title, activity.selvoliaData.dataModel.onlineQuantity));

        if(setup){
            // Tab titles are built before the pager gets its adapter; both use the same viewPager
            // field.
            activity.setupTabs();
            CustomSlideViewPager viewPager = activity.viewPager;
            ArrayList<SelvoliaBatchItem> lotModel = activity.selvoliaData.dataModel.lotModel;
            String activeTime = activity.selvoliaData.serviceDate;
            int totalNum = activity.selvoliaData.count;

            Fragment pageFragment = new SelvoliaRecordFragment();
            final Bundle bundle = new Bundle();

            // These arguments reach the record page only when it is newly created; a fragment the
            // FragmentManager already holds keeps its own.
            bundle.putParcelableArrayList("extra_models",lotModel);
            bundle.putString("extra_active_time",activeTime);
            bundle.putInt("extra_total_num",totalNum);

            pageFragment.setArguments(bundle);

            // The adapter reattaches a fragment it finds under its tag instead of calling getItem,
            // so reusing that fragment keeps recordFragment and statsFragment pointing at the
            // pages actually shown.
            activity.recordFragment = (SelvoliaRecordFragment) activity.findPagerFragment(viewPager, 0, pageFragment);
            activity.statsFragment = (SelvoliaSkuListFragment) activity.findPagerFragment(activity.viewPager, 1, new SelvoliaSkuListFragment());

            // Both pages are added before the adapter is set, because getItem reads this list.
            activity.pageFragments.add(activity.recordFragment);
            activity.pageFragments.add(activity.statsFragment);

            viewPager.setAdapter(activity.new TabPagerAdapter(activity.getSupportFragmentManager()));

            SelvoliaRecordFragment recordPage = activity.recordFragment;
            if(recordPage!=null){
                // Pushes the lots and the total count straight into the page, whether it was just
                // created or reused.
                recordPage.setData(activity.selvoliaData.dataModel.lotModel,activity.selvoliaData.count);
            }

            SelvoliaSkuListFragment materialPage = activity.statsFragment;
            if(materialPage!=null){
                materialPage.refresh();
            }

        }else{
            // recordFragment and statsFragment are null when no setup run has happened yet; in
            // that case only the header changes.
            SelvoliaRecordFragment recordPage = activity.recordFragment;
            if(recordPage!=null){
                recordPage.setData(activity.selvoliaData.dataModel.lotModel,activity.selvoliaData.count);
            }
            SelvoliaSkuListFragment materialPage = activity.statsFragment;
            if(materialPage!=null){
                materialPage.refresh();
            }

        }

    }

    /**
     * Builds the tag FragmentPagerAdapter gives the fragments it adds, android:switcher:<pager
     * id>:<index>; for a pager id of 42 and index 1 that is android:switcher:42:1. Returns the
     * fragment under that tag if one exists, otherwise the given fallback.
     */
    private Fragment findPagerFragment(ViewPager viewPager, int index, Fragment pageFragment) {
        String tag = StringUtils.newBuilder("android:switcher:").append(viewPager.getId()).append(":").append(index).toString();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return (fragment != null) ? fragment : pageFragment;
    }

    /**
     * Reuses the shared dialog but sets a fresh listener and body each time, because
     * showOnlineHelpDialog rewrites the same instance.
     */
    public static void showHelpDialog(SubDeviceSelvoliaAct activity) {
        if (activity.helpDialog == null) {
            activity.helpDialog = new CommonTwoButtonDialog(activity);
        }
        activity.helpDialog.setListener(new HelpDialogConfirmListener(activity));
        // The dialog is OK-only, so only the listener's onConfirmClick matters, and it dismisses
        // the dialog.
        activity.helpDialog.setOkOnly(true);
        activity.helpDialog.setBodyGravity(Gravity.LEFT);
        activity.helpDialog.setBodyText(StringResources.selvolia_help);
        activity.helpDialog.setOkText(StringResources.common_dialog_know);
        activity.helpDialog.show();
    }

    /**
     * Same dialog as showHelpDialog, with the online help text and its own listener.
     */
    public static void showOnlineHelpDialog(SubDeviceSelvoliaAct activity)
    {
        if(activity.helpDialog==null)
        {
            activity.helpDialog = new CommonTwoButtonDialog(activity);
        }
        activity.helpDialog.setListener(new OnlineHelpDialogConfirmListener(activity));
        activity.helpDialog.setOkOnly(true);
        activity.helpDialog.setBodyGravity(Gravity.LEFT);
        activity.helpDialog.setBodyText(StringResources.selvolia_online_help);
        activity.helpDialog.setOkText(StringResources.common_dialog_know);
        activity.helpDialog.show();
    }

    public static void showYearPicker(SubDeviceSelvoliaAct activity) {
        // The capacity of 2 is only a starting size; one label is added for each entry in years.
        ArrayList<String> items = new ArrayList<>(2);
        for (String item : activity.selvoliaData.dataModel.years) {
            items.add(activity.getString(StringResources.common_year, item));
        }

        // Labels are passed only at creation, so the dialog keeps the year list from the first
        // call.
        if (activity.yearPicker == null) {
            activity.yearPicker = new SelectDialog(activity, StyleRes.transparentFrameWindowStyle,
                    activity.yearPickListener, items);
        }

        activity.getResources().getColor(ColorRes.C_333333);
        activity.yearPicker.show();
    }

    /**
     * Opens search for the year currently shown, so it needs a loaded selvoliaData.
     */
    public static void openSearch(SubDeviceSelvoliaAct activity){
        // Search receives the year currently on display as extra_year.
        String year = activity.selvoliaData.dataModel.currentYear;
        Intent intent = new Intent(activity, SearchSelvoliaAct.class);
        intent.putExtra("extra_year", year);
        activity.startActivity(intent);
    }



    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the last response; it is null if the activity was saved before any response
        // arrived, and onCreate reloads with an empty year in either case.
        selvoliaData = savedInstanceState.getParcelable("bundle_selvolia_data");
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the data lets getCurrentYear and the click handlers work after recreation while
        // the reload is still pending. SelvoliaData must stay Parcelable.
        outState.putParcelable("bundle_selvolia_data", selvoliaData);
    }

    /*=========================VIEWPAGER================================*/


    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
            // state; the other page stops at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        @Override
        public final Fragment getItem(int position) {
            // Called only for a page that has no fragment under its tag yet; returns the instance
            // prepared in updateViews.
            return pageFragments.get(position);
        }

        @Override
        public final int getCount() {
            // Fixed at two, matching the two fragments added to pageFragments and the two tab
            // titles.
            return 2;
        }
    }


    /**
     * Builds the tab strip from the time and material titles. It uses a 3 dp by 30 dp line
     * indicator in C7, and titles that turn bold C_333333 when selected and normal C_666666 when
     * not. A click on a title moves the pager.
     */
    protected final void setupTabs() {
        CommonNavigator titleNavigator = new CommonNavigator(this);
        final List<String> titles = Arrays.asList(getString(StringResources.selvolia_filter_time),getString(StringResources.selvolia_filter_material));
        titleNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dip2px(context, 3.0F));
                indicator.setLineWidth(DensityUtil.dip2px(context, 30.0F));
                // MODE_EXACTLY keeps the line at the 30 dp width set above instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(ColorRes.C7));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView customTabView = new CommonPagerTitleView(context);
                // Inflated without a parent, so the root's layout params from XML are not applied.
                View tabContent = LayoutInflater.from(context).inflate(LayoutRes.selvolia_tab, null);
                final TextView title = tabContent.findViewById(ResourceIds.tv_notice_tab);
                title.setText(titles.get(index));
                customTabView.setContentView(tabContent);

                customTabView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int titleIndex, int titleCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int titleIndex, int titleCount) {
                        title.setTextColor(getResources().getColor(ColorRes.C_333333));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int titleIndex, int titleCount) {
                        title.setTextColor(getResources().getColor(ColorRes.C_666666));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int titleIndex, int titleCount, float enterPercent, boolean leftToRight) {

                    }
                });
                customTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewPager.setCurrentItem(index);
                    }
                });

                return customTabView;
            }

        });

        magicIndicator.setNavigator(titleNavigator);
        // Binding keeps the indicator in step with pager swipes as well as title clicks.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Valid only once selvoliaData is set, either by a response or by a state restore.
     */
    public final String getCurrentYear(){
        return selvoliaData.dataModel.currentYear;
    }

}
