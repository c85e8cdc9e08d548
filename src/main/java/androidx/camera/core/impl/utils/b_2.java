package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

import handler.HandlerFactory;

public final class b_2 {
    /**
     * volatile makes the handler built inside the lock fully visible to threads that take the
     * unlocked fast path.
     */
    private static volatile Handler a = null;

    private b_2() {
    }

    // Lazily creates the shared main-thread handler.
    public static Handler a() {
        if (a != null) {
            return a;
        }
        // The second null check stops two racing threads from each creating a handler.
        synchronized (b_2.class) {
            if (a == null) {
                a = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return a;
    }
}
