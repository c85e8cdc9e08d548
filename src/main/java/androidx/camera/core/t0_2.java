package androidx.camera.core;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import util.Consumer;

import java.util.Objects;

public final class t0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public t0_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls the listener with the reader itself, and kind 1 passes the completer to
        // CameraX.g. Any other kind gives the Surface to the consumer, wrapped in a new g_2.
        switch (this.a) {
            case 0:
                u0_2 reader = (u0_2) this.b;
                androidx.camera.core.impl.g0_2.a_2 listener = (androidx.camera.core.impl.g0_2.a_2) this.c;
                // A null reader throws here, before the listener sees it.
                Objects.requireNonNull(reader);
                listener.a(reader);
                return;
            case 1:
                CameraX.g((CameraX) this.b, (CallbackToFutureAdapter.Completer) this.c);
                return;
            default:
                ((Consumer) this.b).accept(new g_2(3, (Surface) this.c));
                return;
        }
    }
}
