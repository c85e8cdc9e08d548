/*
 * Navigation callback for SquareOperationAdapter.openItem. Arrival needs no action. A lost route
 * runs NavCallback's default handling and then shows the route-failed toast with the owning
 * adapter's context.
 */
package abroad.home.widget;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.brarofen.abroad.R;

final class SquareRouteCallback extends NavCallback {
    final SquareOperationAdapter owner;

    SquareRouteCallback(SquareOperationAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        ToastUtils.showToastResId(owner.context, R.string.route_failed_hint, false);
    }
}
