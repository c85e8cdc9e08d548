/*
 * Runs PickImageActivity's camera pick only once storage and camera permissions are both held,
 * asking the system for them otherwise; the activity must pass its permission results to
 * onRequestPermissionsResult to finish the flow.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import permissions.dispatcher.PermissionUtils;

import android.support.v4.app.ActivityCompat;

final class PickImageActivityPermissionsDispatcher {
  private static final int REQUEST_PICKFROMCAMERA = 1;

  private static final String[] PERMISSION_PICKFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private PickImageActivityPermissionsDispatcher() {
  }

  static void pickFromCameraWithPermissionCheck(PickImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMCAMERA)) {
      target.pickFromCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
    }
  }

  static void onRequestPermissionsResult(PickImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKFROMCAMERA:
        // The pick runs only if every requested permission was granted; otherwise the activity's
        // denial handler is called.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.pickFromCamera();
        } else {
          target.onStoragePermissionDenied();
        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }
}
