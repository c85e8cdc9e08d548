/*
 * Runs PickerAlbumActivity's initUI only once storage permission is held, asking for it otherwise;
 * the activity must pass its permission results to onRequestPermissionsResult so a grant builds
 * the UI and a refusal calls onPermissDenied.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import permissions.dispatcher.PermissionUtils;

import android.support.v4.app.ActivityCompat;

final class PickerAlbumActivityPermissionsDispatcher {
  private static final int REQUEST_INITUI = 2;

  private static final String[] PERMISSION_INITUI = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PickerAlbumActivityPermissionsDispatcher() {
  }

  static void initUIWithPermissionCheck(PickerAlbumActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITUI)) {
      target.initUI();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITUI, REQUEST_INITUI);
    }
  }

  static void onRequestPermissionsResult(PickerAlbumActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITUI:
        // Every requested permission must be granted for initUI to run.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initUI();
        } else {
          target.onPermissDenied();
        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }
}
