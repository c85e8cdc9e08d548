/*
 * Handles a tap on one task row by navigating through ARouter to the route string stored in the
 * CommonTodoBean at a fixed index, using the list view's context. A route marked as not needing
 * navigation is ignored. A route the router cannot find, or any exception while reading or
 * building the route, shows the same route-failed toast.
 */
package com.zenvarix.app.workreport.view;

import app.util.ToastUtils;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zenvarix.app.workreport.model.CommonTodoBean;

import app.res5.StringIds;

import app.core.RouterHelper;

import java.util.List;

final class TaskRouteClickListener implements View.OnClickListener {
    final TaskListView listView;
    final List commonTodoBeanList;
    final int position;

    @Override
    public void onClick(View v) {
        try {
            // The check ignores case, and an item marked this way does nothing and shows no toast.
            // A null route string fails the comparison and goes on to the router.
            if ("No Need Router".equalsIgnoreCase(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android)) {
                return;
            }
            // The list and index are kept from construction and read at click time, so if the list
            // has since shrunk, get throws and the catch below shows the toast.
            RouterHelper.toPostcard(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android).navigation(listView.context, new NavCallback() {
                @Override
                public final void onArrival(Postcard postcard) {
                }

                @Override
                public final void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // onLost runs when no destination matches the route, and this toast is then
                    // the only visible result.
                    ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
                }
            });
        } catch (Exception e) {
            // Covers the cast, the index lookup, a null goTo and a failure while building the
            // postcard.
            ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
            e.printStackTrace();
        }
    }

    /**
     * The index is not checked here, and a bad position only fails on click.
     */
    TaskRouteClickListener(TaskListView taskListView, List list, int i) {
        listView = taskListView;
        commonTodoBeanList = list;
        position = i;
    }
}
