// Stand-in for IndexableRecyclerView's IndexableHeaderAdapter: rows shown above the indexed items, with their click listener.
package me.yokeyword.indexablerv;

import android.view.View;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    private OnItemHeaderClickListener<T> mListener;

    public IndexableHeaderAdapter(List<T> datas) {
        super(datas);
    }

    public void setOnItemHeaderClickListener(OnItemHeaderClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    void dispatchClick(View v, int currentPosition, T entity) {
        if (mListener != null) {
            mListener.onItemClick(v, currentPosition, entity);
        }
    }

    public interface OnItemHeaderClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }
}
