/*
 * Opens the route stored in the CommonTodoBean at a fixed list index when its row is tapped, using
 * ARouter and the list view's context. A route marked as not needing navigation is skipped
 * silently. An unknown route, or any exception while resolving it, produces the same route-failed
 * toast, so the user sees that nothing opened.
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

final class TaskRouteClickListenerB implements View.OnClickListener {
    final TaskListView listView;
    final List commonTodoBeanList;
    final int position;

    @Override
    public void onClick(View v) {
        try {
            // The comparison ignores case, and an item marked this way returns with no toast. A
            // null route string does not match and goes on to the router.
            if ("No Need Router".equalsIgnoreCase(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android)) {
                return;
            }
            // The bean is looked up again at click time from the kept list and index, so a list
            // that shrank since construction makes get throw, and the catch handles it.
            RouterHelper.toPostcard(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android).navigation(listView.context, new NavCallback() {
                @Override
                public final void onArrival(Postcard postcard) {
                }

                @Override
                public final void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // The router calls onLost when no destination is registered for the route, and
                    // this toast then tells the user.
                    ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
                }
            });
        } catch (Exception e) {
            // Catches failures from the cast, the index lookup, a null goTo or the postcard
            // builder, and gives the same feedback as a lost route.
            ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
            e.printStackTrace();
        }
    }

    /**
     * Nothing is checked or copied here. The list reference and index are simply held until
     * onClick.
     */
    TaskRouteClickListenerB(TaskListView taskListView, List list, int i) {
        listView = taskListView;
        commonTodoBeanList = list;
        position = i;
    }
}
