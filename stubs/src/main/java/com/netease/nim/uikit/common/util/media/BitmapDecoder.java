package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the NIM UI kit's BitmapDecoder
 * (com.netease.nim.uikit.common.util.media.BitmapDecoder): decodes images scaled down to the
 * screen.
 */
public class BitmapDecoder {

    public static Bitmap decodeSampledForDisplay(String path) {
        return decodeSampledForDisplay(path, true);
    }

    /**
     * Decoded at the power-of-two sample size that brings the image's edges within the screen's
     * longer edge.
     */
    public static Bitmap decodeSampledForDisplay(String path, boolean withinMaxEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxEdge = Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxEdge || options.outHeight / (sample * 2) >= maxEdge) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes a JPEG thumbnail of the image at path to thumbPath; false when either fails.
     */
    public static boolean extractThumbnail(String path, String thumbPath) {
        Bitmap bitmap = decodeSampledForDisplay(path);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(thumbPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (IOException e) {
            return false;
        }
    }
}
