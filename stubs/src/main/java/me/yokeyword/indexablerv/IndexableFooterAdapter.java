// Stand-in for IndexableRecyclerView's IndexableFooterAdapter: rows shown below the indexed items.
package me.yokeyword.indexablerv;

import android.view.View;

import java.util.List;

public abstract class IndexableFooterAdapter<T> extends AbstractHeaderFooterAdapter<T> {

    public IndexableFooterAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    void dispatchClick(View v, int currentPosition, T entity) {
    }
}
