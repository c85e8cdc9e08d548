/*
 * When the crop frame is ready, scales the bitmap so that it covers the whole frame and centres it
 * on the frame. It does this through the activity's shared matrix, which later touch gestures
 * start from.
 */
package com.zenvarix.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvarix.wedgit.GridCutView;

final class GridCutReadyListener implements GridCutView.OnReadyListener {
    final GridCutPictureAty activity;
    final Bitmap bitmap;

    GridCutReadyListener(GridCutPictureAty activityGridcut, Bitmap bit) {
        activity = activityGridcut;
        bitmap = bit;
    }

    @Override
    public final void onReady() {
        activity.gridCutView.refresh();
        int h = activity.gridCutView.getClipHeight();
        int w = activity.gridCutView.getClipWidth();
        int centerY = h / 2 + activity.gridCutView.getClipTopMargin();
        int centerX = w / 2 + activity.gridCutView.getClipLeftMargin();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scaleH = h * 1f / bh;
        // Taking the larger fit means both sides reach at least the frame. For a 990x1080 frame at
        // left margin 45 and a 1000x750 bitmap, the fits are 0.99 and 1.44. Using 1.44 gives a
        // 1440x1080 image and an x shift of 540 - 720 = -180.
        float scale = Math.max(w * 1f / bw, scaleH);
        float trueH = bh * scale / 2;
        float trueW = bw * scale / 2;
        activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        activity.matrix.postScale(scale, scale);
        // Either fit, the image is centred on the frame both ways.
        activity.matrix.postTranslate(centerX - trueW, centerY - trueH);
        activity.imageView.setImageMatrix(activity.matrix);
        activity.imageView.setImageBitmap(bitmap);

    }
}
