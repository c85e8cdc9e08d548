/*
 * Reports a router navigation back to a Flutter caller: a found route replies with an empty
 * string, and a lost route replies with notImplemented.
 */
package app.flutter.bridge;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import io.flutter.plugin.common.MethodChannel;

final class ResultNavigationCallback implements NavigationCallback {
    final MethodChannel.Result result;

    ResultNavigationCallback(MethodChannel.Result result2) {
        this.result = result2;
    }

    @Override
    public final void onFound(Postcard postcard) {
        this.result.success("");
    }

    @Override
    public final void onLost(Postcard postcard) {
        this.result.notImplemented();
    }

    /**
     * Arrival and interrupt send nothing, so only onFound or onLost answers the caller.
     */
    @Override
    public final void onArrival(Postcard postcard) {
    }

    @Override
    public final void onInterrupt(Postcard postcard) {
    }
}
