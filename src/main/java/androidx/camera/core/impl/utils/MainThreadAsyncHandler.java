/*
 * Hands out one Handler bound to the main looper, shared by all callers.
 */
package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

import handler.HandlerFactory;

public final class MainThreadAsyncHandler {
    /**
     * volatile lets readers that skip the lock see a fully built handler.
     */
    private static volatile Handler a = null;

    private MainThreadAsyncHandler() {
    }

    // Lazily creates the shared main-thread handler.
    public static Handler getInstance() {
        if (a != null) {
            return a;
        }
        synchronized (MainThreadAsyncHandler.class) {
            // Rechecked under the lock so racing threads create only one handler.
            if (a == null) {
                a = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return a;
    }
}
