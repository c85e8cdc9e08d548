/*
 * Builds, measures and caches header views for sticky headers, keyed by the adapter's array id for
 * a position. The first request for an id creates a group holder, binds it, and measures and lays
 * out its view against the parent RecyclerView. Later requests for the same id return the cached
 * view without rebinding, so changed content or parent size only shows after clearCache. The
 * adapter must be a SelrevelRecordAdapter and the orientation provider a
 * LinearOrientationProvider, or the casts throw.
 */
package selrevel;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.adapter.SelrevelRecordAdapter;
import sticky.StickyHeaderAdapter;
import orientation.LinearOrientationProvider;
import orientation.OrientationProvider;

public final class HeaderViewFactory implements HeaderProvider {
    /**
     * Keyed by array id, not position, so all positions that share an id share one header view.
     */
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();
    private final StickyHeaderAdapter adapter;
    private final OrientationProvider decorInfo;

    public HeaderViewFactory(StickyHeaderAdapter adapter, OrientationProvider decorInfo) {
        this.adapter = adapter;
        this.decorInfo = decorInfo;
    }

    public final View getHeaderView(RecyclerView parent, int position) {
        long itemId = ((SelrevelRecordAdapter) this.adapter).getArrayId(position);
        View view = viewCache.get(itemId, null);
        if (view == null) {
            // A fresh holder is bound with the requested position; later positions with the same
            // id reuse this binding.
            RecyclerView.ViewHolder holder = ((SelrevelRecordAdapter) this.adapter).createGroupHolder(parent);
            ((SelrevelRecordAdapter) this.adapter).bindChildHolder(holder, position);
            view = holder.itemView;
            // Default WRAP_CONTENT params so the width and height read below never come from null
            // params.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            
            // Measure and layout
            int widthSpec, heightSpec;
            
            // Vertical lists fix the width to the parent's and leave the height unspecified so the
            // header takes its natural height; horizontal lists swap the two. Before the parent is
            // laid out its size is 0, and the view is measured and cached at that size.
            if (((LinearOrientationProvider) this.decorInfo).getOrientation(parent) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            
            int horizontalFill = parent.getPaddingLeft() + parent.getPaddingRight();
            int childWidth = view.getLayoutParams().width;
            // Padding is subtracted from the parent size. For example, a 1080 EXACTLY width with
            // 24 + 24 padding and a WRAP_CONTENT child gives AT_MOST 1032.
            int widthSpecFinal = ViewGroup.getChildMeasureSpec(widthSpec, horizontalFill, childWidth);
            
            int verticalFill = parent.getPaddingTop() + parent.getPaddingBottom();
            int childHeight = view.getLayoutParams().height;
            int heightSpecFinal = ViewGroup.getChildMeasureSpec(heightSpec, verticalFill, childHeight);
            
            view.measure(widthSpecFinal, heightSpecFinal);
            // Placed at the origin with its measured size; where it is drawn is up to the caller.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            
            // Cached only after measure and layout, so every cached view is ready to draw.
            viewCache.put(itemId, view);
        }
        return view;
    }

    /**
     * Drops all cached views, so the next getHeaderView call rebinds and remeasures.
     */
    public final void clearCache() {
        viewCache.clear();
    }
}
