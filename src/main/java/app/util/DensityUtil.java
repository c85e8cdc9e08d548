package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels and reads the screen and system bar sizes. The forms without a
 * context use the system display metrics.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to pixels, rounded to the nearest whole pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(null, dp);
    }

    public static int c(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxWithoutContext(float dp) {
        return dp2px(null, dp);
    }

    /** dp to pixels, unrounded. */
    public static float dipToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dipToPx(float dp) {
        return dipToPx(null, dp);
    }

    public static float a(float dp) {
        return dipToPx(null, dp);
    }

    public static float dp(float dp) {
        return dipToPx(null, dp);
    }

    public static float dpToPxRaw(float dp) {
        return dipToPx(null, dp);
    }

    public static float dpToPxFloat(float dp) {
        return dipToPx(null, dp);
    }

    public static float toPixels(float dp) {
        return dipToPx(null, dp);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(null));
    }

    public static float sp2px(float sp) {
        return spToPx(sp);
    }

    /** A size in pixels measured at the display density, rescaled by the user's font scale. */
    public static float scaleDimension(Context context, float px) {
        DisplayMetrics dm = metrics(context);
        return px * dm.scaledDensity / dm.density;
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowWidth(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView().getWidth() > 0
                    ? ((Activity) context).getWindow().getDecorView().getWidth() : getScreenWidth(context);
        }
        return getScreenWidth(context);
    }

    public static int getScreenSize(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthPixels() {
        return getScreenWidth();
    }

    /** The scan box is three fifths of the screen width. */
    public static int getScanBoxWidth() {
        return getScreenWidth() * 3 / 5;
    }

    private static int systemDimen(Context context, String name) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int k(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** The status bar and the navigation bar together. */
    public static int getSystemBarHeight(Context context) {
        return getStatusBarHeight(context) + getNavigationBarHeight(context);
    }
}
