/*
 * Adapts ImageUploader's refresh notification to the upload view, which recomputes its recycler
 * height whenever onRefresh fires.
 */
package com.zenvarix.uicomp.widget;

import app.upload.ImageUploader;

public final class PictureRefreshCallback implements ImageUploader.OnRefreshListener {

    public final PictureSelectUploadView uploadView;

    public PictureRefreshCallback(PictureSelectUploadView uploadView) {
        this.uploadView = uploadView;
    }

    public final void onRefresh() {
        uploadView.updateRecyclerHeight();
    }
}
