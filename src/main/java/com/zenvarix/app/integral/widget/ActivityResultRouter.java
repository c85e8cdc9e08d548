package com.zenvarix.app.integral.widget;

import android.content.Intent;

import app.result.ActivityResultHelper;

import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.wedgit.GoogleMapLocatorView;

/**
 * Routes by type: 0 goes to the upload view's album pick, 1 to ProductManagerAct, and anything
 * else to the locator's data handler (type 2, the info cell view, takes its result in a lambda in
 * this version). A target of the wrong
 * class throws ClassCastException, and requestCode is ignored.
 */
public final class ActivityResultRouter
    implements ActivityResultHelper.ActivityResultCallback {
  public final int type;
  public final Object target;

  public ActivityResultRouter(Object view, int type) {
    this.type = type;
    this.target = view;
  }

  @Override
  public final void onActivityResult(int requestCode, Intent data) {
    switch (this.type) {
      case 0:
        IntegralPictureSelectUploadView.onImagesPickedAgain(
            (IntegralPictureSelectUploadView) this.target, data);
        return;
      case 1:
        ProductManagerAct.handleCarListResult(
            (ProductManagerAct) this.target, data);
        return;
      default:
        GoogleMapLocatorView.onMapSelected(
            (GoogleMapLocatorView) this.target, data);
        return;
    }
  }
}
