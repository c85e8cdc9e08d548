/*
 * Grid layout manager that estimates the horizontal scroll offset from the first visible position,
 * the span count and a cached column width. onLayoutCompleted refreshes that width after each
 * layout pass, and computeHorizontalScrollOffset reads it. The offset is therefore only as
 * accurate as the most recent layout.
 */
package com.zenvarix.uicomp.widget.indicator;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Stays 0 until a completed layout finds a matching view. While it is 0, whole columns add
     * nothing to the offset.
     */
    private int columnWidth;

    @Override
    public final int computeHorizontalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstVisibleItemPosition = findFirstVisibleItemPosition();
            View viewFindViewByPosition = findViewByPosition(firstVisibleItemPosition);
            // The negated x of the first visible view gives how far it is scrolled off the left
            // edge. For example, x = -30 gives 30.
            int offset = ((viewFindViewByPosition == null ? 0 : -((int) viewFindViewByPosition.getX())) + 0);
            if (firstVisibleItemPosition <= 0) {
                return offset;
            }
            // Any later position adds the width of the columns before the first visible one
            return offset + firstVisibleItemPosition / getSpanCount() * columnWidth;
        } catch (Exception e) {
            // Any failure during the estimate reports an offset of 0 rather than propagating.
            return 0;
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int itemCount = getItemCount();
        // Every adapter position is tried, but findViewByPosition yields null for views that are
        // not laid out, and those are skipped.
        for (int i2 = 0; i2 < itemCount; i2++) {
            View viewFindViewByPosition = findViewByPosition(i2);
            // The first attached view that passes the layout-params check supplies the width, and
            // the loop stops there.
            if (viewFindViewByPosition != null && ((LayoutParams) viewFindViewByPosition.getLayoutParams()).a() == 0) {
                columnWidth = viewFindViewByPosition.getWidth();
                break;
            }
        }
    }

    /**
     * Subclasses get a single-span grid. No context is passed to GridLayoutManager.
     */
    protected CustomGridLayoutManager() {
        super(null, 1);
    }
}
