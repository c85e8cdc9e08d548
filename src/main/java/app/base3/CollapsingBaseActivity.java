package app.base3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.activity.reportlist.DispatchRunnable;
import com.zenvarix.uicomp.widget.BriviRelCollapsingBgView;

import app.resource5.ResourceIds;

/**
 * 可折叠头部的页面基类：BaseCoordinatorActivity 的布局，子类用另一套钩子名
 * (initParams, get*LayoutId, prepareFixedContent) 和控件名 (tvMiddle, tabIndicatorContainer)。
 */
public abstract class CollapsingBaseActivity extends BaseCoordinatorActivity {

    protected TextView tvMiddle;    // 标题
    protected FrameLayout tabIndicatorContainer;    // tab指示器布局
    protected BriviRelCollapsingBgView collapsingBgView;    // 折叠背景

    protected abstract void initParams();

    protected abstract int getContentLayoutId();

    protected abstract int getOperationLayoutId();

    protected abstract int getTabIndicatorLayoutId();

    /**
     * 固定内容区，在 findViews 之前调用
     */
    protected abstract void prepareFixedContent();

    @Override
    protected final void initBeforeLayout() {
        initParams();
    }

    @Override
    protected final int getContentLayoutRes() {
        return getContentLayoutId();
    }

    @Override
    protected final int getOperationLayoutRes() {
        return getOperationLayoutId();
    }

    /**
     * The coordinator asks for this last, after it has found the title and tab views and just
     * before findViews: they are handed on here under this base's names, so that findViews can
     * use them.
     */
    @Override
    protected final int getTabIndicatorLayoutRes() {
        tvMiddle = middleText;
        tabIndicatorContainer = tabIndicatorLayout;
        collapsingBgView = findViewById(ResourceIds.collapsing_bg_view);
        prepareFixedContent();
        // The toolbar's height is known only after layout.
        toolbar.post(new DispatchRunnable(this, 2));
        return getTabIndicatorLayoutId();
    }

    protected final void hideTabLine() {
        tabLine.setVisibility(View.GONE);
    }

    /**
     * The title background covers the whole toolbar, status bar padding included.
     */
    public static void adjustTitleBgHeight(CollapsingBaseActivity activity) {
        ViewGroup.LayoutParams params = activity.bgTitleText.getLayoutParams();
        params.height = activity.toolbar.getHeight();
        activity.bgTitleText.setLayoutParams(params);
    }
}
