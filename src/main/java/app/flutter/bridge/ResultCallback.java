/*
 * Adapts a Flutter MethodChannel.Result to SuccessListener by passing each onSuccess value to
 * result.success unchanged.
 */
package app.flutter.bridge;

import io.flutter.plugin.common.MethodChannel;

import app.flutter.SuccessListener;

final class ResultCallback implements SuccessListener {
    final MethodChannel.Result result;

    ResultCallback(MethodChannel.Result result2) {
        this.result = result2;
    }

    @Override
    public final void onSuccess(Object result2) {
        this.result.success(result2);
    }
}
