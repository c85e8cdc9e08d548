package androidx.camera.core;

import android.os.Build;
import android.util.Log;

public final class Logger {
    /**
     * Threshold in android.util.Log priorities, where 3 is DEBUG. Levels at or above it always
     * log; lower levels log only if Log.isLoggable allows the tag.
     */
    private static int minLogLevel = Log.DEBUG;

    public static void d(String tag, String message, Throwable throwable) {
        if (isDebugEnabled(tag)) {
            Log.d(truncateTag(tag), message, throwable);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (minLogLevel <= Log.ERROR || Log.isLoggable(truncateTag(tag), Log.ERROR)) {
            Log.e(truncateTag(tag), message, throwable);
        }
    }

    public static boolean isDebugEnabled(String tag) {
        return minLogLevel <= Log.DEBUG || Log.isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static void i(String message) {
        // Always uses the fixed "Camera2CameraInfo" tag.
        if (minLogLevel <= Log.INFO || Log.isLoggable(truncateTag("Camera2CameraInfo"), Log.INFO)) {
            Log.i(truncateTag("Camera2CameraInfo"), message, null);
        }
    }

    // Tags longer than 23 characters are not accepted before API 24.
    private static String truncateTag(String tag) {
        return 23 < tag.length() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? tag.substring(0, 23) : tag;
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (minLogLevel <= Log.WARN || Log.isLoggable(truncateTag(tag), Log.WARN)) {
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
