/*
 * Base activity that requests runtime permissions through PermissionHelper and sends the outcomes
 * to hooks that subclasses can override. Each check method stores a description and a permission
 * label, then asks for a set of permissions chosen by API level under a fixed request code.
 * onRequestPermissionsResult matches that code to one listener. The listener records whether the
 * denial was a first one and calls an on...Denied hook, which by default shows a settings dialog
 * only after a repeat denial. Success calls a with... hook, and most of these are empty here.
 */
package com.lzy.imagepicker.ui;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvarix.dialog.PermissionSettingsDialog;

import java.util.ArrayList;

import permission.PermissionHelper;
import app.resources3.StringResources;
import app.util.AppDirs;

public class PermissionCheckActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult compares the literals 18, 20, 21, 22 and 32 and the constants 33 and 34.
     * Changing a code here means changing that dispatch too.
     */
    public static final int PERMISSION_CODE_CAMERA_AUDIO = 32;
    public static final int PERMISSION_CODE_READ_PHOTO_VIDEO = 34;
    public static final int PERMISSION_CODE_STORAGE = 18;
    public static final int REQUEST_AUDIO = 17;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 21;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 20;
    public static final int REQUEST_CODE_PERMISSION_NOTIFICATION = 33;
    public static final int REQUEST_CODE_PERMISSION_RECORD_AUDIO = 22;
    /**
     * Set to true when the helper reports a first denial and to false for a repeat denial;
     * onPermissionDenied shows the dialog only while it is false.
     */
    public boolean firstRequestPermission;
    /**
     * Text of the string resource passed to the latest check call; it is passed to the helper and
     * to the settings dialog.
     */
    protected String funcDesc = "";
    /**
     * Created on the first repeat denial and reused for every later one.
     */
    public PermissionSettingsDialog storagePermissionDialog;
    /**
     * Label of the permission being requested; it is filled in alongside funcDesc on every check
     * call.
     */
    protected String permissionName = "";

    /**
     * Requests the microphone under code 22, and onRequestPermissionsResult sends the result to
     * the audio listener.
     */
    public void checkAudioRecordPermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_microphone);
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, REQUEST_CODE_PERMISSION_RECORD_AUDIO, funcDesc, onAudioRecordPermissionsListener);
    }

    /**
     * Requests camera and microphone together under code 32. Below API 33 the request also asks
     * for external storage write, and the label names all three permissions.
     */
    public void checkCameraAudioPermission(int i) {
        funcDesc = getString(i);
        if (Build.VERSION.SDK_INT >= 33) {
            permissionName = getString(StringResources.permission_camera_and_microphone);
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 32, funcDesc, onCameraAudioPermissionsListener);
        } else {
            permissionName = getString(StringResources.permission_camera_microphone_and_storage);
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 32, funcDesc, onCameraAudioPermissionsListener);
        }
    }

    /**
     * Requests the camera under code 21.
     */
    public void checkCameraPermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_camera);
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.CAMERA"}, REQUEST_CODE_PERMISSION_CAMERA, funcDesc, onCameraPermissionsListener);
    }

    /**
     * Asks for fine and coarse location together under code 20.
     */
    protected void checkLocationPermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_location);
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_CODE_PERMISSION_LOCATION, funcDesc, onLocationPermissionsListener);
    }

    /**
     * Only API 33 and above asks for POST_NOTIFICATIONS; older versions call the success hook at
     * once without a request.
     */
    protected void checkNotificationPermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_notification);
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, REQUEST_CODE_PERMISSION_NOTIFICATION, funcDesc, onNotificationPermissionListener);
        } else {
            withNotificationPermission();
        }
    }

    /**
     * Records the photo and video label, then requests media read permissions, with the form of
     * the request depending on the API level.
     */
    public void checkReadPhotoVideoPermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_photo_and_video);
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 on, partial access to selected media is requested as well
            PermissionHelper.requestMediaPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, funcDesc, onReadPhotoVideoPermissionsListener);
        } else {
            // API 33 asks for image and video media permissions, while older versions ask for
            // external storage read; both use code 34.
            PermissionHelper.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, PERMISSION_CODE_READ_PHOTO_VIDEO, funcDesc, onReadPhotoVideoPermissionsListener);
        }
    }

    /**
     * On API 33 and above no request is made and withStoragePermission runs directly; older
     * versions ask for storage write under code 18.
     */
    public void checkStoragePermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_storage);
        if (Build.VERSION.SDK_INT >= 33) {
            withStoragePermission();
        } else {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 18, funcDesc, onStoragePermissionsListener);
        }
    }

    /**
     * A first denial does nothing here. A repeat denial shows the settings dialog unless the
     * activity is finishing.
     */
    public void onPermissionDenied() {
        if (!this.firstRequestPermission) {
            // showPermissionTip is called only when the dialog is created, so later denials show
            // the dialog that was built with the funcDesc and permissionName of the first one.
            if (this.storagePermissionDialog == null) {
                this.storagePermissionDialog = new PermissionSettingsDialog(this);
                this.storagePermissionDialog.showPermissionTip(this.funcDesc, this.permissionName);
            }
            PermissionSettingsDialog dialog = this.storagePermissionDialog;
            // A dialog that is already up is dismissed before show is called again.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Each listener pairs with one request code. A first denial and a repeat denial differ only in
     * the flag they set before calling the same denied hook, and success calls the matching
     * with... hook.
     */
    private final PermissionHelper.OnPermissionListener onStoragePermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onStoragePermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onStoragePermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withStoragePermission();
        }
    };

    /**
     * Serves both result paths for code 34, the media path on API 34 and above and the standard
     * path below it.
     */
    private final PermissionHelper.OnPermissionListener onReadPhotoVideoPermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onReadPhotoVideoPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onReadPhotoVideoPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withReadPhotoVideoPermission();
        }
    };

    private final PermissionHelper.OnPermissionListener onLocationPermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onLocationPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onLocationPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withLocationPermission();
        }
    };

    private final PermissionHelper.OnPermissionListener onCameraPermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onCameraPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onCameraPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withCameraPermission();
        }
    };

    private final PermissionHelper.OnPermissionListener onAudioRecordPermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onAudioRecordPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onAudioRecordPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withAudioRecordPermission();
        }
    };

    /**
     * Used for code 32, whose request includes storage write below API 33.
     */
    private final PermissionHelper.OnPermissionListener onCameraAudioPermissionsListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onCameraAudioPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onCameraAudioPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withCameraAudioPermission();
        }
    };
    /**
     * Reached only from API 33 and above, because older versions never make this request.
     */
    private final PermissionHelper.OnPermissionListener onNotificationPermissionListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            onNotificationPermissionDenied();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            onNotificationPermissionDenied();
        }

        @Override
        public final void onPermissionsSucceed() {
            withNotificationPermission();
        }
    };

    /**
     * By default every on...Denied hook simply forwards to onPermissionDenied; overriding one
     * replaces the settings dialog for that permission only.
     */
    public void onStoragePermissionDenied() {
        onPermissionDenied();
    }

    /**
     * Creates the app directories; checkStoragePermission also calls this directly on API 33 and
     * above.
     */
    public void withStoragePermission() {
        AppDirs.createAppDirs();
    }

    public void onReadPhotoVideoPermissionDenied() {
        onPermissionDenied();
    }

    /**
     * Empty by default, so granting this permission has no effect unless a subclass overrides the
     * hook.
     */
    public void withReadPhotoVideoPermission() {
    }

    public void onLocationPermissionDenied() {
        onPermissionDenied();
    }

    public void withLocationPermission() {
    }

    public void onCameraPermissionDenied() {
        onPermissionDenied();
    }

    public void withCameraPermission() {
    }

    public void onAudioRecordPermissionDenied() {
        onPermissionDenied();
    }

    public void withAudioRecordPermission() {
    }

    public void onCameraAudioPermissionDenied() {
        onPermissionDenied();
    }

    /**
     * Below API 33 the combined request included storage write, so a grant there also creates the
     * app directories.
     */
    public void withCameraAudioPermission() {
        if (Build.VERSION.SDK_INT < 33) {
            AppDirs.createAppDirs();
        }
    }

    public void onNotificationPermissionDenied() {
        onPermissionDenied();
    }

    /**
     * checkNotificationPermission also calls this directly below API 33, where no request is made.
     */
    public void withNotificationPermission() {
    }

    /**
     * Codes not matched here, such as 17, reach the helper with a null listener.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The code chosen here must match the one the check method used, otherwise the wrong
        // listener or none receives the result.
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 18) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onStoragePermissionsListener);
        } else if (i == PERMISSION_CODE_READ_PHOTO_VIDEO) {
            // The media result path is used on API 34 and above, matching the level check in
            // checkReadPhotoVideoPermission.
            if (Build.VERSION.SDK_INT >= 34) {
                PermissionHelper.onMediaPermissionsResult(this, i, strArr, iArr, onReadPhotoVideoPermissionsListener);
            } else {
                PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onReadPhotoVideoPermissionsListener);
            }
        } else if (i == 20) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onLocationPermissionsListener);
        } else if (i == 21) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onCameraPermissionsListener);
        } else if (i == 22) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onAudioRecordPermissionsListener);
        } else if (i == 32) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onCameraAudioPermissionsListener);
        } else if (i == REQUEST_CODE_PERMISSION_NOTIFICATION) {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, onNotificationPermissionListener);
        } else {
            PermissionHelper.onRequestPermissionsResult(this, i, strArr, iArr, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it is not left open after the activity is
        // destroyed.
        PermissionSettingsDialog dialog = this.storagePermissionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.storagePermissionDialog.dismiss();
        }
    }
}
