/*
 * Answers a Flutter service lookup with an error when the router cannot find the route. Found,
 * arrival and interrupt send nothing, because FlutterCommonMessagePlugin replies after it uses the
 * returned service.
 */
package app.flutter.bridge;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

final class ServiceNavigationCallback implements NavigationCallback {
    final FlutterCommonMessagePlugin plugin;
    final MethodChannel.Result result;

    ServiceNavigationCallback(FlutterCommonMessagePlugin flutterCommonMessagePlugin, MethodChannel.Result result2) {
        this.plugin = flutterCommonMessagePlugin;
        this.result = result2;
    }

    @Override
    public final void onLost(Postcard postcard) {
        FlutterCommonMessagePlugin flutterCommonMessagePlugin = this.plugin;
        MethodChannel.Result result2 = this.result;
        // The plugin is only checked for null; the reply goes out on the stored result.
        Objects.requireNonNull(flutterCommonMessagePlugin);
        result2.error("服务未找到", "未找到对应的服务", null);
    }

    @Override
    public final void onArrival(Postcard postcard) {
    }

    @Override
    public final void onFound(Postcard postcard) {
    }

    @Override
    public final void onInterrupt(Postcard postcard) {
    }
}
