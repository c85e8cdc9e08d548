/*
 * Approval detail screen made of a header (contact name, work name, node state, and an avatar or a
 * create time depending on the abroad flag), a two-tab pager with info and history fragments, and
 * a footer of operation buttons built from the server response. initBeforeLayout keeps the intent
 * keys, onCreate builds the tabs and pager and then calls requestData, and the response goes to
 * bindDetail, which fills the header, hands the bean to both fragments and rebuilds the footer.
 * EventBus is registered in onCreate and unregistered in onDestroy. A RefreshEvent reloads the
 * data, and a TransferEvent sends a transfer request that, on success, broadcasts RefreshEvent and
 * closes the screen. Subclasses change the data source and the history tab by overriding
 * requestData and createCommentFragment.
 */
package com.zenvarix.customer.ui.contracts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvarix.network.ApiClient;

import app.base3.BaseCoordinatorActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.ApprovalInfoBean;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfigUtils;

import app.contract.ApprovalDetailFragment;
import app.contract.ApprovalLogFragment;

import app.core.CommonUtils;
import app.core.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.zenvarix.event.RefreshEvent;

import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import transfer.TransferEvent;

import app.util.DensityUtil;

/**
 * 文件名称：ApprovalDetailActivity
 * 文件描述：审批详情页
 */
@Route(path = "/customer/approvaldetail")
public class ApprovalDetailActivity extends BaseCoordinatorActivity implements ApprovalDetailFragment.ApprovalDetailListener {

    /**
     * Found and used only when the layout is not the abroad one; in abroad mode it stays null.
     */
    private CharacterImageView creatorImage;
    private TextView contractNameView;
    private TextView workNameView;
    private TextView stateView;

    private LinearLayout buttonLayout;

    /**
     * The three query values sent to contractApprovalDetail, taken from the valueAttr, keyAttr and
     * musterCode extras.
     */
    private String attrValue;
    private String attrKey;
    private String musterCode;

