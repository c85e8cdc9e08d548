package loadmore;

import android.content.Context;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.brarofen.abroad.R;

/**
 * The app's load-more row for paged lists: "loading", "load failed" (tap to retry) or "no more
 * records".
 */
public class CommonLoadMoreView extends LoadMoreView {

    public CommonLoadMoreView(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
