/*
 * On each scroll, works out the position of the last visible item from the RecyclerView's layout
 * manager. For a staggered grid it takes the highest of the per-span last visible positions; for a
 * grid or linear list it takes the last completely visible item. Any other layout manager, or none
 * at all, throws a RuntimeException.
 */
package scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    // 用来记录最后几个位置
    private int[] lastPositions;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItemPosition = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Sized from the span count on the first staggered scroll and reused on every later
            // scroll.
            if (lastPositions == null) {
                lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }

            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);

            lastVisibleItemPosition = findMax(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            // A null layout manager also lands here, because instanceof is false for null.
            throw new RuntimeException("Unsupported LayoutManager.");
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
    }

    // 找到数组中的最大值
    private int findMax(int[] lastPositions) {
        // Starts from the first element, so the array must be non-empty; for example, {7, 9, 8}
        // gives 9.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}
