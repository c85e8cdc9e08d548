// Stand-in for IndexableRecyclerView's header/footer adapter base: a block of rows above or below the indexed items.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHeaderFooterAdapter<T> {
    final List<T> mDatas = new ArrayList<>();
    IndexableLayout mLayout;

    public AbstractHeaderFooterAdapter(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The view type the merged list uses for this block: kept apart from the indexed rows' types. */
    int mergedViewType() {
        return -1000 - getItemViewType();
    }

    /** Shows the block's rows again, e.g. after one of its items was changed in place. */
    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    abstract void dispatchClick(android.view.View v, int currentPosition, T entity);
}
