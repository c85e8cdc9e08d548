package com.zenvarix.baselib.log;

import app.logging.AppLogger;

/**
 * Tagged log lines, written through the app's logger.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        AppLogger.instance.info(tag, msg);
    }

    public static void e(String tag, String msg) {
        AppLogger.instance.error(tag, msg);
    }
}
