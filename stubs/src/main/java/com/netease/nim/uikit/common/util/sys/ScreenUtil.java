package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the NIM UI kit's ScreenUtil (com.netease.nim.uikit.common.util.sys.ScreenUtil):
 * screen sizes and dp/sp conversions from the display metrics.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDisplayWidth() {
        return screenWidth;
    }
}
