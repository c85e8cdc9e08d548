/*
 * Navigation callback for RectangleBannerAdapter.openItem. It ignores a successful arrival. When
 * the route is lost, it runs the default handling and then shows the route-failed toast using the
 * owning adapter's context.
 */
package abroad.home.widget;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.brarofen.abroad.R;

final class RectangleRouteCallback extends NavCallback {
    final RectangleBannerAdapter owner;

    RectangleRouteCallback(RectangleBannerAdapter owner) {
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
