/*
 * Runs CaptureVideoActivity.initSurfaceView only after the camera and record-audio permissions are
 * held. If both are already granted it calls the method at once; otherwise it asks for them with
 * request code 0. The activity must forward its permission result here, which then either starts
 * the surface or calls onStoragePermissionDenied.
 */
package com.netease.nim.uikit.session.activity;

import permissions.dispatcher.PermissionUtils;

import android.support.v4.app.ActivityCompat;

final class CaptureVideoActivityPermissionsDispatcher {
  private static final int REQUEST_INITSURFACEVIEW = 0;
  private static final String[] PERMISSION_INITSURFACEVIEW = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private CaptureVideoActivityPermissionsDispatcher() {
  }

  static void initSurfaceViewWithPermissionCheck(CaptureVideoActivity target) {
    // Checks both permissions together, so a missing one triggers a request for the pair.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITSURFACEVIEW)) {
      target.initSurfaceView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITSURFACEVIEW, REQUEST_INITSURFACEVIEW);
    }
  }

  static void onRequestPermissionsResult(CaptureVideoActivity target, int requestCode,
                                         int[] grantResults) {
    // Only request code 0 is handled; any other code does nothing.
    switch (requestCode) {
      case REQUEST_INITSURFACEVIEW:
        // verifyPermissions passes only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initSurfaceView();
        } else {
          target.onStoragePermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
