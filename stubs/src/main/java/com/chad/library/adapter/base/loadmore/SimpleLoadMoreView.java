// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleLoadMoreView: the default load-more row.
package com.chad.library.adapter.base.loadmore;

import com.brarofen.abroad.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.stubsui_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.stubsui_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.stubsui_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.stubsui_load_more_end;
    }
}
