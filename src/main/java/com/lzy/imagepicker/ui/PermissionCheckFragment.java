/*
 * Fragment form of the permission base, centred on storage. checkStoragePermission asks for
 * storage write below API 33 through requestFragmentPermissions, and from API 33 it creates the
 * app directories directly. onRequestPermissionsResult sends results by code to the storage,
 * photo/video and location listeners. Each of these shows the shared settings dialog after a
 * repeat denial, and only the storage listener acts on success.
 */
package com.lzy.imagepicker.ui;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.zenvarix.dialog.PermissionSettingsDialog;

import java.util.ArrayList;

import permission.PermissionHelper;
import app.resources3.StringResources;
import app.util.AppDirs;

public class PermissionCheckFragment extends Fragment {
    /**
     * Set to true for a first denial and to false for a repeat one; only a false value lets
     * showPermissionDialog display the dialog.
     */
    private boolean firstRequestPermission;
    private String funcDesc = "";
    /**
     * Built on the first repeat denial with the fragment's activity as context, then reused.
     */
    public PermissionSettingsDialog permissionDialog;
    private String permissionName = "";

    public final void checkStoragePermission(int i) {
        funcDesc = getString(i);
        permissionName = getString(StringResources.permission_storage);
        if (Build.VERSION.SDK_INT >= 33) {
            withStoragePermission();
        } else {
            // No request code is passed here, unlike the activity form; onRequestPermissionsResult
            // routes code 18 to this listener.
            PermissionHelper.requestFragmentPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, funcDesc, this.storageListener);
        }
    }

    private final PermissionHelper.OnPermissionListener storageListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsSucceed() {
            withStoragePermission();
        }
    };

    /**
     * Denials show the settings dialog, and success does nothing.
     */
    private final PermissionHelper.OnPermissionListener readPhotoVideoListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsSucceed() {
        }
    };
    private final PermissionHelper.OnPermissionListener locationListener = new PermissionHelper.OnPermissionListener() {
        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = true;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            firstRequestPermission = false;
            showPermissionDialog();
        }

        @Override
        public final void onPermissionsSucceed() {
        }
    };

    public void withStoragePermission() {
        AppDirs.createAppDirs();
    }

    /**
     * Mirrors the activity's onPermissionDenied. The tip text is set only when the dialog is
     * created, and a dialog already showing is dismissed and shown again unless the fragment is
     * detached.
     */
    public final void showPermissionDialog() {
        if (!this.firstRequestPermission) {
            if (this.permissionDialog == null) {
                this.permissionDialog = new PermissionSettingsDialog(getActivity());
                this.permissionDialog.showPermissionTip(this.funcDesc, this.permissionName);
            }
            PermissionSettingsDialog dialog = this.permissionDialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!isDetached()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A dialog still showing is dismissed when the fragment leaves its activity.
        PermissionSettingsDialog dialog = this.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The helper is handed getActivity(), so results that arrive with no activity attached are
        // dropped.
        if (getActivity() != null) {
            if (i == 18) {
                PermissionHelper.onRequestPermissionsResult(getActivity(), i, strArr, iArr, this.storageListener);
            } else if (i == 34) {
                if (Build.VERSION.SDK_INT >= 34) {
                    PermissionHelper.onMediaPermissionsResult(getActivity(), i, strArr, iArr, this.readPhotoVideoListener);
                } else {
                    PermissionHelper.onRequestPermissionsResult(getActivity(), i, strArr, iArr, this.readPhotoVideoListener);
                }
            } else if (i == 20) {
                PermissionHelper.onRequestPermissionsResult(getActivity(), i, strArr, iArr, this.locationListener);
            } else {
                PermissionHelper.onRequestPermissionsResult(getActivity(), i, strArr, iArr, null);
            }
        }
    }
}
