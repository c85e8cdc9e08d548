/*
 * Runs one of three deferred actions picked by kind, casting the stored target and argument to the
 * types that action needs. Kind 0 hands the u0_2 reader to the listener. Kind 1 passes the CameraX
 * and the completer to CameraX.g. Any other kind gives the Consumer a new g_2 built from 3 and the
 * Surface.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import util.Consumer;

import java.util.Objects;

public final class CameraRunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CameraRunnableDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                u0_2 reader = (u0_2) this.target;
                androidx.camera.core.impl.g0_2.a_2 listener = (androidx.camera.core.impl.g0_2.a_2) this.argument;
                // A null reader throws here, before the listener is called.
                Objects.requireNonNull(reader);
                listener.a(reader);
                return;
            case 1:
                CameraX.g((CameraX) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            default:
                ((Consumer) this.target).accept(new g_2(3, (Surface) this.argument));
                return;
        }
    }
}
