/*
 * Connects a row view to swipe tracking. It finds the SwipeLayout by the id the wrapped adapter
 * reports. On a view's first binding it attaches a SwipeListener and a LayoutPositionListener and
 * keeps both in a tag; later bindings of the same recycled view only move both listeners to the
 * new position.
 */
package app.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import app.swipe.api.RecyclerListener;

public final class SwipeItemAdapter extends SwipeAdapter {

    public SwipeItemAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public final void bindViewHolder(View view, final int position) {
        int layoutId = -1;
        if (this.adapter != null) {
            // The cast requires the wrapped adapter to also implement RecyclerListener, in
            // addition to the RecyclerDelegate check in the constructor.
            RecyclerListener recyclerClickListener = ((RecyclerListener) this.adapter);
            layoutId = recyclerClickListener.getSwipeLayoutId();
        }

        final LayoutPositionListener layoutPositionListener = new LayoutPositionListener(position);
        final SwipeLayout swipeLayout = view.findViewById(layoutId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        } else {
            // The tag is keyed by the layout's own id, so a view is null here only on its first
            // binding. Adding listeners only then keeps a recycled view from collecting
            // duplicates.
            if (swipeLayout.getTag(layoutId) == null) {
                final SwipeAdapter.SwipeListener listener = new SwipeAdapter.SwipeListener(position);
                swipeLayout.addSwipeListener(listener);
                swipeLayout.addOnLayoutListener(layoutPositionListener);
                swipeLayout.setTag(layoutId, new SwipeAdapter.ViewHolderTag(listener, layoutPositionListener));
                this.openLayouts.add(swipeLayout);
            } else {
                final SwipeAdapter.ViewHolderTag holder = (SwipeAdapter.ViewHolderTag) swipeLayout.getTag(layoutId);
                holder.listener.setPosition(position);
                holder.layoutListener.setPosition(position);
            }
        }
    }
}
