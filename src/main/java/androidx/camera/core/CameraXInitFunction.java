/*
 * Adapts CameraX.d to an AsyncFunction. apply ignores its input and returns the future from
 * CameraX.d for the stored CameraX and Context, so it can be chained after any earlier future.
 */
package androidx.camera.core;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncFunction;

public final class CameraXInitFunction implements AsyncFunction {
    public final CameraX cameraX;
    public final Context context;

    public CameraXInitFunction(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return CameraX.d(this.cameraX, this.context);
    }
}
