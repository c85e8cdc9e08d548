package com.brarofen.abroad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarofen.abroad.R;
import com.brarofen.abroad.event.UnreadCountEvent;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseActivity;
import app.dialog4.GetPointDialog;
import app.util.ToastUtils;
import dorlerex.DorleRexListFragment;
import workspace.WorkspaceFragment;

/**
 * Main tab screen: the bottom bar of AbroadMainAct_ViewBinding switches between home, products,
 * customers, messages, workspace and me. The home, customer, message, workspace and me tabs show
 * their page in fl_content; the product and install-incentive tabs have no page in this tree and
 * stay hidden. The domestic screens reach it as /zenvarix/main (the domestic login ends there).
 */
@Route(path = "/zenvarix/main")
public class AbroadMainAct extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_PRODUCT = 1;
    public static final int TAB_CUSTOMER = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_WORK = 4;
    public static final int TAB_MINE = 5;
    public static final int TAB_INSTALL_INCENTIVE = 6;

    ImageView ivHomeIcon;
    ImageView ivHomeTab;
    ConstraintLayout layHome;
    ConstraintLayout layProduct;
    ConstraintLayout layInstallIncentive;
    ImageView ivProductTab;
    ImageView ivMessageTab;
    ConstraintLayout layMessage;
    ImageView ivHomeWork;
    ConstraintLayout layWork;
    ImageView ivHomeMe;
    ConstraintLayout layMine;
    TextView tvHome;
    TextView tvProduct;
    TextView tvMessage;
    TextView tvWork;
    TextView tvMe;
    TextView tvMyStar;
    ImageView ivCustomer;
    TextView tvCustomer;
    ConstraintLayout layCustomer;
    TextView tvUnreadmsgNumb;
    ConstraintLayout clBottomNavigationBar;

    private Unbinder unbinder;
    private int currentTab = -1;
    private boolean exitPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_main);
        unbinder = ButterKnife.bind(this);
        selectTab(getIntent().getIntExtra("extra_tab", TAB_HOME));
        showPointDialog(getIntent());
        EventBus.getDefault().register(this);
        refreshUnreadBadge();
        // The user's message switches, which the message list reads for its red dots.
        RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                .getAllMsgSwitch(SessionManager.getInstance().getUsername()).enqueue(new MsgSwitchCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCountChanged(UnreadCountEvent event) {
        refreshUnreadBadge();
    }

    /** The message tab's badge: the unread count the message list kept last, hidden at none. */
    final void refreshUnreadBadge() {
        int unread = SpUtil.getInt("sp_msg_unread_num" + SessionManager.getInstance().getUserId());
        tvUnreadmsgNumb.setText(String.valueOf(unread));
        tvUnreadmsgNumb.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reused by SINGLE_TOP starts (the invitation code screen sends the points earned), so the
     * extras are read again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("extra_tab")) {
            selectTab(intent.getIntExtra("extra_tab", TAB_HOME));
        }
        showPointDialog(intent);
    }

    private void showPointDialog(Intent intent) {
        if (intent.getBooleanExtra("extra_show_get_point_dialog", false)) {
            showPoints(intent.getIntExtra("extra_show_get_point_dialog_point", 0));
        }
    }

    private void showPoints(int points) {
        GetPointDialog dialog = new GetPointDialog(this);
        dialog.setPointNum(points);
        dialog.show();
    }

    /**
     * The invitation code the Me page opened (request 10001) earned points: they show in the points
     * dialog, and the Me page reloads, without the entry once a code is filled in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            showPoints(data.getIntExtra("key_invitation_point", 0));
            Fragment mine = getSupportFragmentManager().findFragmentByTag("tab" + TAB_MINE);
            if (mine instanceof MineFragment) {
                ((MineFragment) mine).refresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    final void homeClicked() {
        selectTab(TAB_HOME);
    }

    final void productClicked() {
        selectTab(TAB_PRODUCT);
    }

    final void installIncentiveClicked() {
        selectTab(TAB_INSTALL_INCENTIVE);
    }

    final void customerClicked() {
        selectTab(TAB_CUSTOMER);
    }

    final void messageClicked() {
        selectTab(TAB_MESSAGE);
    }

    final void workClicked() {
        selectTab(TAB_WORK);
    }

    final void mineClicked() {
        selectTab(TAB_MINE);
    }

    /**
     * Marks the tapped tab selected and the others not. The pages of the tabs (HomeFragment, the
     * customer list, MessageFragment, WorkspaceFragment, MineFragment) are shown in fl_content
     * as their parts come into the build.
     */
    private void selectTab(int tab) {
        currentTab = tab;
        showPage(tab);
        setSelected(layHome, tab == TAB_HOME);
        setSelected(layProduct, tab == TAB_PRODUCT);
        setSelected(layInstallIncentive, tab == TAB_INSTALL_INCENTIVE);
        setSelected(layCustomer, tab == TAB_CUSTOMER);
        setSelected(layMessage, tab == TAB_MESSAGE);
        setSelected(layWork, tab == TAB_WORK);
        setSelected(layMine, tab == TAB_MINE);
    }

    /**
     * Each page is created once and kept under its tab's tag; switching hides the others, so a page
     * keeps its state and its loaded data.
     */
    private void showPage(int tab) {
        FragmentManager manager = getSupportFragmentManager();
        String tag = "tab" + tab;
        Fragment page = manager.findFragmentByTag(tag);
        if (page == null) {
            page = newPage(tab);
        }
        if (page == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            if (shown != page) {
                transaction.hide(shown);
            }
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.fl_content, page, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    private static Fragment newPage(int tab) {
        switch (tab) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_CUSTOMER:
                return new DorleRexListFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_WORK:
                return new WorkspaceFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }

    private static void setSelected(View tabView, boolean selected) {
        // setSelected passes the state on to the icon and the title inside the tab.
        tabView.setSelected(selected);
    }

    /**
     * The first back press only warns; a second one within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        ToastUtils.show(this, R.string.f2b_press_again_to_exit, false);
        final AbroadMainAct self = this;
        clBottomNavigationBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetExitPending(self);
            }
        }, 2000L);
    }

    public static void resetExitPending(AbroadMainAct activity) {
        activity.exitPending = false;
    }
}
