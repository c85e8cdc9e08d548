// Stand-in for Tiny's bitmap helper: turns a bitmap by the given degrees.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapRotator {
    private BitmapRotator() {
    }

    public static Bitmap rotate(Bitmap src, int degrees) {
        if (src == null || degrees % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
