/*
 * Routes an activity result to the view that started the request, choosing how to handle it by the
 * integer type given at construction. Type 0 casts the target to PictureSelectView, appends any
 * returned image items to its list, refreshes its adapter and always updates the count and hint.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import app.result.ActivityResultHelper;

/**
 * Shared result callback. type 0 handles image picking. The brand screen's result (the brand view
 * takes it from its dialog's listener in this version) is left out.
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
        // Any type other than 0 matches no case, so the result is dropped without any effect.
        switch (type) {
            case 0: {
                PictureSelectView selectView = (PictureSelectView) this.target;
                if (data != null) {
                    // The returned list is stored on the view even when it is null; the null check
                    // below only guards the append.
                    selectView.selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                    ArrayList<ImageItem> images = selectView.selectedImages;
                    if (images != null) {
                        selectView.images.addAll(images);
                        selectView.setNormalBackground();
                        selectView.adapter.setPictures(selectView.images);
                    }
                }
                // Runs even for a null intent or missing items, so the count and hint are
                // refreshed after every return.
                selectView.updateCountAndHint();
                return;
            }
        }
    }
}
