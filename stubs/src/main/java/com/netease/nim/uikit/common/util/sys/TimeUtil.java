package com.netease.nim.uikit.common.util.sys;

/**
 * Stand-in for the NIM UI kit's TimeUtil (com.netease.nim.uikit.common.util.sys.TimeUtil): time
 * formatting.
 */
public class TimeUtil {

    /**
     * Seconds as m:ss, or h:mm:ss from an hour on.
     */
    public static String getElapseTimeForShow(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, s) : String.format(java.util.Locale.US, "%d:%02d", m, s);
    }
}
