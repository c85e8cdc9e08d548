/*
 * Adds spacing to a two-column grid, giving each column an equal share of the gaps. When the item
 * count is odd, item 0 is treated as a full-width row with only bottom spacing, and later items
 * count from index 0.
 */
package app.material.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacingPx) {
        spanCount = 2;
        spacing = spacingPx;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
    {
        int position = recyclerview.getChildAdapterPosition(view);
        int odd = recyclerview.getAdapter().getItemCount() % 2;
        // with an odd item count the first item spans the whole row
        if (odd != 0 && position == 0) {
            rect.set(0, 0, 0, spacing);
        } else {
            int index = position;
            if (odd != 0) {
                index = position - 1;
            }
            int column = index % spanCount;
            // With spacing 30, column 0 gets left 0 and right 15, and column 1 gets left 15 and
            // right 0. The gap between columns is therefore 30 while the outer edges stay flush.
            rect.left = (column * spacing) / spanCount;
            rect.right = spacing - ((column + 1) * spacing) / spanCount;
            if (index >= spanCount) {
                rect.top = spacing;
            }
        }
    }
}
