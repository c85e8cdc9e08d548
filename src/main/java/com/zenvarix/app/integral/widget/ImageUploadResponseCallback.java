/*
 * Handles the server reply to one image upload. A failed call or any status code other than 200
 * sets the item's imgUploadStatus to 0. A 200 stores the body's "uri" as imgUploadId and sets the
 * status to 1. Each path then redraws the adapter.
 */
package com.zenvarix.app.integral.widget;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ImageUploadResponseCallback implements Callback<JSONObject> {
  final IntegralPictureSelectUploadView view;
  final ImageItem item;

  ImageUploadResponseCallback(IntegralPictureSelectUploadView view, ImageItem item) {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onFailure(Call<JSONObject> call, Throwable t) {
    // Replies that arrive while the host Activity is finishing are dropped, so the item keeps its
    // old status. getContext must return an Activity or the cast throws.
    if (!((Activity) this.view.getContext()).isFinishing()) {
      this.item.imgUploadStatus = 0;
      this.view.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
    if (!((Activity) this.view.getContext()).isFinishing()) {
      if (response.code() != 200) {
        this.item.imgUploadStatus = 0;
        this.view.adapter.notifyDataSetChanged();
        return;
      }
      // A 200 with no body still counts as success, and imgUploadId keeps its previous value.
      if (response.body() != null) {
        this.item.imgUploadId = response.body().getString("uri");
      }
      this.item.imgUploadStatus = 1;
      this.view.adapter.notifyDataSetChanged();
    }
  }
}
