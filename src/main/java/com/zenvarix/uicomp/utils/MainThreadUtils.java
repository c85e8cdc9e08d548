/*
 * Runs or queues Runnables on the main thread through one shared Handler that is bound to the main
 * Looper and created when the class loads.
 */
package com.zenvarix.uicomp.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程中执行，当前已是主线程时直接执行
     */
    public static boolean runOnMainThread(Runnable runnable) {
        boolean result = false;
        // On the main thread the runnable runs inline before this method returns. From any other
        // thread it is posted instead, and true means it either ran or was posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            result = true;
        } else {
            Handler handler = mainHandler;
            if (handler != null && handler.getLooper() == Looper.getMainLooper()) {
                handler.post(runnable);
                result = true;
            }
        }
        return result;
    }

    public static void removeFromMainThread(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static boolean postToMainThreadDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return false;
        }
        // Returns false for a null runnable and otherwise returns whatever postDelayed reports.
        return mainHandler.postDelayed(r, delayMillis);
    }
}
