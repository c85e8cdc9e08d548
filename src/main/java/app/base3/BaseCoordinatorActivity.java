/*
 * Base screen with a collapsing header above a swipeable ViewPager. onCreate inflates a shared
 * coordinator layout, finds its toolbar, title texts, indicator and pager, and inflates the
 * subclass's content, operation and tab-indicator layouts into their containers. It then attaches
 * AppBarOffsetListener, so the toolbar fades in as the header collapses. Subclass hooks run in a
 * fixed order: initBeforeLayout before any view exists, the three layout getters while the views
 * are built, and findViews last, once every field here is set.
 */
package app.base3;

import app.util.ViewUtils2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvarix.uicomp.widget.CustomSlideViewPager;
import com.zenvarix.uicomp.widget.BriviRelCollapsingBgView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.resource5.ColorResources;
import app.resource5.DimenRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.base.BaseActivity;
import app.util.DensityUtil;
import app.clicklistener2.ClickDispatcher;

/**
 * 带可折叠头部和ViewPager的页面基类，
 * 子类提供内容区、操作区和tab指示器的布局。
 */
public abstract class BaseCoordinatorActivity extends BaseActivity {

    public CustomSlideViewPager viewPager;
    protected AppBarLayout appBar;
    protected FrameLayout collapsingContent;

    protected View contentView;    // 内容区
    protected Toolbar toolbar;    // 标题
    protected TextView leftText;    // 左侧按钮
    protected TextView middleText;    // 标题
    protected TextView rightText;    // 右侧按钮
    protected TextView bgTitleText;    // 背景标题

    protected FrameLayout operationLayout;    // 操作区布局
    protected FrameLayout tabIndicatorLayout;    // tab指示器布局

    protected MagicIndicator magicIndicator;    // indicator
    protected View tabLine;    // 分隔线

    public static final int DEFAULT_FLAG = 0;

    /**
     * Uses dark status bar icons and a C1 navigation bar with dark icons; the method is final, so
     * subclasses cannot change these bar settings.
     */
    @Override
    protected final void initImmersionBar () {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(ColorResources.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * init variable before create layout
     */
    protected abstract void initBeforeLayout();

    /**
     * 内容区布局资源
     */
    protected abstract int getContentLayoutRes();

    /**
     * 导航栏下面 中间部分
     */
    protected abstract int getOperationLayoutRes();

    /**
     * 导航栏下面 中间部分 magicIndicator
     */
    protected abstract int getTabIndicatorLayoutRes();

    /**
     * find and init views
     * 查控件id
     */
    protected abstract void findViews();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so every view field is still null here and subclasses must
        // not touch any of them.
        initBeforeLayout();
        setContentView(LayoutRes.activity_base_coordinator);
        CoordinatorLayout mCoordinatorLayout = findViewById(ResourceIds.coordinator_layout);

        // 头部appBar
        appBar = findViewById(ResourceIds.app_bar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(
                ResourceIds.toolbar_layout);
        collapsingContent = findViewById(ResourceIds.collapsing_content);
        // 内容部分
        contentView = LayoutInflater.from(this).inflate(getContentLayoutRes(), null);
        collapsingContent.addView(contentView);

        /** 处理背景 */
        BriviRelCollapsingBgView
                mBriviRelCollapsingBgView = (BriviRelCollapsingBgView) findViewById(ResourceIds.collapsing_bg_view);
        bgTitleText = findViewById(ResourceIds.tv_tool_bar_bg);

        /** 处理标题 */
        toolbar = findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        FrameLayout titleLayout = findViewById(ResourceIds.title);
        leftText = findViewById(ResourceIds.tv_left);
        leftText.setOnClickListener(new ClickDispatcher(this, 18));

        middleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);

        magicIndicator = findViewById(ResourceIds.indicator_coordinator);
        /** 分隔线 */
        tabLine = findViewById(ResourceIds.view_tab_line);
        viewPager = findViewById(ResourceIds.coordinator_viewpager);
        viewPager.setScrollable(true);

        operationLayout = findViewById(ResourceIds.lay_operation);
        // A resource id of 0 means there is no operation area, and the container stays empty. The
        // getter is called twice, so it must return the same value both times.
        if (getOperationLayoutRes() != 0) {
            View toperationView = LayoutInflater.from(this).inflate(getOperationLayoutRes(), null);
            operationLayout.addView(toperationView);
        }

        tabIndicatorLayout = findViewById(ResourceIds.lay_tabindicator);
        // The same rule applies here: a resource id of 0 leaves the tab indicator container empty.
        if (getTabIndicatorLayoutRes() != 0) {
            View tabIndicator = LayoutInflater.from(this).inflate(getTabIndicatorLayoutRes(), null);
            tabIndicatorLayout.addView(tabIndicator);
        }

        // 标题栏留出状态栏的高度
        toolbar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);

        // Offsets the collapsing content by title_height plus the status bar height (for example
        // 48 + 24 = 72 px), which is the space the padded toolbar takes at the top.
        ViewUtils2.setMargins2(collapsingContent, 0,
                getResources().getDimensionPixelOffset(
                        DimenRes.title_height)+ DensityUtil.getStatusBarHeight(this),
                0);

        // Registered after toolbar and middleText are assigned, because each offset callback reads
        // both fields.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // Called last, when all fields are set and the subclass layouts are inflated, so
        // subclasses can find their own views inside those layouts.
        findViews();
    }
}
