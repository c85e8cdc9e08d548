package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.util.PermissionUtil;

/**
 * Runtime permission requests for the permission base screens (PermissionCheckActivity and
 * PermissionCheckFragment) and the views and plugins that ask on their own. The checks and the
 * result sorting are PermissionUtil's; this adds the request codes those screens route by.
 */
public final class PermissionHelper {
    /** Storage requests from a fragment come back under this code (PermissionCheckFragment). */
    public static final int REQUEST_CODE_FRAGMENT_STORAGE = 18;
    /** Photo and video requests come back under this code (PermissionCheckActivity). */
    public static final int REQUEST_CODE_MEDIA = 34;

    private PermissionHelper() {
    }

    /** What became of a request: granted, denied and may be asked again, denied for good. */
    public interface OnPermissionListener extends PermissionUtil.PermissionResultCallback {
    }

    public interface PermissionCallback extends OnPermissionListener {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtil.hasPermissions(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String funcDesc, OnPermissionListener listener) {
        PermissionUtil.requestPermissions(activity, permissions, requestCode, funcDesc, listener);
    }

    /** Photo and video access; on API 34+ a grant of the user-selected media alone counts. */
    public static void requestMediaPermissions(Activity activity, String[] permissions, String funcDesc, OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT >= 34 && PermissionUtil.hasPermissions(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            listener.onPermissionsSucceed();
            return;
        }
        PermissionUtil.requestPermissions(activity, permissions, REQUEST_CODE_MEDIA, funcDesc, listener);
    }

    public static void requestFragmentPermissions(Fragment fragment, String[] permissions, String funcDesc, OnPermissionListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionsSucceed();
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_FRAGMENT_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, OnPermissionListener listener) {
        PermissionUtil.handlePermissionResult(activity, requestCode, permissions, grantResults, listener);
    }

    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, OnPermissionListener listener) {
        onRequestPermissionsResult(activity, requestCode, permissions, grantResults, listener);
    }

    /** A media result where the user-selected media alone were granted counts as granted. */
    public static void onMediaPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, OnPermissionListener listener) {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if ("android.permission.READ_MEDIA_VISUAL_USER_SELECTED".equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsSucceed();
                return;
            }
        }
        PermissionUtil.handlePermissionResult(activity, requestCode, permissions, grantResults, listener);
    }
}
