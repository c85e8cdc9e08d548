package androidx.camera.core;

import android.os.Build;
import android.util.Log;

public final class Logger {
    /**
     * Threshold in android.util.Log priorities, where 3 is DEBUG. Levels at or above it always
     * log; lower levels log only if Log.isLoggable allows the tag.
     */
    private static int minLogLevel = 3;

    public static void d(String tag, String message, Throwable throwable) {
        if (isDebugEnabled(tag)) {
            Log.d(truncateTag(tag), message, throwable);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (minLogLevel <= 6 || Log.isLoggable(truncateTag(tag), 6)) {
            Log.e(truncateTag(tag), message, throwable);
        }
    }

    public static boolean isDebugEnabled(String tag) {
        return minLogLevel <= 3 || Log.isLoggable(truncateTag(tag), 3);
    }

    public static void i(String message) {
        // Always uses the fixed "Camera2CameraInfo" tag.
        if (minLogLevel <= 4 || Log.isLoggable(truncateTag("Camera2CameraInfo"), 4)) {
            Log.i(truncateTag("Camera2CameraInfo"), message, null);
        }
    }

    // Tags longer than 23 characters are not accepted before API 24.
    private static String truncateTag(String tag) {
        return 23 < tag.length() && Build.VERSION.SDK_INT < 24 ? tag.substring(0, 23) : tag;
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (minLogLevel <= 5 || Log.isLoggable(truncateTag(tag), 5)) {
            Log.w(truncateTag(tag), message, throwable);
        }
    }

    /**
     * Raising the threshold leaves lower levels to Log.isLoggable.
     */
    static void setMinLogLevel(int level) {
        minLogLevel = level;
    }
}
