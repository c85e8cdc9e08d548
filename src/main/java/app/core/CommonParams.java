/*
 * Builds the map of common request parameters. Device and build fields are written once into a
 * static ConcurrentHashMap. User, location, login area, time and locale fields are rewritten on
 * every getParams call. CommonParams is a lazily created singleton whose NetworkHelper supplies
 * the app version code. Every call returns the same shared map, so earlier callers see values
 * written by later calls.
 */
package app.core;

import app.util.DateFormats;
import app.util.DensityUtil;
import app.util.NetworkHelper;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import app.config.AppConfigUtils;

import com.baidu.location.BDLocation;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.baselib.support.UTDevice;
import com.zenvarix.basic.SessionManager;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class CommonParams {

    /**
     * Obtained from the constructor's context; getParams reads it only for ver_app on the first
     * fill and for the non-null check.
     */
    private NetworkHelper networkHelper;

    public CommonParams(Context context) {
        networkHelper = NetworkHelper.getInstance(context);
    }

    private static volatile CommonParams instance;

    /**
     * Double-checked locking on the volatile field means only the first caller's context builds
     * the instance; contexts passed on later calls are ignored.
     */
    public static CommonParams getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new CommonParams(context);
                }
            }
        }
        return instance;

    }

    /**
     * Static and created on the first getParams call, so the device fields put there are shared by
     * every caller and never refreshed.
     */
    private static ConcurrentHashMap paramsCache;

    /**
     * Synchronized on the instance, so two calls on the singleton cannot interleave their writes
     * into the shared map.
     */
    public final synchronized Map<String, String> getParams() {

        // Device-level fields are filled only when the map does not exist yet, i.e. on the first
        // call.
        if (paramsCache == null) {
            paramsCache = new ConcurrentHashMap();
            paramsCache.put("appkey", "mobile");
            // The privacy-agreement flag defaults to false when it was never stored, and it is
            // passed on to UTDevice.getDeviceId.
            paramsCache.put("uuid", UTDevice.getDeviceId(SessionManager.getInstance().getContext(), SpUtil.getBoolean("sp_has_agree_userprivacy", false)));
            // Width and height joined with a capital X, e.g. 1080 and 1920 give "1080X1920".
            paramsCache.put("screen", DensityUtil.getScreenWidth() + "X" + DensityUtil.getScreenHeight());
            paramsCache.put("net_type", NetworkHelper.getNetworkType());
            paramsCache.put("manufacturer", Build.MANUFACTURER);
            paramsCache.put("os_model", Build.MODEL);
            paramsCache.put("os_sdk", Build.VERSION.SDK_INT + "");
            paramsCache.put("os_release", Build.VERSION.RELEASE);
            paramsCache.put("ver_app", networkHelper.getVersionCode() +  "");
        }

        // ConcurrentHashMap rejects null values, so a missing user id or name throws
        // NullPointerException here. It is logged, the remaining user fields are skipped, and
        // older values already in the map stay.
        try {
            paramsCache.put("user_id", SessionManager.getInstance().getUserId());
            paramsCache.put("user_name", SessionManager.getInstance().getUsername());
            paramsCache.put("username", SessionManager.getInstance().getUsername());
            paramsCache.put("shop_id", SessionManager.getInstance().getShopId());
        } catch (NullPointerException e) {
            AppHelper.logE("a", "NullPointerException");
        }

        //不使用系统定位
        if (!AppConfigUtils.useSystemLocation() || CommonUtils.isChineseLocale(SessionManager.getInstance().getContext())) {
            // Reached when config turns off system location or the device language is Chinese; the
            // Baidu location held by SessionManager is used instead of the Android Location.
            BDLocation bdLocation = SessionManager.getInstance().getBdLocation();
            // With no location, latitude and longitude from an earlier call stay in the map, since
            // nothing removes them.
            if (bdLocation != null) {
                try {
                    paramsCache.put("latitude", bdLocation.getLatitude() + "");
                    paramsCache.put("longitude", bdLocation.getLongitude() + "");

                    // Province, city and district are copied only when an address is present. A
                    // null part throws inside ConcurrentHashMap.put and is caught below, after
                    // latitude and longitude were already written.
                    if (bdLocation.getAddress() != null) {
                        paramsCache.put("province", bdLocation.getProvince());
                        paramsCache.put("city", bdLocation.getCity());
                        paramsCache.put("district", bdLocation.getDistrict());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // System location branch; only coordinates are set, so province, city and district
            // keep whatever an earlier Baidu-branch call stored.
            Location location = SessionManager.getInstance().getLocation();
            if (location != null) {
                paramsCache.put("latitude", location.getLatitude() + "");
                paramsCache.put("longitude", location.getLongitude() + "");
            }


        }

        // Login-time area and country come from shared preferences; the selected country code is
        // stored per user, under a key ending in the current username.
        paramsCache.put("areaId", String.valueOf(SpUtil.getInt("pref_area_id_only_for_login")));
        paramsCache.put("countryCode", SpUtil.getString("pref_country_code_only_for_login", ""));
        paramsCache.put("selectedCountryCode", SpUtil.getString("sp_select_country_code" + SessionManager.getInstance().getUsername(), ""));

        // Rewritten on every call, so each request gets the current time.
        paramsCache.put("timestamp", DateFormats.currentTimestamp());
        paramsCache.put("lang", Locale.getDefault().toString());
        // The raw offset ignores daylight saving and is given in hours as a float, e.g. 28800000
        // ms / 3600000 gives "8.0", and 19800000 ms gives "5.5".
        paramsCache.put("timezone", TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60f) + "");

        Objects.requireNonNull(networkHelper);
        paramsCache.put("network", "unknow");


        // The live shared map is returned, not a copy, so changes by the caller stay in later
        // results.
        return paramsCache;
    }


}
