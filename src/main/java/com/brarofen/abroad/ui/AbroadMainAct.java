package com.brarofen.abroad.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarofen.abroad.R;

import app.base.BaseActivity;
import app.util.ToastUtils;

/**
 * Main tab screen: the bottom bar of AbroadMainAct_ViewBinding switches between home, products,
 * customers, messages, workspace and me. A tab's page goes into fl_content once its fragment
 * compiles; until then the tab is only selected.
 */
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        setSelected(layHome, tab == TAB_HOME);
        setSelected(layProduct, tab == TAB_PRODUCT);
        setSelected(layInstallIncentive, tab == TAB_INSTALL_INCENTIVE);
        setSelected(layCustomer, tab == TAB_CUSTOMER);
        setSelected(layMessage, tab == TAB_MESSAGE);
        setSelected(layWork, tab == TAB_WORK);
        setSelected(layMine, tab == TAB_MINE);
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
