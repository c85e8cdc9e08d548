package androidx.camera.core;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncFunction;

public final class v_2 implements AsyncFunction {
    public final CameraX a;
    public final Context b;

    public v_2(CameraX cameraX, Context context) {
        this.a = cameraX;
        this.b = context;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Ignores the previous stage's result; the next future always comes from CameraX.d with
        // the stored context.
        return CameraX.d(this.a, this.b);
    }
}
