package com.twitter.sdk.android.core.models;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.sydetro.login.model.UserInfo;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.login.UserType;
import com.zenvarix.model.InitInfo;

import app.config.AppConfigUtils;

/**
 * The app's own helpers under this package: the logger (tag and message to logcat), the current
 * user's identity as the session set it in AppConfigUtils, dp to px, and small web/image helpers.
 */
public final class AppHelper {

    private AppHelper() {
    }

    // ---- logger ----

    public static void logV(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logW(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, e == null ? "null" : String.valueOf(e.getMessage()), e);
    }

    /**
     * Throws when the condition does not hold, with the given message.
     */
    public static void checkState(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    // ---- the current user ----

    /**
     * The logged-in user's id, "" when nobody is logged in; per-user preference keys end with it.
     */
    public static String getUserId() {
        String userId = AppConfigUtils.getUserId();
        return userId == null ? "" : userId;
    }

    /**
     * Suffix of the cached init data key: one entry per user.
     */
    public static String getVersionDataKeySuffix() {
        return getUserId();
    }

    /**
     * True while nobody is logged in (a visitor).
     */
    public static boolean isVisitor() {
        return TextUtils.isEmpty(getUserId());
    }

    /**
     * The user's type from the stored account info: a visitor while nobody is logged in, an area
     * manager by the staff role, a retailer for a user with a shop, else a normal user.
     */
    public static UserType getUserType() {
        if (isVisitor()) {
            return UserType.VISITOR;
        }
        InitInfo info = SessionManager.getInstance().getInitInfo();
        if (info.staffUserType == UserInfo.STAFF_USER_TYPE_AREA_MANAGER) {
            return UserType.AREA_MANAGER;
        }
        return info.isRetailerUser() ? UserType.RETAILER_USER : UserType.NORMAL_USER;
    }

    /**
     * True for a logged-in user of the abroad build.
     */
    public static boolean isAbroadLoggedIn() {
        return AppConfigUtils.isAbroad() && !isVisitor();
    }

    // ---- display ----

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5d);
    }

    /**
     * A blurred copy of the bitmap: scaled down by eight and back up with filtering.
     */
    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = Math.max(1, source.getWidth() / 8);
        int height = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    // ---- web ----

    /**
     * Hands the session to the page: ssid, user name, user id and country code as cookies of the
     * url's site, written before the page loads.
     */
    public static void setSessionCookies(String url, CookieManager cookieManager, String ssid,
                                         WebView webView, String userName, String userId,
                                         String countryCode) {
        if (TextUtils.isEmpty(url) || cookieManager == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        if (webView != null) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        cookieManager.setCookie(url, "ssid=" + (ssid == null ? "" : ssid));
        cookieManager.setCookie(url, "username=" + (userName == null ? "" : userName));
        cookieManager.setCookie(url, "userid=" + (userId == null ? "" : userId));
        cookieManager.setCookie(url, "countryCode=" + (countryCode == null ? "" : countryCode));
        cookieManager.flush();
    }

    /**
     * Asks the user whether origin may have the device location. A refusal, a cancel or a
     * finishing activity denies it; retain=false means the answer is not remembered.
     */
    public static void askGeolocationPermission(Activity activity, String origin,
                                                GeolocationPermissions.Callback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }
}
