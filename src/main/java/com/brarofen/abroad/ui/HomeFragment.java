/*
 * Drives the abroad home tab: it binds its views, restores the last home JSON and the
 * pending-approval total from SpUtil, renders them at once and then starts a pull-to-refresh whose
 * delegate requests fresh home data and, for abroad-logged-in non-outsourcing users, the approval
 * list. renderHomePage turns the AbroadHomePageBean in homePageData into adapter header views plus
 * the flat itemList that AbroadHomeSectionAdapter shows. Static helpers such as
 * onHomePageDataLoaded and onShareCountUpdated take the fragment as an argument and act on its
 * fields. The first live course drives two timers, a CountDownTimer to its start and a
 * LiveEndHandler message to its end; onPause cancels both and scheduleLiveCountdown re-arms them.
 * Popups that arrive while the tab is not visible wait in pending flags until onResume or
 * onHiddenChanged shows them, and most EventBus events simply restart the refresh.
 */
package com.brarofen.abroad.ui;

import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.util.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvarix.network.ApiClient;

import app.event.ApprovalCountEvent;
import event.ApprovalRefreshEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.common.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.course.wedgit.BriviRelLiveHeadView;
import com.zenvarix.customer.ui.contracts.bean.BaseContractListModel;
import com.zenvarix.event.AccountRefreshEvent;
import com.zenvarix.event.CacheClearEvent;
import com.zenvarix.event.DismissEvent;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.event.SwitchEvent;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.login.UserType;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.model.ToolsIconItem;
import com.zenvarix.model.UserConfig;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.model.MaterialShareV3Bean;
import com.zenvarix.uicomp.model.RecommendGoodsBean;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.AbroadHomeSectionAdapter;
import com.brarofen.abroad.constant.HomeAdapterViewType;
import com.brarofen.abroad.dialog.NoticeHintActivity;
import com.brarofen.abroad.entity.AbroadHomeItemEntity;
import com.brarofen.abroad.entity.HomeItemData;
import com.brarofen.abroad.entity.HomeNoticePopInfo;
import com.brarofen.abroad.entity.SectionHeaderBean;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.brarofen.abroad.model.ApprovalPendingBean;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.widget.DraggableFloatingView;
import com.brarofen.abroad.widget.HomeHeadView;
import com.brarofen.abroad.widget.SettleInSuccessDialog;
import com.twitter.sdk.android.core.models.AppHelper;

import app.base.ImmersionFragment;

import app.clicklistener2.FlowClickListener;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.WorkReportClickDispatcher;

import app.core.CommonUtils;
import app.core.RouterHelper;

import com.zenvarix.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialog2.GoodsScoreDialog;
import app.dialog2.ScorelessGoodsDialog;

import app.material.MaterialApiClient;

import app.dialog4.NoticePopupDialog;

import app.util3.AppUtils;

import app.router.RouterManager;

import ui.share.IntegralShareDialog;

import event.MaterialShareEvent;
import event.ShareCompletedEvent;

import signin.RefreshEvent;
import signin.SignSuccessEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh delegate, so beginRefreshing on mBgaRefresh leads to
 * onBGARefreshLayoutBeginRefreshing, and as the adapter's item click listener, so onItemClick
 * resolves taps on itemList rows.
 */
