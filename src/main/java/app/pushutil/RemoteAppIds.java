package app.pushutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The push app id a package declares in its manifest meta-data ("remote_app_id"), or null.
 */
public final class RemoteAppIds {
    private RemoteAppIds() {
    }

    public static String lookupRemoteAppId(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("remote_app_id");
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
