package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.FutureCallback;

/**
 * Settles a completer from an initialization future. Success completes it with null. Failure logs
 * a warning, may call CameraX.s, and then fails the completer with the same throwable.
 */
final class CameraXInitCallback implements FutureCallback {
    final CallbackToFutureAdapter.Completer completer;
    final CameraX cameraX;

    CameraXInitCallback(CallbackToFutureAdapter.Completer completer, CameraX cameraX) {
        this.completer = completer;
        this.cameraX = cameraX;
    }

    @Override
    public final void onSuccess(Object result) {
        this.completer.set(null);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Logger.w("CameraX", "CameraX initialize() failed", throwable);
        synchronized (CameraX.m) {
            // CameraX.s runs only while CameraX.n is still the instance this callback was made
            // for, under the CameraX.m lock, so a failure from another instance leaves it alone.
            if (CameraX.n == this.cameraX) {
                CameraX.s();
            }
        }
        this.completer.setException(throwable);
    }
}
