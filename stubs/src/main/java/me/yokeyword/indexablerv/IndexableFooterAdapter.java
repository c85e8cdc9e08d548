// Stand-in for IndexableRecyclerView's IndexableFooterAdapter: rows shown below the indexed items, with their click listener.
package me.yokeyword.indexablerv;

import android.view.View;

import java.util.List;

public abstract class IndexableFooterAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    private OnItemFooterClickListener<T> mListener;

    public IndexableFooterAdapter(List<T> datas) {
        super(datas);
    }

    public void setOnItemFooterClickListener(OnItemFooterClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    void dispatchClick(View v, int currentPosition, T entity) {
        if (mListener != null) {
            mListener.onItemClick(v, currentPosition, entity);
        }
    }

    public interface OnItemFooterClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }
}
