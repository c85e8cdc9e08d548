package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside PullToRefreshListView. It remembers its first header view, which decides
 * whether the list is at its top.
 */
public class PullRefreshListView extends ListView {
    private View headView;

    public PullRefreshListView(Context context) {
        super(context);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        if (headView == null) {
            headView = v;
        }
    }

    @Override
    public boolean removeHeaderView(View v) {
        if (v == headView) {
            headView = null;
        }
        return super.removeHeaderView(v);
    }

    public View getHeadView() {
        return headView;
    }
}
