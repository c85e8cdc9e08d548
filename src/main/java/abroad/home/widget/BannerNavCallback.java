/*
 * Navigation callback used by NoticeBannerAdapter.navigateToBanner: when the router finds no
 * target for a banner route, it shows the route-failed toast with the adapter's context, and a
 * successful arrival does nothing.
 */
package abroad.home.widget;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.brarofen.abroad.R;

final class BannerNavCallback extends NavCallback {
    final NoticeBannerAdapter adapter;

    @Override
    public final void onLost(final Postcard postcard) {
        super.onLost(postcard);
        // 提示跳转失败
        ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint, false);
    }

    @Override
    public final void onArrival(final Postcard postcard) {
        // do nothing
    }

    BannerNavCallback(final NoticeBannerAdapter adapter) {
        this.adapter = adapter;
    }
}
