package androidx.camera.core;

import android.os.Build;
import android.util.Log;

public final class r0_2 {
    /**
     * Threshold in android.util.Log priorities, where 3 is DEBUG. Levels at or above it always
     * log; lower levels log only if Log.isLoggable allows the tag.
     */
    private static int a = 3;

    public static void a(String tag, String message, Throwable throwable) {
        if (d(tag)) {
            Log.d(f(tag), message, throwable);
        }
    }

    public static void b(String tag, String message, Throwable throwable) {
        if (a <= 6 || Log.isLoggable(f(tag), 6)) {
            Log.e(f(tag), message, throwable);
        }
    }

    public static boolean d(String tag) {
        return a <= 3 || Log.isLoggable(f(tag), 3);
    }

    public static void c(String message) {
        // Always uses the fixed "Camera2CameraInfo" tag.
        if (a <= 4 || Log.isLoggable(f("Camera2CameraInfo"), 4)) {
            Log.i(f("Camera2CameraInfo"), message, null);
        }
    }

    // Tags longer than 23 characters are not accepted before API 24.
    private static String f(String tag) {
        return 23 < tag.length() && Build.VERSION.SDK_INT < 24 ? tag.substring(0, 23) : tag;
    }

    public static void g(String tag, String message, Throwable throwable) {
        if (a <= 5 || Log.isLoggable(f(tag), 5)) {
            Log.w(f(tag), message, throwable);
        }
    }

    /**
     * Raising the threshold leaves lower levels to Log.isLoggable.
     */
    static void e(int level) {
        a = level;
    }
}
