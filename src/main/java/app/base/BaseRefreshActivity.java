/*
 * Base screen for paged lists in a BGARefreshLayout. onCreate reads the intent, inflates the
 * layout and registers the activity as the layout's delegate. A refresh resets pageIndex to 1, and
 * a load-more first advances it, then calls loadData. So loadData reads pageIndex and pageSize to
 * request one page.
 */
package app.base;

import android.os.Bundle;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

public abstract class BaseRefreshActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    protected BGARefreshLayout refreshLayout;
    protected int pageIndex = 1;
    protected int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        setContentView(getLayoutId());
        refreshLayout = findViewById(getRefreshLayoutId());
        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshHeaderHolder);
        refreshLayout.setDelegate(this);
    }

    protected abstract int getLayoutId();

    protected abstract int getRefreshLayoutId();

    protected abstract void parseIntent();

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasMoreData()) {
            // pageIndex moves before loadData runs, so loadData sees the page to fetch, for
            // example 2 on the first load-more; with no more data nothing changes and false is
            // returned.
            pageIndex++;
            loadData();
            return true;
        } else {
            return false;
        }
    }

    protected abstract boolean hasMoreData();

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    protected abstract void loadData();
}
