/*
 * Handles the Retrofit response of the multipart upload started by
 * UploadImgApiImpl.uploadSingleFile. A 200 response whose body has a non-empty full_url deletes
 * the uploaded local file, stores full_url as the request's title with duration 1 and answers
 * success. A network failure, a non-200 code or a missing full_url answers error() with duration
 * 0. Nothing is answered once the activity is finishing or destroyed.
 */
package com.sydetro.flutter.plugins;

import app.common.StringUtils;
import app.util.FileUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.FileUploadManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.common.CollectionUtil;

final class SingleFileUploadCallback implements Callback<JSONObject> {
    final UploadImgApiImpl api;
    final PigeonUploadImgApi.UploadImgRequest request;
    final PigeonUploadImgApi.UploadImgResultCallback callback;
    final List fileInfos;

    @Override
    public final void onFailure(Call<JSONObject> call, Throwable error) {
        if (!this.api.activity.isFinishing() && !this.api.activity.isDestroyed()) {
            this.request.setDuration(0L);
            UploadImgApiImpl.takePendingCallback(this.api, this.callback).error(new Exception(StringUtils.newBuilder("upload failed, msg: ").append(error.getMessage()).toString()));
        }
    }

    @Override
    public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (!this.api.activity.isFinishing() && !this.api.activity.isDestroyed()) {
            // Any code other than 200, other 2xx codes included, is an error, and the message
            // carries code and reason, e.g. "upload failed, code: 413 msg: Payload Too Large".
            if (response.code() != 200) {
                this.request.setDuration(0L);
                UploadImgApiImpl.takePendingCallback(this.api, this.callback).error(new Exception(StringUtils.newBuilder("upload failed, code: ").append(response.code()).append(" msg: ").append(response.message()).toString()));
            } else {
                JSONObject body = response.body();
                if (body != null && !TextUtils.isEmpty(body.getString("full_url"))) {
                    List uploaded = this.fileInfos;
                    // remove the local copies once the upload succeeded
                    if (!CollectionUtil.isEmpty(uploaded)) {
                        for(int i = 0; i < uploaded.size(); ++i) {
                            String pathUrl = ((FileUploadManager.FileInfoBean)uploaded.get(i)).getPathUrl();
                            // Each listed local path that passes FileUtils.isValid is deleted,
                            // which for uploadSingleFile is the caller's own file. An empty list
                            // deletes nothing.
                            if (!TextUtils.isEmpty(pathUrl) && FileUtils.isValid(pathUrl)) {
                                FileUtils.deleteFile(pathUrl);
                            }
                        }
                    }

                    // No uri is read from this response, so the thumbnail path is set to an empty
                    // string.
                    this.request.setThumbnailPath("");
                    this.request.setTitle(body.getString("full_url"));
                    this.request.setDuration(1L);
                    UploadImgApiImpl.takePendingCallback(this.api, this.callback).success(this.request);
                } else {
                    this.request.setDuration(0L);
                    // A 200 with a null body or blank full_url is reported as a
                    // NullPointerException with this message.
                    UploadImgApiImpl.takePendingCallback(this.api, this.callback).error(new NullPointerException("full_url is null"));
                }
            }
        }
    }

    SingleFileUploadCallback(UploadImgApiImpl api, PigeonUploadImgApi.UploadImgRequest request, PigeonUploadImgApi.UploadImgResultCallback callback, List fileInfos) {
        this.api = api;
        this.request = request;
        this.callback = callback;
        this.fileInfos = fileInfos;
    }
}
