/*
 * Recycler adapter base that builds a SwipeItemAdapter delegate around itself at construction and
 * exposes it to subclasses through a public field.
 */
package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerDelegate;
import app.recycler.RecyclerListener;
import app.swipe.SwipeItemAdapter;

public abstract class ExtendedRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements RecyclerDelegate, RecyclerListener {

    public SwipeItemAdapter delegate;

    public ExtendedRecyclerAdapter() {
        delegate = new SwipeItemAdapter(this);
    }

}
