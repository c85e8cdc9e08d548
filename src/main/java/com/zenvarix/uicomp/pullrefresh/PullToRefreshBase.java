package com.zenvarix.uicomp.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a refreshable view between a header and a footer loading layout. Pulling the view down
 * from its top shows the header; released past the header's height it refreshes and tells the
 * OnRefreshListener. Pulling up from its end does the same with the footer when pull loading is on.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told when a pull (or a refresh started in code) asks for new data. */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    /** A finger move of n pixels moves the layout by n / 2.5. */
    private static final float OFFSET_RATIO = 2.5f;

    protected T refreshableView;
    int headerHeight;
    private int footerHeight;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /** True while a pull-down refresh runs. */
    protected boolean isRefreshing;
    private boolean loading;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private boolean interceptEnabled = true;
    private boolean handledTouch;
    private float lastMotionY = -1;
    private final int touchSlop;
    private ValueAnimator scrollAnimator;
    private OnRefreshListener<T> refreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = createLoadingLayout(context);
        footerLayout = new FooterLoadingLayout(context);
        refreshableView = (T) createRefreshableView(context, attrs);
        headerHeight = headerLayout.getContentSize();
        footerHeight = footerLayout.getContentSize();
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        // The header and footer sit outside the visible area until pulled in.
        setPadding(0, -headerHeight, 0, -footerHeight);
    }

    /** The view that scrolls its own content and is pulled. */
    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /** The header shown above the refreshable view. */
    protected abstract LoadingLayout createLoadingLayout(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The refreshable view takes the whole visible height, so the header and footer stay out.
        ViewGroup.LayoutParams params = refreshableView.getLayoutParams();
        if (params != null && params.height != h) {
            params.height = h;
            ((LayoutParams) params).weight = 0;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return headerLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return footerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    /** False lets every touch through to the refreshable view, so nothing can be pulled. */
    public void setInterceptTouchEventEnabled(boolean enabled) {
        interceptEnabled = enabled;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
        footerLayout.setLastUpdatedLabel(label);
    }

    /** Shows the header refreshing and asks the listener for data, after delayMillis. */
    public void doPullRefreshing(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefreshing();
                post(new SmoothScrollRunnable(PullToRefreshBase.this));
            }
        }, delayMillis);
    }

    /** Ends a pull-down refresh: the header goes back out of sight. */
    public void onPullDownRefreshComplete() {
        if (isRefreshing) {
            isRefreshing = false;
            headerLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0, 150);
        }
    }

    /** Ends a pull-up load. */
    public void onPullUpRefreshComplete() {
        if (loading) {
            loading = false;
            footerLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0, 150);
        }
    }

    /** Clears both refreshes and a no-more-data state, without telling the listener. */
    public void reset() {
        isRefreshing = false;
        loading = false;
        headerLayout.setState(ILoadingLayout.State.RESET);
        footerLayout.setState(ILoadingLayout.State.RESET);
        smoothScrollTo(0, 150);
    }

    /** Starts a pull-up load: the footer shows loading and the listener is asked for more. */
    protected void startRefreshing() {
        if (loading) {
            return;
        }
        loading = true;
        footerLayout.setState(ILoadingLayout.State.REFRESHING);
        if (refreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onPullUpToRefresh();
                }
            }, 150);
        }
    }

    private void startPullDownRefreshing() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        if (refreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onPullDownToRefresh();
                }
            }, 150);
        }
    }

    void stopScrolling() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    void smoothScrollTo(int newScrollY, long duration) {
        stopScrolling();
        int oldScrollY = getScrollY();
        if (oldScrollY == newScrollY) {
            return;
        }
        if (duration <= 0) {
            scrollTo(0, newScrollY);
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(oldScrollY, newScrollY);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptEnabled || (!pullRefreshEnabled && !pullLoadEnabled)) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            handledTouch = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionY = event.getY();
            handledTouch = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getY() - lastMotionY;
            if (Math.abs(deltaY) > touchSlop || isRefreshing || loading) {
                lastMotionY = event.getY();
                if (pullRefreshEnabled && isReadyForPullStart()) {
                    handledTouch = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
                } else if (pullLoadEnabled && isReadyForPullEnd()) {
                    handledTouch = Math.abs(getScrollY()) > 0 || deltaY < -0.5f;
                }
            }
        }
        return handledTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                handledTouch = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                if (pullRefreshEnabled && isReadyForPullStart()) {
                    pullHeader(deltaY / OFFSET_RATIO);
                    return true;
                } else if (pullLoadEnabled && isReadyForPullEnd()) {
                    pullFooter(deltaY / OFFSET_RATIO);
                    return true;
                }
                handledTouch = false;
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!handledTouch) {
                    return false;
                }
                handledTouch = false;
                if (getScrollY() < 0) {
                    if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startPullDownRefreshing();
                    }
                    smoothScrollTo(isRefreshing ? -headerHeight : 0, 150);
                } else if (getScrollY() > 0) {
                    if (footerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    }
                    smoothScrollTo(loading ? footerHeight : 0, 150);
                }
                return true;
            default:
                return false;
        }
    }

    private void pullHeader(float delta) {
        int oldScrollY = getScrollY();
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int pulled = Math.abs(getScrollY());
        if (headerHeight > 0) {
            headerLayout.onPull(pulled / (float) headerHeight);
        }
        if (!isRefreshing && pulled != 0) {
            headerLayout.setState(pulled > headerHeight
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    private void pullFooter(float delta) {
        int oldScrollY = getScrollY();
        if (delta > 0 && oldScrollY - delta <= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int pulled = Math.abs(getScrollY());
        if (footerHeight > 0) {
            footerLayout.onPull(pulled / (float) footerHeight);
        }
        if (!loading && pulled != 0 && footerLayout.getState() != ILoadingLayout.State.NO_MORE_DATA) {
            footerLayout.setState(pulled > footerHeight
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }
}
