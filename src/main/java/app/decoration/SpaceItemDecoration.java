package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap below every item, and with a horizontal gap also splits that gap between the
 * item's left and right sides.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int verticalSpace) {
        this(0, verticalSpace);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace / 2;
        outRect.right = horizontalSpace - horizontalSpace / 2;
        outRect.bottom = verticalSpace;
    }
}
