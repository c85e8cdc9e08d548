/*
 * The view set up in onCreateView is a vertical RecyclerView inside a BGARefreshLayout whose
 * delegate is this fragment. Setup runs in lifecycle order: onCreateView calls createAdapter and
 * applies the header and pull-down flags, onViewCreated calls setupViews, and onActivityCreated
 * calls initData and then optionally beginRefreshing. Both refresh callbacks go to loadData. The
 * default paging compares pageIndex with totalPages, which subclasses must set. The default flags
 * are picked with instanceof checks against RegionListFragment and ApproveListFragment.
 */
package app.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.base.BaseNetFragment;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

/**
 * Base for paged list screens. A pull-down restarts from page 1; loading more moves to the next page while one
 * remains. Subclasses supply the adapter, loader and views, and may turn off auto-refresh, the
 * default refresh header or pull-down.
 */
public abstract class BaseListFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 刷新视图
     */
    protected BGARefreshLayout refreshLayout;
    /**
     * 列表视图
     */
    protected RecyclerView recyclerView;
    /**
     * 空数据视图容器
     */
    protected FrameLayout emptyViewContainer;
    /**
     * 当前页码
     */
    protected int pageIndex = 1;
    /**
     * 分页总数
     */
    protected int totalPages;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no loading state
        // starts.
        if (!hasMorePages()) {
            return false;
        }
        this.pageIndex++;
        loadData();
        return true;
    }

    protected boolean hasMorePages() {
        // With pageIndex 2 and totalPages 3 another page is loaded, and pageIndex becomes 3; then
        // 3 < 3 is false. While totalPages is still 0, load-more never fires.
        return this.pageIndex < this.totalPages;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 before loading, so the subclass's loadData can tell a refresh by the
        // index.
        this.pageIndex = 1;
        loadData();
    }

    protected abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    protected abstract void loadData();

    protected abstract void setupViews();

    protected boolean useDefaultRefreshHolder() {
        // RegionListFragment gets the header without the default look, and every other subclass
        // gets the default one.
        return !(this instanceof RegionListFragment);
    }

    protected boolean isAutoRefreshOnStart() {
        // ApproveListFragment starts its own first load, so only it opts out here.
        return !(this instanceof ApproveListFragment);
    }

    protected boolean isPullDownRefreshEnabled() {
        // Pull-down is disabled only for RegionListFragment unless a subclass overrides this.
        return !(this instanceof RegionListFragment);
    }

    protected final void setEmptyViewVisible(boolean z) {
        // Works only after onCreateView has found emptyViewContainer.
        this.emptyViewContainer.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    protected final void addEmptyView(View view) {
        // Valid from setupViews onward, because onViewCreated calls it after the container is
        // found.
        this.emptyViewContainer.addView(view);
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // initData runs before the optional beginRefreshing() call, so subclass data is in place
        // first.
        initData();
        if (isAutoRefreshOnStart()) {
            this.refreshLayout.beginRefreshing();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with the container's context, so this needs a non-null container.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.content_list_fragment, viewGroup, false);
        this.refreshLayout = inflate.findViewById(ResourceIds.bga_refresh_layout);
        this.recyclerView = inflate.findViewById(ResourceIds.recycler_View);
        this.emptyViewContainer = inflate.findViewById(ResourceIds.lay_empty_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // createAdapter runs here, so anything it reads, such as arguments parsed in onCreate,
        // must already be set.
        this.recyclerView.setAdapter(createAdapter());
        // The header holder gets the useDefaultRefreshHolder flag, and the delegate is set last so
        // callbacks arrive only once everything is configured.
        this.refreshLayout.setRefreshViewHolder(new RefreshHeaderHolder(getContext(), useDefaultRefreshHolder()));
        this.refreshLayout.setPullDownRefreshEnable(isPullDownRefreshEnabled());
        this.refreshLayout.setDelegate(this);
        return inflate;
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so the views exist when setupViews adds to them.
        setupViews();
    }

    /**
     * No-op by default; subclasses fill their adapter here before any auto-refresh.
     */
    protected void initData() {
    }
}
