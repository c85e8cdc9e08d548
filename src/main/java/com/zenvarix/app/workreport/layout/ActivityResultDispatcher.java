package com.zenvarix.app.workreport.layout;

import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import app.result.ActivityResultHelper;

/**
 * Shared result callback. type 0 handles image picking. Every other type handles the brand screen
 * result.
 */
public final class ActivityResultDispatcher implements ActivityResultHelper.ActivityResultCallback {
    public final int type;
    public final Object target;

    public ActivityResultDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        switch (type) {
            case 0: {
                PictureSelectView.SelectCallback callback = (PictureSelectView.SelectCallback) this.target;
                if (data != null) {
                    // The returned items are appended to images, so repeated picks accumulate
                    // rather than replace earlier ones.
                    callback.outer.selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                    PictureSelectView selectView = callback.outer;
                    ArrayList<ImageItem> images = selectView.selectedImages;
                    if (images != null) {
                        selectView.images.addAll(images);
                        callback.outer.refreshState();
                        callback.outer.adapter.setImages(callback.outer.images);
                    }
                }
                // Count and hint are refreshed even when no data came back.
                callback.outer.updateCountAndHint();
                return;
            }
            default: {
                JumpProductBrandActView brandActView = (JumpProductBrandActView) this.target;
                JumpProductBrandActView.handleBrandResult(brandActView, data);
            }
        }
    }
}
