package com.zenvarix.uicomp.widget.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 1.支持header切换效果
 * 2.支持 LinearLayoutManager & GridLayoutManager & StaggeredGridLayoutManager
 */
public final class StickyItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Holds the last adapter seen in onDraw, compared by reference to detect that the adapter was
     * swapped.
     */
    private RecyclerView.Adapter adapter;

    /** index of surface layer position in data list*/
    private int                  stickyPosition;

    /** switch of sticky */
    private boolean              stickyEnabled    = true;

    // GridLayoutManager 首个可见item的索引即可
    // LinearLayoutManager 首个可见item的索引即可
    // StaggeredGridLayoutManager 要查所有跨列的item下标， 取其中最小的一个
    private int firstVisiblePosition;
    // StaggeredGridLayoutManager的item的下标集合
    private int[]                firstVisiblePositions;
    // 吸顶头部显示或隐藏时的回调
    private StickyHeaderListener listener;

    /** StickyHeaderContainer对象 */
    private StickyHeadContainer container;
    // 需要吸顶的item的ViewType
    private int                 headerViewType;

    /**
     * Constructor of StickyItemDecoration
     *
     * @param container      StickyHeadContainer instance
     */
    public StickyItemDecoration(StickyHeadContainer container)
    {
        this.container = container;
        headerViewType = 1092;
    }

    @Override public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        super.onDraw(canvas, parent, state);

        RecyclerView.Adapter gAdapter = parent.getAdapter();
        // A new adapter resets stickyPosition to -1, because positions from the old data no longer
        // apply, and it registers an observer on the new adapter.
        if(gAdapter !=adapter)
        {
            this.adapter = gAdapter;
            this.stickyPosition = -1;
            if(gAdapter != null)
            {
                this.adapter.registerAdapterDataObserver(new StickyHeaderDataObserver(this));
            }
        }
        // With no adapter there is nothing to look up, so nothing is reported.
        if(adapter == null) return;

        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        // This must run before findTopStickyPosition, which searches upward from this index.
        firstVisiblePosition = getFirstVisiblePosition(lm);

        findTopStickyPosition();

        // The header is hidden when sticking is disabled, when no header has been found yet (-1),
        // or when the first visible item lies above the sticky header.
        if(!stickyEnabled || firstVisiblePosition < stickyPosition || stickyPosition == -1)
        {
            if(listener != null)
            {
                listener.onStickyHidden();
            }
            return;
        }
        // The division is done in int before widening, so a width of 1081 gives 540.0.
        float middleX = canvas.getWidth() / 2;
        // Probes just below the container's height to find the item the pinned header currently
        // overlaps.
        float middleY = this.container.getChildHeight() + .01f;

        // 返回指定点上（Point (x,y)）的子view， 一般是 HeaderView
        View headerView = parent.findChildViewUnder(middleX, middleY);

        this.container.updatePosition(stickyPosition);

        // Zero keeps the header fully pinned.
        int offset = 0;

        // 根据指定指定点的child view 判断一下是不是 HeaderView
        int itemType = parent.getChildAdapterPosition(headerView);
        boolean isHeader = false;
        // This guard keeps NO_POSITION out of getItemViewType.
        if(itemType != RecyclerView.NO_POSITION)
        {
            isHeader = adapter.getItemViewType(itemType) == headerViewType;
        }
        // 如果是HeaderView，更新HeaderContainer位置
        if(isHeader && headerView.getTop() > 0)
        {
            offset = headerView.getTop() - this.container.getChildHeight();
        }
        if (listener != null)
        {
            listener.onStickyOffset(offset);
        }
    }

    /**
     * Find the first visible item index for the given layout manager and return it.
     *
     * @param layoutManager recyclerView.getLayoutManager()
     * @return          first visible item index, 0 for other layout managers
     */
    int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager)
    {
        int firstVisibleItem;
        // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager.
        if(layoutManager instanceof GridLayoutManager) {
            // //GridLayoutManager 首个可见item的索引即可
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        }
        else if(layoutManager instanceof LinearLayoutManager) {
            //LinearLayoutManager 首个可见item的索引即可
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }
        else if(layoutManager instanceof StaggeredGridLayoutManager) {
            //StaggeredGridLayoutManager 要查所有跨列的item下标， 取其中最小的一个
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager) layoutManager;
            // The layout manager fills this array, and its smallest entry is used. An empty array
            // leaves the result at Integer.MAX_VALUE.
            this.firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(this.firstVisiblePositions);
            int min = Integer.MAX_VALUE;
            for(int pos : this.firstVisiblePositions) {
                min = Math.min(pos, min);
            }
            firstVisibleItem = min;
        }
        else {
            // Other layout managers are treated as if the list were scrolled to the top.
            firstVisibleItem = 0;
        }
        return firstVisibleItem;
    }

    /**
     * Searches upwards from the first visible item for the nearest header item.
     * If none is found, the previous sticky position is kept.
     */
    void findTopStickyPosition() {
        // The scan can be linear in the list size on each draw. A first position of -1, as in an
        // empty list, skips the loop and keeps stickyPosition.
        for(int index = firstVisiblePosition; index >= 0; index--)
        {
            boolean isHeader = adapter.getItemViewType(index) == headerViewType;
            if(isHeader)
            {
                if (index >= 0 && stickyPosition != index)
                {
                    stickyPosition = index;
                }

                return;
            }
        }
    }

    /**
     * StickyHeaderContainer 更新内容
     *
     * @param item            StickyItemDecoration instance
     */
    static void updateHeader(StickyItemDecoration item) {
        // Every adapter change is forwarded to the container.
        item.container.onDataChanged();
    }

    /**
     * Sets the listener notified when the sticky header is shown or hidden.
     * @param listener  listener call
     */
    public final void setStickyListener(StickyHeaderListener listener) {
        // Null stops the callbacks, since both calls are null-checked.
        this.listener = listener;
    }
}
