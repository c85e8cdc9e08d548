/*
 * Receives the outcome of a file batch and forwards it to
 * PictureSelectUploadView.uploadImageFiles. Along with it go the view, image item and
 * selected-image list captured at construction. The throwable is dropped, so callers see failure
 * only through isSuccess.
 */
package com.zenvarix.uicomp.widget;

import com.zxy.tiny.callback.FileBatchCallback;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public final class PictureUploadCallback implements FileBatchCallback {

    public final PictureSelectUploadView uploadView;
    public final ImageItem imageItem;
    public final ArrayList selectedImages;

    public PictureUploadCallback(PictureSelectUploadView uploadView, ImageItem imageItem, ArrayList selectedImages) {
        this.uploadView = uploadView;
        this.imageItem = imageItem;
        this.selectedImages = selectedImages;
    }

    @Override
    public final void callback(boolean isSuccess, String[] originList, Throwable throwable) {
        PictureSelectUploadView.uploadImageFiles(uploadView, imageItem, selectedImages, isSuccess, originList);
    }
}
