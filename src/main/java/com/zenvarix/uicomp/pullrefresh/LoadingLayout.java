package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Header or footer of a pull-to-refresh layout. It holds the view made by createHeaderView and
 * turns each state change into one of the on... calls that subclasses fill in.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private View container;
    private ILoadingLayout.State curState = ILoadingLayout.State.NONE;
    private ILoadingLayout.State preState = ILoadingLayout.State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = createHeaderView(context);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract View createHeaderView(Context context);

    public void setState(ILoadingLayout.State state) {
        if (curState != state) {
            preState = curState;
            curState = state;
            onStateChanged(state, preState);
        }
    }

    public ILoadingLayout.State getState() {
        return curState;
    }

    public ILoadingLayout.State getPreState() {
        return preState;
    }

    protected void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullNormal();
                break;
            case RELEASE_TO_REFRESH:
                onPullReady();
                break;
            case REFRESHING:
            case LOADING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    /** The pixel height this layout takes when fully pulled in. */
    public int getContentSize() {
        if (container != null && container.getHeight() > 0) {
            return container.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    /** scale is the pulled distance over getContentSize. */
    public void onPull(float scale) {
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void setNoMore(int hintResId) {
    }

    public void setRefreshTextColor(int color) {
    }

    protected void onReset() {
    }

    protected void onPullNormal() {
    }

    protected void onPullReady() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }
}
