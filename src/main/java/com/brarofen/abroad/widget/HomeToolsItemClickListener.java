/*
 * Click handler for the home tools grid. The clicked position picks an entry from the view's
 * toolsItems list. Its androidJumpUrl is turned into a router postcard and navigated. A lost route
 * or a bad path shows the same route-failed toast. An analytics event is then logged in every
 * case, including after a failed jump.
 */
package com.brarofen.abroad.widget;

import app.common.StringUtils;
import app.util.ToastUtils;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.ToolsIconItem;
import com.brarofen.abroad.R;

import app.core.RouterHelper;

final class HomeToolsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HomeToolsView homeToolsView;

    HomeToolsItemClickListener(HomeToolsView homeToolsView) {
        this.homeToolsView = homeToolsView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes toolsItems directly, so that list must stay in step with
        // the adapter's data.
        ToolsIconItem item = homeToolsView.toolsItems.get(position);
        try {
            // navigation runs with the view's context, and the callback reports an unmatched
            // route.
            RouterHelper.toPostcard(item.androidJumpUrl).navigation(homeToolsView.getContext(), new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    ToastUtils.showToastResId(homeToolsView.getContext(), R.string.route_failed_hint, false);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (final RouterPathException e) {
            // A path the router cannot parse throws RouterPathException instead of reaching
            // onLost. It gets the same hint, and logging still runs.
            ToastUtils.showToastResId(homeToolsView.getContext(), R.string.route_failed_hint, false);
            e.printStackTrace();
        }
        ToolsIconItem.EventLog log = new ToolsIconItem.EventLog();
        // The logged position is one-based. The first tile, at adapter position 0, is logged as 1.
        log.position = position + 1;
        // The event name is "101000_" plus the item's type. For example, an item of type T at
        // position 0 logs "101000_T" with JSON holding position 1.
        DCLogHelper.eventLog(StringUtils.newBuilder("101000_").append(item.type).toString(), JSON.toJSONString(log));
    }
}
