package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import orientation.LinearOrientationProvider;
import selrevel.HeaderProvider;
import selrevel.HeaderViewFactory;
import sticky.StickyHeaderAdapter;

/**
 * Sticky group headers for a vertical list: the first row of each group (rows sharing an array
 * id) is pushed down by its header's height and the header drawn above it; the header of the top
 * row's group stays pinned at the top until the next group's header pushes it up. notifyChanged
 * drops the cached headers when the adapter's data changes.
 */
public final class ItemChangeListener extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    private final HeaderProvider headers;

    public ItemChangeListener(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        this.headers = new HeaderViewFactory(adapter, new LinearOrientationProvider());
    }

    public void notifyChanged() {
        headers.clearCache();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getArrayId(position) != adapter.getArrayId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.set(0, headers.getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) {
                continue;
            }
            View header = headers.getHeaderView(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // The top row's header sticks to the top, pushed up by the next group's header.
                top = Math.max(parent.getPaddingTop(), top);
                if (i + 1 < count) {
                    View next = parent.getChildAt(1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsGroup(nextPosition)) {
                        int nextHeaderTop = next.getTop() - headers.getHeaderView(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
