/*
 * Once the crop view is ready, scales the bitmap into the activity's image view through
 * imageMatrix. It centres the image vertically and puts its left edge at the view's left.
 */
package com.zenvarix.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvarix.wedgit.GridCutView;

final class CutImageReadyListener implements GridCutView.OnReadyListener {
    final ActivityCutPictureAty activity;
    final Bitmap bitmap;

    CutImageReadyListener(ActivityCutPictureAty activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onReady() {
        activity.cutView.refresh();
        int h = activity.imageView.getHeight();
        int w = activity.imageView.getWidth();
        int centerY = activity.imageView.getHeight() / 2;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scale = w * 1f / bw;
        // The image fits the view width by default, but a landscape bitmap fits the view height
        // instead. For example, a 1080x1920 view and a 2000x1000 bitmap give 1920/1000 = 1.92, so
        // trueH is 960, equal to centerY, and the vertical shift is 0.
        if (bw > bh) {
            scale = h * 1f / bh;
        }
        float trueH = bh * scale / 2;
        activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        activity.imageMatrix.postScale(scale, scale);
        activity.imageMatrix.postTranslate(0, centerY - trueH);
        activity.imageView.setImageMatrix(activity.imageMatrix);
        activity.imageView.setImageBitmap(bitmap);

    }
}