public class HomeFragment extends ImmersionFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rl_title)
    View mTitleRl;
    @BindView(R.id.tv_scan)
    TextView mScanTv;
    @BindView(R.id.tv_search)
    ImageView mSearchTv;
    @BindView(R.id.iv_invite)
    ImageView mInviteIv;
    @BindView(R.id.bga_refresh)
    BGARefreshLayout mBgaRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    /**
     * Created by renderHomePage only when a live course exists; markLiveEnded, refreshLiveState
     * and scheduleLiveCountdown use it without a null check, while onPause and onHiddenChanged
     * check for null first.
     */
    BriviRelLiveHeadView liveHeadView;
    /**
     * Menu header built by renderHomePage when the menu is non-empty and the adapter has no header
     * views yet; it is then reused and only gets new icon data.
     */
    private HomeHeadView headView;

    /**
     * Read by showNoticePopup; when it is null that method returns after clearing noticePending,
     * so nothing is shown.
     */
    HomeNoticePopInfo noticePopInfo;
    CardBean card;
    MaterialBean material;
    /**
     * True only while the tab is resumed and not hidden; onHomePageDataLoaded reads it to choose
     * between showing the partner popup now and deferring it through partnerPopupPending.
     */
    boolean isVisibleToUser;
    /**
     * When true, the next onResume or onHiddenChanged(false) calls showNoticePopup, which resets
     * it to false before anything else.
     */
    boolean noticePending = false;
    /**
     * Set when the home data asks for the partner popup while the tab is not visible; cleared by
     * showPartnerPopup, so the popup is shown at most once per request.
     */
    private boolean partnerPopupPending = false;
    /**
     * Created lazily by onShareCountUpdated and reused for later shares; onDestroyView dismisses
     * it if it is still showing.
     */
    private IntegralShareDialog shareDialog;
    private SettleInSuccessDialog partnerPopupDialog;
    /**
     * Becomes true only after a network result parses successfully, not after the cached render in
     * onCreateView, so onResume and onHiddenChanged re-arm the live timers only once live data has
     * arrived.
     */
    private boolean dataLoaded;
    /**
     * Counts down to the start of the first live course; scheduleLiveCountdown and onPause cancel
     * it before it is replaced or paused.
     */
    private CountDownTimer liveCountDownTimer;
    /**
     * Created on first use in scheduleLiveEnd and kept for reuse, so cancelLiveEndTimer can remove
     * its pending message.
     */
    private LiveEndHandler liveEndHandler;

    public static final int DEFAULT_VALUE = 0x00000000;
    @BindView(R.id.draggable_floating_view)
    DraggableFloatingView draggableFloatingView;

    /**
     * Null until the cache in onCreateView or a network result fills it; hasLiveCourse and
     * hasMaterialNews dereference it directly, so they run only after it has been set.
     */
    private AbroadHomePageBean homePageData;
    /**
     * Backing list handed to AbroadHomeSectionAdapter; renderHomePage clears and refills it before
     * notifying the adapter, and onItemClick indexes it by the clicked position.
     */
    private final ArrayList<AbroadHomeItemEntity> itemList = new ArrayList();
    private AbroadHomeSectionAdapter sectionAdapter;

    /**
     * Seeded from the cached approval list in onCreateView, then updated by loadApprovalCount and
     * ApprovalCountEvent; renderHomePage adds the approval row only when it is above zero.
     */
    private int approvalPendingCount = 0;
    // Posted with a delay after scrolling to act on the floating view
    private final Runnable floatingViewRunnable;

    public HomeFragment() {
        new HashMap<>();
        new ConcurrentHashMap<>();
        // One shared Runnable instance, so restartFloatingViewTimer can remove an earlier post
        // before posting again; the lambda captures this fragment.
        floatingViewRunnable = () -> collapseFloatingView(this);
    }

    /**
     * Ends the live course when a delayed message of what 24 arrives; it holds the fragment
     * through a WeakReference, so a message still queued does not keep a destroyed fragment
     * reachable.
     */
    private static final class LiveEndHandler extends Handler {
        private WeakReference<HomeFragment> fragmentRef;

        public LiveEndHandler(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = fragmentRef.get();
            // markLiveEnded touches the live header view, so the message is dropped once the
            // fragment has been collected or its activity is gone or finishing.
            if (fragment == null
                    || fragment.getActivity() == null
                    || fragment.getActivity().isFinishing()) {
                return;
            }

            // What 24 is the only message this handler posts and handles; cancelLiveEndTimer
            // removes the same value.
            if (msg.what == 24) {
                fragment.markLiveEnded();
            }
        }
    }

    /**
     * Parses the share-count result into MaterialShareV3Bean; a null result does nothing at all,
     * not even posting ShareCompletedEvent.
     */
    static void onShareCountUpdated(HomeFragment homeFragment, JSONObject result) {
        if (result == null) {
            return;
        }
        MaterialShareV3Bean bean = JSON.toJavaObject(result, MaterialShareV3Bean.class);
        boolean showIntegralDialog = bean != null && bean.shareStat != null && bean.shareStat.isShowIntegralDialog();
        // AppUtils.showShareDialog is called only when the integral-dialog flag is set; if it
        // returns true, the fragment's own IntegralShareDialog is skipped.
        if (showIntegralDialog
                && !AppUtils.showShareDialog(homeFragment.getActivity(), bean.shareStat, bean.recommendGoods)) {
            MaterialShareConfigBean shareStat = bean.shareStat;
            if (ActivityUtil.isActivityAlive(homeFragment.getActivity())) {
                if (homeFragment.shareDialog == null) {
                    homeFragment.shareDialog = new IntegralShareDialog(homeFragment.getActivity());
                }
                homeFragment.shareDialog.bind(shareStat);
                // A dialog that is already showing is dismissed and shown again, so the reused
                // instance appears with the newly bound shareStat.
                if (homeFragment.shareDialog.isShowing()) {
                    homeFragment.shareDialog.dismiss();
                }
                homeFragment.shareDialog.show();
            }
        }
        // Also posts when the bean or its shareStat is null; this fragment handles
        // ShareCompletedEvent by refreshing, so a finished share reloads the home data unless the
        // share button is to stay visible.
        if (bean == null || bean.shareStat == null || !bean.shareStat.isShowShareBtnAfterShare()) {
            EventBus.getDefault().post(new ShareCompletedEvent());
        }
    }

    /**
     * On success it sets dataLoaded, renders the page, arms the live timers, then shows the
     * recommend-goods dialog and the partner popup. Any exception, from the parse or from starting
     * the agreement screen, shows a data-error toast and returns before rendering; homePageData
     * keeps whatever was already assigned.
     */
    static void onHomePageDataLoaded(HomeFragment homeFragment, JSONObject result) {
        try {
            homeFragment.homePageData = JSON.toJavaObject(result, AbroadHomePageBean.class);
            if (homeFragment.homePageData != null) {
                // The user config is changed and persisted only when the response carries
                // installIncentiveEnable, so a response without the key leaves the stored flag
                // alone; UpdateEvent then announces the change.
                if (result.containsKey("installIncentiveEnable")) {
                    UserConfig config = SessionManager.getInstance().getUserConfig();
                    config.installIncentiveEnable = homeFragment.homePageData.installIncentiveEnable;
                    SpUtil.putString("pref_user_config_data", JSON.toJSONString(config));
                    EventBus.getDefault().post(new UpdateEvent());
                }
                // Caches the raw JSON under the same key prefix onCreateView reads back, so the
                // next start renders this data before the network returns.
                SpUtil.putString("abroad_home_data_v5" + AppHelper.getUserId(), result.toJSONString());
                AbroadHomePageBean.Agreement agreement = homeFragment.homePageData.employee_agreement;
                // An employee agreement not yet accepted opens AgreementSigningAct with its view
                // URL each time such data loads.
                if (agreement != null && !agreement.is_accept) {
                    Context context = homeFragment.getActivity();
                    Intent intent = new Intent(context, AgreementSigningAct.class);
                    intent.putExtra("intent_h5_url", agreement.view_url);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            homeFragment.showToastRes(R.string.common_data_error, false);
            return;
        }
        if (homeFragment.homePageData != null) {
            homeFragment.dataLoaded = true;
            homeFragment.renderHomePage();
            homeFragment.scheduleLiveCountdown();
            FragmentActivity activity = homeFragment.getActivity();
            RecommendGoodsBean recommendGoods = homeFragment.homePageData.recommendGoods;
            if (recommendGoods != null) {
                // Convertible goods get GoodsScoreDialog, which also receives the points to add;
                // otherwise ScorelessGoodsDialog is shown without points.
                if (recommendGoods.isConvertible) {
                    GoodsScoreDialog goodsDialog = new GoodsScoreDialog(activity);
                    goodsDialog.showGoods(recommendGoods.header, true, recommendGoods.addPoints, recommendGoods, null);
                    goodsDialog.show();
                } else {
                    ScorelessGoodsDialog goodsDialog = new ScorelessGoodsDialog(activity);
                    goodsDialog.bindData(recommendGoods.header, recommendGoods, null);
                    goodsDialog.show();
                }
            }
            if (homeFragment.homePageData.isStartupBecamePartnerPopup) {
                if (homeFragment.isVisibleToUser) {
                    homeFragment.showPartnerPopup();
                } else {
                    homeFragment.partnerPopupPending = true;
                }
            }
        }
    }

    /**
     * Removes any queued live-end message; before the handler exists there is nothing queued, so
     * it does nothing.
     */
    private void cancelLiveEndTimer() {
        if (liveEndHandler != null) {
            liveEndHandler.removeMessages(24);
        }
    }

    /**
     * Sets the first live course to status 3, the value no scheduling branch acts on, then stops
     * the player and clears the live header's data.
     */
    private void markLiveEnded() {
        homePageData.course.live.get(0).live_status = 3;
        liveHeadView.resetPlayer();
        liveHeadView.setLiveData(null);
    }

    /**
     * Moves the first live course to status 2, autoplays its livesource when getNetworkType
     * returns 1 and otherwise shows the started layout, then calls scheduleLiveEnd, which for
     * status 2 can arm the end timer.
     */
    final void refreshLiveState() {
        if (hasLiveCourse()) {
            homePageData.course.live.get(0).live_status = 2;
        }
        if (CommonUtils.getNetworkType(getActivity()) == 1) {
            liveHeadView.showLiveInfoLayout();
            liveHeadView.playLiveVideo(homePageData.course.live.get(0).livesource);
        } else {
            liveHeadView.showLiveStartedLayout();
        }
        scheduleLiveEnd();
    }

    /**
     * 直播定时
     */
    private void scheduleLiveCountdown() {
        // scheduleLiveEnd runs first and arms or cancels the end timer from the current status; if
        // the status-1 branch below finds the start already passed, refreshLiveState sets status 2
        // and calls scheduleLiveEnd again.
        scheduleLiveEnd();
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
        }
        if (hasLiveCourse() && homePageData.course.live.get(0).live_status == 2) {
            if (CommonUtils.getNetworkType(getActivity()) == 1) {
                liveHeadView.playLiveVideo(homePageData.course.live.get(0).livesource);
            }
        }
        if (hasLiveCourse() && homePageData.course.live.get(0).live_status == 1) {
            liveHeadView.resetPlayer();
            // time_livestart is in seconds; casting to long before multiplying by 1000 keeps large
            // second values from overflowing int. Example: start 5000 s is 5,000,000 ms; at
            // 4,940,000 ms the timer gets a 60,000 ms delay.
            if ((long) homePageData.course.live.get(0).time_livestart * 1000L > CommonUtils.currentTimeMillis()) {
                // 需要延迟
                long delayTime = (long) homePageData.course.live.get(0).time_livestart * 1000L - CommonUtils.currentTimeMillis();
                if (liveCountDownTimer != null) {
                    liveCountDownTimer.cancel();
                }
                if (delayTime >= 0) {
                    liveCountDownTimer = new LivePlaytimeTimer(this, delayTime);
                    liveCountDownTimer.start();
                }
            } else {
                // 直播开始了
                refreshLiveState();
            }
        }
    }

    /**
     * Rebuilds everything from homePageData: sign icon, header views, itemList and the floating
     * view; the adapter is notified once, after the list is complete.
     */
    private void renderHomePage() {
        // 工作签到
        if (homePageData.isSign) {
            ivSign.setImageResource(R.drawable.icons_signed);
        } else {
            ivSign.setImageResource(R.drawable.icons_not_signed);
        }
        // 工具Icon
        if (homePageData.menu == null || homePageData.menu.isEmpty()) {
            sectionAdapter.removeHeaderView(headView);
        } else {
            // Header views are tracked by count: the menu header is added only when there are no
            // headers, the live header only when there is exactly one. With both a menu and a live
            // course, the first render goes from 0 to 1 to 2 headers, and later renders add
            // nothing and just rebind data.
            if (sectionAdapter.getHeaderLayout() == null || sectionAdapter.getHeaderLayout().getChildCount() == 0) {
                headView = new HomeHeadView(getActivity(), null);
                sectionAdapter.addHeaderView(headView);
            }
            ArrayList<ToolsIconItem> list = new ArrayList<>();
            for (AbroadHomePageBean.Menu m : homePageData.menu) {
                ToolsIconItem iconItem = new ToolsIconItem();
                try {
                    // A non-numeric menu type leaves iconItem.type at its default instead of
                    // aborting the render.
                    iconItem.type = Integer.parseInt(m.type);
                } catch (NumberFormatException e) {
                    // ignore
                }
                iconItem.title = m.title;
                iconItem.img = m.imgUrl;
                iconItem.link = m.androidUrl;
                // link and androidJumpUrl both take androidUrl.
                iconItem.androidJumpUrl = m.androidUrl;
                iconItem.appendix = m.appendix;
                list.add(iconItem);
            }
            headView.setData(list);
        }
        // 直播活动
        if (hasLiveCourse()) {
            if (sectionAdapter.getHeaderLayout() == null || sectionAdapter.getHeaderLayout().getChildCount() == 1) {
                // 直播
                liveHeadView = new BriviRelLiveHeadView(getActivity());
                liveHeadView.setClickListener(() -> openLiveCourse(HomeFragment.this));
                sectionAdapter.addHeaderView(liveHeadView);
            }
            liveHeadView.setLiveData(homePageData.course.live.get(0));
        } else if (sectionAdapter.getHeaderLayout() != null && sectionAdapter.getHeaderLayout().getChildCount() == 2) {

            sectionAdapter.removeHeaderView(liveHeadView);
        }
        // 渲染 主数据
        itemList.clear();
        // Reset to -1 so the approval position stays unset unless the approval branch below
        // assigns it.
        sectionAdapter.setApprovalPendingPosition(-1);
        int itemCount;
        if (homePageData.operationPosition != null && !homePageData.operationPosition.isEmpty()) {
            int itemSize;
            // A normal user who may apply as partner or installer sees only the state card, and
            // all operation positions are skipped; itemCount records the rows added so far.
            if (AppHelper.getUserType() == UserType.NORMAL_USER && Objects.nonNull(homePageData.stateCollect) &&
                    (homePageData.stateCollect.isShowPartnerApply() || homePageData.stateCollect.isShowInstallerApply())) {
                itemList.add(new AbroadHomeItemEntity(homePageData.stateCollect));
                itemCount = 1;
            } else {
                itemCount = 0;
                itemSize = homePageData.operationPosition.size();
                // Each operation with a non-empty list becomes one row: several entries give
                // itemType Integer.MAX_VALUE, a single entry of operationPositionType 1 gives
                // itemType 1 and copies its componentsType, type 2 gives itemType 2, and any other
                // single entry is skipped.
                for (int i = 0; i < homePageData.operationPosition.size(); i++) {
                    HomeOperationBean item = homePageData.operationPosition.get(i);
                    if (item != null && !CollectionUtil.isEmpty(item.lists)) {
                        if (item.lists.size() > 1) {
                            item.itemType = Integer.MAX_VALUE;
                            // The row flag is true only for sizeType 3, and then only as the
                            // second of exactly two operations or as any of exactly three.
                            // Example: with two operations, i 1 gives true and i 0 gives false;
                            // with four operations it is always false.
                            if ((item.sizeType == 3 && (itemSize == 2 ? i == 1 : itemSize == 3))) {
                                itemList.add(new AbroadHomeItemEntity(item, true));
                            } else {
                                itemList.add(new AbroadHomeItemEntity(item, false));
                            }
                            itemCount = itemCount + 1;
                        } else if (item.lists.get(0).operationPositionType == 1) {

                            item.itemType = 1;
                            item.componentsType = item.lists.get(0).componentsType;

                            if ((item.sizeType == 3 && (itemSize == 2 ? i == 1 : itemSize == 3))) {
                                itemList.add(new AbroadHomeItemEntity(item, true));
                            } else {
                                itemList.add(new AbroadHomeItemEntity(item, false));
                            }
                            itemCount = itemCount + 1;
                        } else if (item.lists.get(0).operationPositionType == 2) {

                            item.itemType = 2;
                            if ((item.sizeType == 3 && (itemSize == 2 ? i == 1 : itemSize == 3))) {
                                itemList.add(new AbroadHomeItemEntity(item, true));
                            } else {
                                itemList.add(new AbroadHomeItemEntity(item, false));
                            }
                            itemCount = itemCount + 1;
                        }
                    }
                }
            }
        } else {
            if (AppHelper.getUserType() == UserType.NORMAL_USER && Objects.nonNull(homePageData.stateCollect) &&
                    (homePageData.stateCollect.isShowPartnerApply() || homePageData.stateCollect.isShowInstallerApply())) {
                itemList.add(new AbroadHomeItemEntity(homePageData.stateCollect));
                itemCount = 1;
            } else {
                itemCount = 0;
            }
        }

        if (AppHelper.isAbroadLoggedIn() && !SessionManager.getInstance().getInitInfo().isOutSourcing()) {
            // The approval row's position is itemCount, directly after the state card or operation
            // rows; the position is set even when a zero count adds no row.
            sectionAdapter.setApprovalPendingPosition(itemCount);
            if (approvalPendingCount > 0) {
                ApprovalPendingBean bean = new ApprovalPendingBean();
                bean.total = approvalPendingCount;
                itemList.add(new AbroadHomeItemEntity(bean));
            }
        }

        // top广告
        if ((AppHelper.getUserType() == UserType.RETAILER_USER
                || AppHelper.getUserType() == UserType.AREA_MANAGER)
                && homePageData.banner != null && !homePageData.banner.isEmpty()) {
            itemList.add(new AbroadHomeItemEntity(homePageData.banner));
        }

        // 最新消息 数据
        if (hasMaterialNews()) {
            SectionHeaderBean headerBean;
            if (homePageData.material.shareConfig != null && homePageData.material.shareConfig.isShowShareBtn()) {
                // Both header forms pass hasMaterialNews(), which is true inside this branch; only
                // the form used when the share button is shown also carries shareConfig.amount.
                headerBean = new SectionHeaderBean(getString(R.string.str_oblatix_dynamics), getString(R.string.str_see_more), hasMaterialNews(), homePageData.material.shareConfig.amount);
            } else {
                headerBean = new SectionHeaderBean(getString(R.string.str_oblatix_dynamics), getString(R.string.str_see_more), hasMaterialNews());
            }
            itemList.add(new AbroadHomeItemEntity(headerBean, HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_HEADER_MATERIAL.getViewType()));
            itemList.add(new AbroadHomeItemEntity(homePageData.material));
        }

        // Normal users never see the course section; for others it needs at least one course in
        // course.other, so the header's third argument is always true here.
        if (AppHelper.getUserType() != UserType.NORMAL_USER && homePageData.course != null &&
                homePageData.course.other != null && !homePageData.course.other.isEmpty()) {
            itemList.add(new AbroadHomeItemEntity(
                    new SectionHeaderBean(getString(R.string.str_latest_information), getString(R.string.str_see_more),
                            homePageData.course == null || homePageData.course.other == null || homePageData.course.other.isEmpty() ? false : true),
                    HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_HEADER_COURSE.getViewType(), homePageData.course.androidUrl));
            for (int i = 0; i < homePageData.course.other.size(); ++i) {
                CourseInfo item = homePageData.course.other.get(i);
                // The flag alternates by position: i 0 gives (1 % 2 == 0) false, i 1 gives true,
                // so every second course row is flagged.
                itemList.add(new AbroadHomeItemEntity(item, (i + 1) % 2 == 0 ? true : false));
            }
        }
        // A full rebind; the item animator is null from onCreateView, so no change animations run.
        sectionAdapter.notifyDataSetChanged();
        // 悬浮
        if (homePageData.floating != null) {
            // The floating view's visibility is stored in SpUtil under a key the floating config
            // supplies, and shows by default when the key was never written.
            boolean boo = SpUtil.getBoolean(homePageData.floating.getFloatShowConfigSp(), true);
            if (boo) {
                draggableFloatingView.setVisibility(View.VISIBLE);
                draggableFloatingView.setData(homePageData.floating);
            } else {
                draggableFloatingView.setVisibility(View.GONE);
            }
        } else {
            draggableFloatingView.setVisibility(View.GONE);
        }
    }

    final void showNoticePopup() {
        // Cleared before the null check, so a pending notice is attempted only once, whether or
        // not it exists.
        noticePending = false;
        if (Objects.isNull(noticePopInfo)) return;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("popupNo", noticePopInfo.popupNo);
        jsonObject.put("popupName", noticePopInfo.popupName);
        // The popup number and name are logged before the type is checked, so a notice of type 0
        // is logged without being displayed.
        DCLogHelper.eventLog("100417", JSON.toJSONString(jsonObject));

        // Force and text notices open NoticeHintActivity with the info as the data extra; any
        // other non-zero type uses NoticePopupDialog in the current activity.
        if (noticePopInfo.popupType == HomeNoticePopInfo.POPUPTYPE_FORCE
                || noticePopInfo.popupType == HomeNoticePopInfo.POPUPTYPE_TEXT) {
            Context context = getContext();
            Intent intent = new Intent(context, NoticeHintActivity.class);
            intent.putExtra("data", noticePopInfo);
            context.startActivity(intent);

        } else if (noticePopInfo.popupType != 0) {
            NoticePopupDialog popupDialog = new NoticePopupDialog(getActivity());
            popupDialog.bindNotice(noticePopInfo);
            popupDialog.show();
        }
    }

    private void showPartnerPopup() {
        // The flag is cleared before the liveness check, so if the activity is gone the popup is
        // dropped rather than kept pending.
        partnerPopupPending = false;
        if (!ActivityUtil.isActivityAlive(getActivity())) return;

        if (partnerPopupDialog == null) {
            partnerPopupDialog = new SettleInSuccessDialog(getActivity());
        }
        if (partnerPopupDialog.isShowing()) {
            partnerPopupDialog.dismiss();
        }
        partnerPopupDialog.show();
    }

    /**
     * Arms the end timer only for a first live course with course_type 3 and status 2; any other
     * state cancels the queued message and returns.
     */
    private void scheduleLiveEnd() {
        if (!hasLiveCourse() ||
                homePageData.course.live.get(0).course_type != 3 ||
                homePageData.course.live.get(0).live_status != 2) {
            cancelLiveEndTimer();
            return;
        }
        long delayTime = 0L;
        // time_liveend is in seconds and delayTime stays 0 once it has passed. Example: end 7200 s
        // is 7,200,000 ms; at 7,000,000 ms the delay is 200,000 ms, while at 7,300,000 ms
        // markLiveEnded runs at once.
        if ((long) homePageData.course.live.get(0).time_liveend * 1000L > CommonUtils.currentTimeMillis()) {
            delayTime = (long) homePageData.course.live.get(0).time_liveend * 1000L - CommonUtils.currentTimeMillis();
        }
        // Cancelling before posting keeps at most one live-end message queued.
        cancelLiveEndTimer();
        if (delayTime <= 0) {
            markLiveEnded();
            return;
        }
        if (liveEndHandler == null) {
            liveEndHandler = new LiveEndHandler(this);
        }
        liveEndHandler.sendEmptyMessageDelayed(24, delayTime);
    }

    /**
     * Reached from the live header's click listener set in renderHomePage; it opens detail for the
     * first live course, the same one the header shows.
     */
    public static void openLiveCourse(HomeFragment homeFragment) {
        CourseInfo info = homeFragment.homePageData.course.live.get(0);
        ActivityCourseDetail.start(homeFragment.getActivity(), info, "HomeFragment");
    }

    /**
     * Runs through floatingViewRunnable; the null check covers times when the views are not bound,
     * and only a visible floating view is animated back.
     */
    public static void collapseFloatingView(HomeFragment homeFragment) {
        if (homeFragment.draggableFloatingView != null && homeFragment.draggableFloatingView.getVisibility() == View.VISIBLE) {
            // Scrolling slid the view aside; it comes back once the list has stopped.
            homeFragment.draggableFloatingView.showWithAnimation();
        }
    }

    public static void openPointsPage(HomeFragment homeFragment) {
        JSONObject ro = new JSONObject();
        ro.put("path", "pointsHomePage");
        // isSign is sent as 1 or 0, and 0 also when no home data has loaded yet; the JSON goes as
        // the route string to the /flutter/enter path.
        ro.put("isSign", (Objects.nonNull(homeFragment.homePageData) && homeFragment.homePageData.isSign) ? "1" : "0");
        RouterManager.getInstance().build("/flutter/enter").withString("route", ro.toJSONString()).navigation();
    }

    static void restartFloatingViewTimer(HomeFragment homeFragment) {
        // Each call removes the pending post and posts again, so the runnable fires only once
        // calls stop for 200 ms.
        MainThreadUtils.removeFromMainThread(homeFragment.floatingViewRunnable);
        MainThreadUtils.postToMainThreadDelayed(homeFragment.floatingViewRunnable, 200L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Order matters below: views are bound before listeners are set, and the cached approval
        // count is read before the cached render so renderHomePage can add the approval row right
        // away.
        unbinder = ButterKnife.bind(this, view);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        if (getActivity() != null) {
            Glide.get(getActivity()).setMemoryCategory(MemoryCategory.HIGH);
        }

        mScanTv.setOnClickListener(new NavigationClickDispatcher2(this, 22));
        // The invite button shows only when the user is not abroad-logged-in, is not a normal user
        // and partnerShipType is not 2; its click listener is attached either way.
        if (!AppHelper.isAbroadLoggedIn() && SessionManager.getInstance().getInitInfo().partnerShipType != 2 &&
                AppHelper.getUserType() != UserType.NORMAL_USER) {
            mInviteIv.setVisibility(View.VISIBLE);
        } else {
            mInviteIv.setVisibility(View.GONE);
        }
        mInviteIv.setOnClickListener(new PageClickListener(this, 15));
        mSearchTv.setOnClickListener(new FlowClickListener(this, 23));
        if (AppHelper.isAbroadLoggedIn()) {
            ivSign.setVisibility(View.GONE);
        } else {
            ivSign.setVisibility(View.VISIBLE);
        }
        ivSign.setOnClickListener(new WorkReportClickDispatcher(this, 15));

        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(getActivity(), true);
        mBgaRefresh.setRefreshViewHolder(refreshHeaderHolder);
        mBgaRefresh.setPullDownRefreshEnable(true);
        mBgaRefresh.setDelegate(this);

        // Two columns in a vertical staggered grid for the home rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new HomeScrollListener(this));

        sectionAdapter = new AbroadHomeSectionAdapter(itemList);
        // A 50 dp empty Space footer adds room below the last row.
        final View footer = new Space(getContext());
        final ViewGroup.LayoutParams sp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 50.0F));
        footer.setLayoutParams(sp);
        sectionAdapter.addFooterView(footer);
        sectionAdapter.setOnItemClickListener(this);
        sectionAdapter.setItemListener(new HomeMaterialClickListener(this));
        mRecyclerView.setAdapter(sectionAdapter);
        mRecyclerView.setItemAnimator(null);
        try {
            // A missing or unreadable cached approval list is only logged, leaving
            // approvalPendingCount at 0.
            BaseContractListModel approvalListData = SpUtil.getParcelable("sp_wait_approval_list" + SessionManager.getInstance().getUserId(), BaseContractListModel.class);
            if (approvalListData != null) {
                approvalPendingCount = approvalListData.total;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The cached JSON gives an immediate render before the network reply; it does not set
            // dataLoaded, so live timers stay off until fresh data arrives.
            String cachedData = SpUtil.getString("abroad_home_data_v5" + SessionManager.getInstance().getUserId());
            if (!TextUtils.isEmpty(cachedData)) {
                homePageData = JSON.parseObject(cachedData, AbroadHomePageBean.class);
                if (Objects.nonNull(homePageData)) {
                    renderHomePage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Goes through the delegate set above, so the fresh data request runs in
        // onBGARefreshLayoutBeginRefreshing.
        mBgaRefresh.beginRefreshing();
        // The notice popup request starts alongside the refresh; HomeNoticePopCallback handles its
        // result.
        doNetRequest(ApiClient.getInstance().getHomePopupShow(2), new HomeNoticePopCallback(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no event handler can reach views that are about to be unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (getActivity() != null) {
            Glide.get(getActivity()).setMemoryCategory(MemoryCategory.NORMAL);
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (partnerPopupDialog != null && partnerPopupDialog.isShowing()) {
            partnerPopupDialog.dismiss();
        }
        // Unbinding last lets the dismiss steps above still reach the dialogs while views are
        // bound.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisibleToUser = false;
            // 释放公共直播
            if (liveHeadView != null) {
                liveHeadView.refreshPublicLive();
            }
        } else {
            isVisibleToUser = true;
            if (dataLoaded) {
                scheduleLiveCountdown();
            }
            if (noticePending) {
                showNoticePopup();
            }
            if (partnerPopupPending) {
                showPartnerPopup();
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes itemList directly. Course rows open course detail; any
        // other row with an operation list routes to the first entry's androidJumpUrl, and rows
        // without one are ignored.
        AbroadHomeItemEntity item = itemList.get(position);
        HomeItemData data = item.t;
        if (item.getItemType() == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_COURSE.getViewType()) {
            if (data == null) {
                return;
            }
            CourseInfo info = data.getCourseInfo();
            ActivityCourseDetail.start(getActivity(), info, "HomeFragment");
        } else if (data != null && data.getOperationBean() != null &&
                !CollectionUtil.isEmpty(data.getOperationBean().lists)) {
            String url = data.getOperationBean().lists.get(0).androidJumpUrl;
            try {
                // A RouterPathException from building the postcard shows the route-failed toast;
                // failures during navigation go to RouteFailCallback.
                RouterHelper.toPostcard(url).navigation(getContext(), new RouteFailCallback(this));
            } catch (RouterPathException e) {
                ToastUtils.show(getContext(), R.string.route_failed_hint, false);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Always requests the home data; the approval count is reloaded only under the same login
        // and outsourcing condition that makes renderHomePage place the approval row.
        doNetRequest(ApiClient.getInstance().getHomePageDataV5(), new HomeRefreshCallback(this));
        // 审核
        if (AppHelper.isAbroadLoggedIn() && !SessionManager.getInstance().getInitInfo().isOutSourcing()) {
            loadApprovalCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Only a login, not a logout, requests the notice popup again.
        if (event.loggedIn) {
            doNetRequest(ApiClient.getInstance().getHomePopupShow(2), new HomeNoticePopCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the tab not visible, so a partner popup requested while paused becomes pending.
        isVisibleToUser = false;
        // The start countdown and end timer are cancelled here; scheduleLiveCountdown re-arms them
        // on resume once data is loaded.
        if (liveHeadView != null) liveHeadView.refreshPublicLive();
        cancelLiveEndTimer();
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisibleToUser is set only when the fragment is both user-visible and not hidden; the
        // deferred work below runs only when isVisible() is true.
        if (getUserVisibleHint() && !isHidden()) {
            isVisibleToUser = true;
        }
        if (isVisible()) {
            if (dataLoaded) scheduleLiveCountdown();
            if (noticePending) showNoticePopup();
            if (partnerPopupPending) showPartnerPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent reportCopyEvent) {
        // ReportCopyEvent and the next four events all just restart the pull-to-refresh, which
        // reloads the home data.
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginVisibleEvent loginVisibleEvent) {
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountRefreshEvent accountRefreshEvent) {
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DismissEvent dismissEvent) {
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent cacheClearEvent) {
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignSuccessEvent event) {
        // Updating the model keeps the signed icon if the page is re-rendered before fresh data
        // arrives.
        if (Objects.nonNull(homePageData)) homePageData.isSign = true;
        ivSign.setImageResource(R.drawable.icons_signed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchEvent switchEvent) {
        // Only switching on triggers a refresh; switching off is ignored.
        if (switchEvent.switchOn) {
            mBgaRefresh.beginRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        mBgaRefresh.beginRefreshing();
    }

    /**
     * 收到分享事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareCompletedEvent event) {
        // onShareCountUpdated posts this event, so a finished share also reloads the page.
        mBgaRefresh.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MaterialShareEvent event) {
        // Only shares that come from the home page are counted: video material updates the
        // download count, other material the share count, each with its own callback.
        if (event.material != null && TextUtils.equals("from_home", event.source)) {
            if (event.material.isVideoType()) {
                doNetRequest(MaterialApiClient.getInstance().getService().updateDownloadCount(event.material.materialNo), 0, new HomeDataCallback(this));
            } else {
                doNetRequest(MaterialApiClient.getInstance().getService().updateShareCount(event.material.materialNo), 0, new HomeDataRetryCallback(this));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalCountEvent event) {
        if (event != null) {
            // loadApprovalCount posts this same event after updating the count, so this fragment
            // receives its own value back and applies it again.
            approvalPendingCount = event.count;
            sectionAdapter.updateApprovalPendingTotal(approvalPendingCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalRefreshEvent event) {
        // Reloads the pending count over the network.
        loadApprovalCount();
    }

    private boolean hasLiveCourse() {
        // True only when the course holds at least one live entry; every live method uses entry 0.
        return homePageData.course != null &&
                homePageData.course.live != null && !homePageData.course.live.isEmpty();
    }

    private boolean hasMaterialNews() {
        // True only when the material has at least one news item; it gates both the material
        // header and the material row.
        return homePageData.material != null &&
                homePageData.material.newsList != null && !homePageData.material.newsList.isEmpty();
    }

    private void loadApprovalCount() {
        // On success the result is persisted under the key onCreateView reads, even when it is
        // null; the count, adapter and ApprovalCountEvent are updated only when the result exists
        // and the activity is alive. A failure leaves the count as it was.
        doNetRequest(ApiClient.getInstance().queryApproveList("1", "1", "20"), new OblatixCallBack.IRequestResponse<BaseContractListModel>() {
            @Override
            public void onSuccess(BaseContractListModel result) {
                BaseContractListModel response = result;
                SpUtil.putParcelable("sp_wait_approval_list" + SessionManager.getInstance().getUserId(), response);
                if (response != null && getActivity() != null && !getActivity().isFinishing()) {
                    approvalPendingCount = response.total;
                    sectionAdapter.updateApprovalPendingTotal(approvalPendingCount);
                    EventBus.getDefault().post(new ApprovalCountEvent(approvalPendingCount));
                }
            }

            @Override
            public void onFail(String reason, String errCode, BaseContractListModel param) {
                BaseContractListModel response = param;
            }
        });
    }
}
