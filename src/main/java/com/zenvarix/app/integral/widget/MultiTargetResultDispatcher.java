/*
 * Sends an activity result to a static handler chosen by type: 0 goes to the upload view's image
 * pick, 1 to AddBrandDialog's picker result, and any other value to the map locator.
 */
package com.zenvarix.app.integral.widget;

import android.content.Intent;

import app.result.ActivityResultHelper;

import app.workreport.dialog.AddBrandDialog;

import com.zenvarix.wedgit.GoogleMapLocatorView;

public final class MultiTargetResultDispatcher
implements ActivityResultHelper.ActivityResultCallback {
  public final int type;
  public final Object target;

  public MultiTargetResultDispatcher(Object view, int type) {
    this.type = type;
    this.target = view;
  }

  @Override
  public final void onActivityResult(int requestCode, Intent data) {
    // The target must be the class its type selects, or the cast throws ClassCastException.
    // requestCode plays no part.
    switch (this.type) {
      case 0:
        IntegralPictureSelectUploadView.onImagesPicked(
            (IntegralPictureSelectUploadView) this.target, data);
        return;
      case 1:
        AddBrandDialog.handlePickerResult(
            (AddBrandDialog) this.target, data);
        return;
      default:
        GoogleMapLocatorView.onMapSelected(
            (GoogleMapLocatorView) this.target, data);
        return;
    }
  }
}
