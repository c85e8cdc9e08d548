package loadmore;

import android.content.Context;

import com.brarofen.abroad.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The lists' common last row while paging: a loading line, a failed line (tap to retry) and a
 * no-more line.
 */
public class CommonLoadMoreView extends LoadMoreView {

    public CommonLoadMoreView(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
