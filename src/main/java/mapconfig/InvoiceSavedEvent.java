package mapconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The Google Maps Platform key the geocoding and map calls send: the manifest's
 * "com.google.android.geo.API_KEY" meta-data, or "" when the app has none.
 */
public final class InvoiceSavedEvent {
    private InvoiceSavedEvent() {
    }

    public static String getMapsApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String key = metaData == null ? null : metaData.getString("com.google.android.geo.API_KEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getApiKey(Context context) {
        return getMapsApiKey(context);
    }

    public static String getGeoApiKey(Context context) {
        return getMapsApiKey(context);
    }

    public static String getGoogleMapKey(Context context) {
        return getMapsApiKey(context);
    }
}
