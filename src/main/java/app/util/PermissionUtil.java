package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission checks and requests, and whether location can be had.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** What became of a permission request. */
    public interface PermissionResultCallback {
        void onPermissionsSucceed();

        /** Some were denied for good: the system will not ask again. */
        void onPermissionsHasDenied(String[] permissions, int[] grantResults, ArrayList<String> denied);

        /** Some were denied, and the system may ask again. */
        void onPermissionsFirstDenied(String[] permissions, int[] grantResults, ArrayList<String> denied);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasPermission(Context context) {
        return hasLocationPermission(context);
    }

    /** Whether a location provider (GPS or network) is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isLocationServiceEnabled(Context context) {
        return isLocationEnabled(context);
    }

    /** Location permission is granted and a provider is on. */
    public static boolean isLocationAvailable(Context context) {
        return hasLocationPermission(context) && isLocationEnabled(context);
    }

    /**
     * Asks for the permissions not yet granted; when all are granted already the callback hears
     * so at once. The rationale text is for the caller's own dialog and is not shown here.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String rationale, PermissionResultCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionsSucceed();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /** Hands the result of a request to the callback; a null callback hears nothing. */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionResultCallback callback) {
        if (callback == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    canAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsSucceed();
        } else if (canAskAgain) {
            callback.onPermissionsFirstDenied(permissions, grantResults, denied);
        } else {
            callback.onPermissionsHasDenied(permissions, grantResults, denied);
        }
    }
}
