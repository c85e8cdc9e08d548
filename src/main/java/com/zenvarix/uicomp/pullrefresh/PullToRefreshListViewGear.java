/*
 * Puts a list inside the pull-to-refresh container with a gear-style header and an optional footer
 * row that is added to the list when scroll loading is enabled. Scroll events arriving from the
 * list go first to an optional external listener. With a ListViewScrollListener set, the first
 * visible row's size and position are stored per adapter position before that listener is told.
 * When the list stops or flings at its end with data and nothing in progress, a load starts
 * through the base class and the footer shows REFRESHING. isListAtTop and isReadyForPullEnd decide
 * when a pull from the top or bottom may start.
 */
package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import app.resource5.StyleableRes;

public class PullToRefreshListViewGear extends PullToRefreshBase implements
        AbsListView.OnScrollListener {
    /**
     * Adapter position to ItemMetrics, filled from onScroll only while a ListViewScrollListener is
     * set; entries are overwritten in place and never cleared.
     */
    private SparseArray itemMetrics = new SparseArray(0);
    private PullRefreshListView listView; 
    private FooterLoadingLayout footerLayout;
    private AbsListView.OnScrollListener externalScrollListener;
    /**
     * While this is null, onScroll neither stores metrics nor updates firstVisibleItem.
     */
    private ListViewScrollListener listViewScrollListener;
    /**
     * Last first-visible position seen by the metrics step; getScrollYT sums heights of the rows
     * before it.
     */
    private int firstVisibleItem=0;

    public PullToRefreshListViewGear(Context context) {
        this(context, null);
    }

    public PullToRefreshListViewGear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshListViewGear(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        // Container-level pull-up loading is off; end-of-list loading is done by the in-list
        // footer instead.
        setPullLoadEnabled(false);
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        // When scroll loading is on, the in-list footer stands in for the base container's footer.
        if (isScrollLoadEnabled()) {
            return footerLayout;
        }
        return super.getFooterLoadingLayout();
    }
    
    @Override
    protected final LoadingLayout createLoadingLayout(Context context) {
        return new GearLoadingLayout(context);
    }
    
    public void setListViewScrollListener(ListViewScrollListener l){
        listViewScrollListener = l;
    }
    
    public void setOnScrollListener(AbsListView.OnScrollListener l){
        externalScrollListener = l;
    }
    
    @Override
    protected final View createRefreshableView(Context context,
            AttributeSet attrs) {
            // Stored so that the readiness checks and footer handling can query the list directly.
            listView = new PullRefreshListView(context);
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.pullrefreshview);
            // Divider colour and height come from the styled attributes, defaulting to transparent
            // and zero.
            listView.setDivider(new ColorDrawable(array.getColor(StyleableRes.pullrefreshview_divider_color, 0x00000000)));
            listView.setDividerHeight((int)array.getDimension(StyleableRes.pullrefreshview_divider_height, 0));
            array.recycle();
            listView.setCacheColorHint(0x00000000);
            
            // Registering this class on the list means outside listeners must go through
            // setOnScrollListener, because a direct call on the list would replace this one.
            listView.setOnScrollListener(this);
            return listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The external listener sees every event, whether or not metrics are being tracked.
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        if(listViewScrollListener == null){
            return;
        }
        this.firstVisibleItem =  firstVisibleItem ;
        // Child 0 shows the row at firstVisibleItem; its height and top are saved under that
        // position. A 90 px row with 40 px scrolled off stores height 90 and top -40.
        View c = view.getChildAt(0);
        if(c!=null){
            ItemMetrics top = (ItemMetrics)itemMetrics.get( firstVisibleItem);
            if(top == null){
                top = new ItemMetrics();
            }
            top.height = c.getHeight();
            top.top = c.getTop();
            itemMetrics.append( firstVisibleItem, top);
        }
        getScrollYT();
        
        listViewScrollListener.onListScrolled();
    }
    
    // Scroll offset estimated from the recorded heights of the items above the first visible one
    private int getScrollYT() {
        // Adds the recorded heights of every row before firstVisibleItem, leaving unrecorded rows
        // out, and then subtracts the current first row's top. Rows 0 to 2 recorded at 50 px and a
        // first row top of -10 give 150 + 10 = 160.
        int scrollY = 0;
        for(int i = 0; i< firstVisibleItem; i++){
            ItemMetrics top = (ItemMetrics)itemMetrics.get(i);
            if(top != null) {
                scrollY = scrollY + top.height;
            }
        }
        if(itemMetrics == null){
            return 0;
        }
        ItemMetrics top = (ItemMetrics)itemMetrics.get( firstVisibleItem);
        if(top == null){
            top = new ItemMetrics();
        }
        scrollY = scrollY - top.top;
        return scrollY;
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isScrollLoadEnabled()) {
            Adapter adapter = listView.getAdapter();
            // A missing or empty adapter makes moreData false, so no load starts; a footer showing
            // NO_MORE_DATA blocks it too.
            boolean isEmpty = adapter == null || adapter.isEmpty();
            boolean moreData = !isEmpty && (footerLayout == null || footerLayout.getState() != ILoadingLayout.State.NO_MORE_DATA);
            // The scroll must also be idle or flinging, the list ready at its end, and no refresh
            // or load already running.
            if (moreData &&
                    (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && isReadyForPullEnd()
                    && !isRefreshing && !isLoading()) {
                    // Base refresh first, then the footer set to REFRESHING, the same pair as this
                    // class's startRefreshing.
                    super.startRefreshing();
                    if (footerLayout != null) {
                        footerLayout.setState(ILoadingLayout.State.REFRESHING);
                    }
            }
        }

        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    protected final boolean isReadyForPullEnd() {
        Adapter adapter = listView.getAdapter();
        boolean last = false;
        // No adapter or no items counts as being at the end.
        if (null == adapter || adapter.isEmpty()) {
            last = true;
        } else if (listView.getLastVisiblePosition() >= adapter.getCount() - 1 - 1) {

            // Only checked once the last visible position is at least count - 2. The last child on
            // screen is taken, capped by the child count, and the end is reached only if its
            // bottom fits within the list and its position is the adapter's last. With 10 items,
            // last visible 9 and fully shown, last is true.
            final int lastVisibleChild = Math.min(listView.getLastVisiblePosition()
                    - listView.getFirstVisiblePosition(), listView.getChildCount() - 1);

            final View lastViewChild = listView.getChildAt(lastVisibleChild);

            if (lastViewChild != null && lastViewChild.getBottom() <= listView.getBottom()) {
                if(adapter.getCount() - 1 == listView.getLastVisiblePosition()) {
                    last = true;
                }
            }
        }
        // If the list is also at its top, for example when everything fits on screen, a pull from
        // the end is refused.
        return last && !isListAtTop();

    }

    /**
     * Only false has an effect: both the in-list footer and the layout from getFooterLoadingLayout
     * show NO_MORE_DATA, which then blocks automatic loading.
     */
    public void setHasMoreData(boolean hasMore) {
        if (!hasMore) {
            if (footerLayout != null) {
                footerLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
            }

            LoadingLayout originalFooter = getFooterLoadingLayout();
            if (null != originalFooter) {
                originalFooter.setState(ILoadingLayout.State.NO_MORE_DATA);
            }
        }
    }

    /**
     * A zero resource id is ignored. Otherwise the state and text go to the in-list footer if it
     * exists, or to the base footer.
     */
    public void setNoMoreData(int noMoreResId) {
        if (noMoreResId == 0) {
            return;
        }
        if (footerLayout != null) {
            footerLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
            footerLayout.setNoMore(noMoreResId);
        } else {
            LoadingLayout originalFooter = getFooterLoadingLayout();
            if (null != originalFooter) {
                originalFooter.setState(ILoadingLayout.State.NO_MORE_DATA);
                originalFooter.setNoMore(noMoreResId);
            }
        }
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        // The footer is built once and kept. It is added to the list only while it has no parent,
        // so repeated enabling does not add it twice, and disabling leaves it in place but not
        // loading.
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled) {
            if (this.footerLayout == null) {
                footerLayout = new FooterLoadingLayout(getContext());
            }
            if (footerLayout.getParent() == null) {
                listView.addFooterView(footerLayout, null, false);
            }
            footerLayout.setLoadEnabled(true);
        } else {
            if (footerLayout != null) {
                footerLayout.setLoadEnabled(false);
            }
        }
    }

    @Override
    protected final void startRefreshing() {
        // Puts the in-list footer into REFRESHING together with the base refresh.
        super.startRefreshing();
        if (footerLayout != null) {
            footerLayout.setState(ILoadingLayout.State.REFRESHING);
        }
    }

    @Override
    protected final boolean isReadyForPullStart() {
        return isListAtTop();
    }

    /**
     * With no data, the head view's top at 0 or more decides, and a list without a header counts
     * as at the top. With data, the first visible position must be 0 and the shown head view's
     * top, or else child 0's, must not be negative.
     */
    private boolean isListAtTop() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            if (listView.getHeaderViewsCount() > 0 && listView.getHeadView() != null) {
                return (listView.getHeadView().getTop() >= 0);
            } else {
                return true;
            }
        }
        else {
            int offset = 0;
            if (listView.getHeaderViewsCount() > 0 && listView.getHeadView() != null && listView.getHeadView().isShown()) {
                offset = listView.getHeadView().getTop();
            } else if(listView.getChildCount() > 0) {
                offset = listView.getChildAt(0).getTop();
            }

            return (offset >= 0) && (listView.getFirstVisiblePosition() == 0);

        }
    }

    /**
     * Receives onListScrolled after each onScroll that recorded metrics.
     */
    public interface ListViewScrollListener{
        public void onListScrolled();
    }

    /**
     * Height and top in pixels of a row, as measured when it was the first visible row.
     */
    final class ItemMetrics {
        int height = 0;
        int top = 0;
    }

}
