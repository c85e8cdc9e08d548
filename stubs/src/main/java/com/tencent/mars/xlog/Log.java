package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog.Log), whose native file appender does
 * not load on a desktop JVM: each line goes to android.util.Log, which keeps nothing to flush.
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void appenderFlush(boolean isSync) {
    }
}
