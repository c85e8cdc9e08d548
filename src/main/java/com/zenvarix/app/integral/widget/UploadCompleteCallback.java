/*
 * Passes a batch compression result to IntegralPictureSelectUploadView.onCompressResult, together
 * with the view, image item and list captured at construction.
 */
package com.zenvarix.app.integral.widget;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import com.zxy.tiny.callback.FileBatchCallback;

public final class UploadCompleteCallback implements FileBatchCallback {
  public final IntegralPictureSelectUploadView view;
  public final ImageItem item;
  public final ArrayList list;

  public UploadCompleteCallback(
      IntegralPictureSelectUploadView imagePickerView, ImageItem imageItem, ArrayList list) {
    this.view = imagePickerView;
    this.item = imageItem;
    this.list = list;
  }

  @Override
  public final void callback(boolean isOriginal, String[] outputPaths, Throwable e) {
    // The Throwable is not passed on; only isOriginal and outputPaths reach the handler.
    IntegralPictureSelectUploadView.onCompressResult(
        this.view, this.item, this.list, isOriginal, outputPaths);
  }
}
