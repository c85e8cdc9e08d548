/*
 * Keeps the group list of ProductManagerAct in step with the product list. As the product list
 * scrolls, the group that holds the first visible row is selected in firstAdapter and scrolled
 * into view in firstRecyclerView. The loop reads groupPositions as each group's starting row, in
 * ascending order.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class ProductManagerScrollListener extends RecyclerView.OnScrollListener {

    final ProductManagerAct activity;

    ProductManagerScrollListener(ProductManagerAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // No syncing happens while the activity's scrolling flag is set.
        if (!this.activity.scrolling) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Finds the first group start that is greater than or equal to the visible row.
                // With groupPositions [0,5,9] and row 6, the loop stops at i=2 because 6<9. A row
                // past the last start matches nothing, and the selection stays.
                for (int i = 0; i < this.activity.groupPositions.size(); i++) {
                    if (firstVisibleItem < (Integer) this.activity.groupPositions.get(i)) {
                        // --i changes i itself, so the group before the larger start owns the row;
                        // in the example above i becomes 1. The scroll and setSelected below use
                        // that decremented index.
                        if (this.activity.firstAdapter.getSelected() == --i) {
                            return;
                        }
                        try {
                            this.activity.firstRecyclerView.smoothScrollToPosition(i);
                            this.activity.firstAdapter.setSelected(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else if (firstVisibleItem == (Integer) this.activity.groupPositions.get(i)) {
                        if (this.activity.firstAdapter.getSelected() == i) {
                            return;
                        }
                        try {
                            this.activity.firstRecyclerView.smoothScrollToPosition(i);
                            this.activity.firstAdapter.setSelected(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
    }
}
