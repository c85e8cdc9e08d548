/*
 * Receives the compressed image paths from the compression step of UploadImgApiImpl.uploadImages
 * and sends the first one to OcrUploader.upload with the caller's params. It then writes the
 * outcome into the shared UploadImgRequest and answers the Flutter callback. Each outcome that
 * gets answered, failures included, goes through success(): duration 1 marks a finished upload
 * carrying the server's uri and full_url, and duration 0 marks anything else. The callback is
 * fetched through UploadImgApiImpl.takePendingCallback, which also drops its entry from the api's
 * pending map.
 */
package com.sydetro.flutter.plugins;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.common.CollectionUtil;
import helper.OcrUploader;
import okio.BufferedSource;
import okio.Okio;

final class GalleryUploadCallback implements OcrUploader.OcrCallback {
    final UploadImgApiImpl api;
    final PigeonUploadImgApi.UploadImgRequest request;
    final PigeonUploadImgApi.UploadImgResultCallback callback;
    final Map params;

    @Override
    public final void onFailure() {
        // Compression failed, so no upload happens, and the request goes back with duration 0
        // rather than through error().
        this.request.setDuration(0L);
        UploadImgApiImpl.takePendingCallback(this.api, this.callback).success(this.request);
    }

    @Override
    public final void onSuccess(List<String> paths) {
        // Only paths.get(0) is uploaded. An empty list or a blank first path skips OCR and replies
        // with duration 0 from the else branch.
        if (!CollectionUtil.isEmpty(paths) && !TextUtils.isEmpty((CharSequence)paths.get(0))) {
            OcrUploader.upload(paths.get(0), new OcrUploader.OcrResultCallback() {
                @Override
                public final void onFailure() {
                    GalleryUploadCallback.this.request.setDuration(0L);
                    UploadImgApiImpl.takePendingCallback(GalleryUploadCallback.this.api, GalleryUploadCallback.this.callback).success(GalleryUploadCallback.this.request);
                }

                @Override
                public final void onResponse(JSONObject result) {
                    // Once the activity is finishing or destroyed nothing is sent, so the Flutter
                    // call stays unanswered and the callback's entry stays in pendingCallbacks.
                    if (!GalleryUploadCallback.this.api.activity.isFinishing() && !GalleryUploadCallback.this.api.activity.isDestroyed()) {
                        if (result != null && !TextUtils.isEmpty(result.getString("uri"))) {
                            // The original file at the request's path is read whole into the
                            // request's data. A blank path skips this and leaves data as it was.
                            if (!TextUtils.isEmpty(GalleryUploadCallback.this.request.getPath())) {
                                File file = new File(GalleryUploadCallback.this.request.getPath());

                                try {
                                    BufferedSource source = Okio.buffer(Okio.source(file));

                                    try {
                                        byte[] bytes = source.readByteArray();
                                        GalleryUploadCallback.this.request.setData(bytes);
                                    } catch (Throwable readError) {
                                        if (source != null) {
                                            try {
                                                source.close();
                                            } catch (Throwable closeError) {
                                                readError.addSuppressed(closeError);
                                            }
                                        }

                                        throw readError;
                                    }

                                    source.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // These are set even when reading the file failed, so duration 1 means
                            // the server returned a uri, not that data was filled in.
                            GalleryUploadCallback.this.request.setThumbnailPath(result.getString("uri"));
                            GalleryUploadCallback.this.request.setTitle(result.getString("full_url"));
                            GalleryUploadCallback.this.request.setDuration(1L);
                        } else {
                            GalleryUploadCallback.this.request.setDuration(0L);
                        }

                        UploadImgApiImpl.takePendingCallback(GalleryUploadCallback.this.api, GalleryUploadCallback.this.callback).success(GalleryUploadCallback.this.request);
                    }
                }
            }, this.params);
        } else {
            this.request.setDuration(0L);
            UploadImgApiImpl.takePendingCallback(this.api, this.callback).success(this.request);
        }
    }

    GalleryUploadCallback(UploadImgApiImpl api, PigeonUploadImgApi.UploadImgRequest request, PigeonUploadImgApi.UploadImgResultCallback callback, Map params) {
        this.api = api;
        this.request = request;
        this.callback = callback;
        this.params = params;
    }
}
