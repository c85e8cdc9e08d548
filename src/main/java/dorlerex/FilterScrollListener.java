/*
 * Enables the host's pull-down refresh only while its indexable list sits at the top.
 */
package dorlerex;

import androidx.recyclerview.widget.RecyclerView;

final class FilterScrollListener extends RecyclerView.OnScrollListener {
    final DorleRexListFragment host;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is true while the list can still scroll up, so any offset from
        // the top disables refresh.
        if (host.indexableLayout.getRecyclerView().canScrollVertically(-1)) {
            host.refreshLayout.setPullDownRefreshEnable(false);
        } else {
            host.refreshLayout.setPullDownRefreshEnable(true);
        }
    }

    FilterScrollListener(DorleRexListFragment host) {
        super();
        this.host = host;
    }
}
