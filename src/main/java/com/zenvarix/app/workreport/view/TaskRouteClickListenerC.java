/*
 * Turns a tap on a task row into ARouter navigation to the route string of the CommonTodoBean at a
 * stored index, started from the list view's context. Rows whose route is the no-router marker do
 * nothing. A lost route and any exception raised while resolving the route both show the
 * route-failed toast.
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

final class TaskRouteClickListenerC implements View.OnClickListener {
    final TaskListView listView;
    final List commonTodoBeanList;
    final int position;

    @Override
    public void onClick(View v) {
        try {
            // The match ignores case, so any capitalisation of the marker suppresses navigation,
            // and no toast is shown. A null route does not match and goes on to the router.
            if ("No Need Router".equalsIgnoreCase(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android)) {
                return;
            }
            // The bean is read at click time, not construction time, so changes to the shared list
            // after the listener was made affect which item is opened.
            RouterHelper.toPostcard(((CommonTodoBean) commonTodoBeanList.get(position)).goTo.android).navigation(listView.context, new NavCallback() {
                @Override
                public final void onArrival(Postcard postcard) {
                }

                @Override
                public final void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // Without this override a lost route would fail with no visible sign. The
                    // toast reports it.
                    ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
                }
            });
        } catch (Exception e) {
            // Handles the cast, an out-of-range index, a null goTo and postcard building errors
            // the same way as a lost route.
            ToastUtils.showToastResId(listView.context, StringIds.route_failed_hint, false);
            e.printStackTrace();
        }
    }

    /**
     * The position is stored without a range check, so a wrong index only shows up as the toast on
     * click.
     */
    TaskRouteClickListenerC(TaskListView taskListView, List list, int i) {
        listView = taskListView;
        commonTodoBeanList = list;
        position = i;
    }
}