    /**
     * The pager's backing list, shared by reference with pagerAdapter, so items added to it only
     * show after notifyDataSetChanged.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    public static final int DEFAULT_TAB = 0;

    private ApprovalPagerAdapter pagerAdapter;
    private ApprovalDetailFragment infoFragment;
    private ApprovalLogFragment historyFragment;

    @Override
    protected final void initBeforeLayout() {
        attrValue = getIntent().getStringExtra("valueAttr");
        attrKey = getIntent().getStringExtra("keyAttr");
        musterCode = getIntent().getStringExtra("musterCode");
    }

    @Override
    protected final int getContentLayoutRes() {
        // The chosen layout decides which views exist: the abroad header must contain
        // tv_create_time, and the other must contain sdv_img.
        if (AppConfigUtils.isAbroad()) {
            return LayoutRes.activity_approval_detail_header_abroad;
        }
        return LayoutRes.activity_approval_detail_header;
    }

    @Override
    protected final int getOperationLayoutRes() {
        return LayoutRes.activity_approval_footer;
    }

    @Override
    protected final int getTabIndicatorLayoutRes() {
        return 0;
    }

    @Override
    protected final void findViews() {
        if (!AppConfigUtils.isAbroad()) {
            creatorImage = findViewById(ResourceIds.sdv_img);
            // The avatar is hidden until bindDetail has a creator to show, so an empty placeholder
            // never appears.
            creatorImage.setVisibility(View.INVISIBLE);
            creatorImage.setTextBackgroundDrawable(DrawableIds.bg_corner_4_c7_whitestoke);
        }
        contractNameView = findViewById(ResourceIds.tv_contract_name);
        workNameView = findViewById(ResourceIds.tv_work_name);
        stateView = findViewById(ResourceIds.tv_state);
        buttonLayout = findViewById(ResourceIds.layout_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // The tab titles are built in the same order the fragments are added below, so tab index 0
        // is info and index 1 is history.
        initTabs();
        pagerAdapter = new ApprovalPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        Bundle infoArgs = new Bundle();
        ApprovalDetailFragment detailFragment = new ApprovalDetailFragment();
        detailFragment.setArguments(infoArgs);
        infoFragment = detailFragment;
        historyFragment = createCommentFragment();
        // After the activity is recreated, FragmentPagerAdapter reattaches the fragments the
        // FragmentManager kept instead of calling getItem. Swapping in those instances makes
        // bindDetail reach the fragments that are actually on screen rather than unattached new
        // ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ApprovalDetailFragment) {
                infoFragment = (ApprovalDetailFragment) restored;
            } else if (restored instanceof ApprovalLogFragment) {
                historyFragment = (ApprovalLogFragment) restored;
            }
        }
        fragments.add(infoFragment);
        fragments.add(historyFragment);
        // Required because the list was filled after the adapter was set on the pager.
        pagerAdapter.notifyDataSetChanged();

        // Hidden until bindDetail sets the node name, so no stale or placeholder state shows while
        // loading.
        stateView.setVisibility(View.INVISIBLE);
        requestData();
    }

    /**
     * Pager adapter backed by the activity's fragment list. getItem returns the fragment at a position,
     * and a null list counts as zero pages.
     */
    static final class ApprovalPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ApprovalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    protected void requestData() {
        // The loading dialog is dismissed on both failure and success, before any other check.
        showMessageDialog(StringResources.loading, false);
        (AppConfigUtils.isAbroad() ?
                RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(),
                        AbroadService.class).contractApprovalDetail(attrValue, attrKey, musterCode) :
                RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                        CustomerService.class).contractApprovalDetail(attrValue, attrKey, musterCode))
                .enqueue(new OblatixCallBack<ApprovalInfoBean>() {
            @Override
            public void onFail(String netFlag, String errorCode, ApprovalInfoBean realmBaseModel) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ApprovalInfoBean beans) {
                dismissLoadingDialog();
                // A response that arrives after the screen started closing, or with a null body,
                // changes nothing.
                if (isFinishing()) return;
                if (beans == null) return;
                bindDetail(beans);
            }
        });
    }

    /**
     * This needs findViews to have run, and in non-abroad mode creatorImage must exist. It can run
     * many times, once per RefreshEvent.
     */
    protected final void bindDetail(ApprovalInfoBean infoBean) {
        contractNameView.setText(infoBean.contactName);
        workNameView.setText(infoBean.workName);
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(infoBean.nodeName);
        if (!AppConfigUtils.isAbroad()) {
            creatorImage.setVisibility(View.VISIBLE);
            creatorImage.showAvatar(CommonUtils.getPersonAvatarUrl(infoBean.creator, true), infoBean.contactName);
        } else {
            TextView tvTime = findViewById(ResourceIds.tv_create_time);
            tvTime.setText(infoBean.createdAt);
        }

        // Both tabs get the same bean. historyFragment may be a subclass chosen by
        // createCommentFragment.
        infoFragment.setApprovalInfo(infoBean);
        historyFragment.setApprovalInfo(infoBean);

        List<ApprovalInfoBean.OperationsBean> operations = infoBean.operations;
        // A null operations list leaves the footer exactly as it was, neither hidden nor rebuilt.
        if (operations != null) {
            if (operations.isEmpty()) {
                operationLayout.setVisibility(View.GONE);
                // With no operations the footer is hidden, and the pager's bottom padding goes
                // back to 0 so content fills the screen.
                viewPager.setPadding(0, 0, 0, 0);
            } else {
                operationLayout.setVisibility(View.VISIBLE);
                // The tag check adds the 2px divider only once, even though bindDetail runs again
                // on each refresh.
                if (operationLayout.findViewWithTag("operation_shadow") == null) {
                    View shadow = new View(this);
                    shadow.setTag("operation_shadow");
                    shadow.setBackgroundColor(getResources().getColor(ColorRes.common_bg));
                    shadow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                    operationLayout.addView(shadow);
                }

                ViewGroup.LayoutParams params = operationLayout.getLayoutParams();
                params.height = DensityUtil.dp2px(this, 50);
                operationLayout.setLayoutParams(params);
                operationLayout.setElevation(20);
                // The bottom padding equals the 50dp footer height, so the pager's last content is
                // not covered by the footer.
                viewPager.setPadding(0, 0, 0,params.height);
            }

            // Buttons from a previous bind are removed first, so a refresh does not duplicate
            // them.
            buttonLayout.removeAllViews();
            for (ApprovalInfoBean.OperationsBean bean : operations) {
                LinearLayout layout = new LinearLayout(this);
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setClickable(true);
                // The 20dp icon is added only when buttonImage is non-empty, and it sits left of
                // the label.
                if (!TextUtils.isEmpty(bean.buttonImage)) {
                    SimpleDraweeView imageView = new SimpleDraweeView(this);
                    imageView.setImageURI(bean.buttonImage);
                    int ivSize = DensityUtil.dp2px(this, 20);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ivSize, ivSize));
                    layout.addView(imageView);
                }

                Button button = new Button(this);
                button.setText(bean.button);
                button.setTextSize(14);
                button.setMaxLines(1);
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setTextColor(getResources().getColor(ColorRes.color_black_333333));
                button.setBackgroundColor(getResources().getColor(ColorRes.transparent));
                button.setOnClickListener(v -> jumpToRoute(this, bean));
                button.setGravity(Gravity.CENTER);
                button.setPadding(DensityUtil.dp2px(this, 5), 0, 0, 0);
                // Both the TextView minimums and the View minimums are zeroed, because Button
                // keeps its own default minimum size apart from View's.
                button.setMinWidth(0);
                button.setMinHeight(0);
                button.setMinimumWidth(0);
                button.setMinimumHeight(0);
                layout.addView(button);

                // Width 0 with weight 1 splits buttonLayout evenly, at MATCH_PARENT height.
                // With 3 operations, each takes a third.
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                btnParams.weight = 1f;
                layout.setLayoutParams(btnParams);
                buttonLayout.addView(layout);
            }
        }
    }

    /**
     * Each call makes a new history fragment with an empty argument bundle. Subclasses override
     * this to use a different ApprovalLogFragment type.
     */
    protected ApprovalLogFragment createCommentFragment() {
        Bundle bundle = new Bundle();
        ApprovalLogFragment fragment = new ApprovalLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Reloads on the main thread and rebinds the header, fragments and footer through
        // bindDetail.
        requestData();
    }

    @Override
    protected final void onDestroy() {
        // Unregisters before the base teardown so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化标签栏
     */
    protected final void initTabs() {
        final List<String> titles = Arrays.asList(getString(StringResources.customer_approval_info), getString(StringResources.customer_approval_history));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public final int getCount() {
                return titles.size();
            }

            @Override
            public final IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dp2px(context, 3));
                indicator.setLineWidth(DensityUtil.dp2px(context, 30));
                // MODE_EXACTLY draws the line at the fixed 30dp width set above instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(ColorRes.C7));
                return indicator;
            }

            @Override
            public final IPagerTitleView getTitleView(Context context, final int index) {
                ApprovalTabTitleView titleView = new ApprovalTabTitleView(context);
                CharSequence title = titles.get(index);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(DimenIds.FONT_16));
                titleView.setNormalColor(getResources().getColor(ColorRes.C_666666));
                titleView.setSelectedColor(getResources().getColor(ColorRes.C_333333));
                titleView.setOnClickListener(new ApprovalTabClickListener(ApprovalDetailActivity.this, index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's position and selection in step with swipes on viewPager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TransferEvent event) {
        // The event is ignored unless it carries both the picked item and the data map. The
        // request sends workSn, workNodeId and id from data, and the chosen adminName from item.
        if (event == null || event.item == null || event.data == null) return;
        doNetRequest(ApiClient.getApi().transferSomeoneHandle(event.data.getString("workSn"),
                event.item.adminName, event.data.getString("workNodeId"), event.data.getString("id")),
                StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object object) {
                JSONObject result = (JSONObject) object;
                if (!isFinishing()) {
                    // RefreshEvent goes out before finish, so screens still registered reload with
                    // the transferred state.
                    EventBus.getDefault().post(new RefreshEvent());
                    finish();
                }
            }

            @Override
            public void onFail(String netFlag, String errorCode, Object object) {
                JSONObject result = (JSONObject) object;
            }
        });
    }

    @Override
    public final void onInfoSelected(String id) {
        // Delegates to handleInfoSelected so that subclasses can change what a tap in the info tab
        // opens.
        handleInfoSelected(id);
    }

    /**
     * Opens what a tap in the info tab hands on (an attachment's address or a route): a web address
     * opens in the web screen, a route its screen. Nothing happens for an empty one.
     */
    protected void handleInfoSelected(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Any exception while building or following the route shows route_failed_hint instead of
        // crashing the screen.
        try {
            RouterHelper.toPostcard(path).navigation(this);
        } catch (Exception e) {
            showToastResource(StringResources.route_failed_hint, false);
        }
    }

    /**
     * This is static and takes the activity explicitly. An operation with an empty androidJumpTo
     * does nothing when tapped.
     */
    public static void jumpToRoute(ApprovalDetailActivity activity, ApprovalInfoBean.OperationsBean bean) {
        String route = bean.androidJumpTo;
        if (!TextUtils.isEmpty(route)) {
            try {
                RouterHelper.toPostcard(route).navigation(activity, new ApprovalDetailNavCallback(activity));
            } catch (Exception e) {
                activity.showToastResource(StringResources.route_failed_hint, false);
                e.printStackTrace();
            }
        }
    }
}
