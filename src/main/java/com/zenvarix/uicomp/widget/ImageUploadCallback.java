/*
 * Handles the reply to one image upload. It records the outcome in that ImageItem's
 * imgUploadStatus (1 success, 0 failure) and, when a body arrives, stores its "uri" field in
 * imgUploadId. It then refreshes the view's adapter.
 */
package com.zenvarix.uicomp.widget;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ImageUploadCallback implements Callback<JSONObject> {

    final PictureSelectUploadView view;
    final ImageItem item;

    ImageUploadCallback(PictureSelectUploadView view, ImageItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        // Assumes the view's context is an Activity; a late reply to a closing screen is ignored.
        if (!((Activity)view.getContext()).isFinishing()) {
            item.imgUploadStatus = 0;
            view.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (!((Activity)view.getContext()).isFinishing()) {
            // Only HTTP 200 counts. A 500 reply marks failure, while a 200 with no body still
            // marks success without an id.
            if (response.code() == 200) {
                if (response.body() != null) {
                    item.imgUploadId = response.body().getString("uri");
                    view.resetBackground();
                }
                item.imgUploadStatus = 1;
                view.adapter.notifyDataSetChanged();
            } else {
                // failed to request
                item.imgUploadStatus = 0;
                view.adapter.notifyDataSetChanged();
            }
        }
    }
}
