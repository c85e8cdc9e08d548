/*
 * Turns CameraX ImageProxy frames into Android Bitmaps. toBitmap reads every pixel from the
 * frame's plane buffers and packs it into an ARGB int array. It builds a bitmap from that array
 * and returns a rotated copy when the frame reports a rotation. clamp keeps each converted channel
 * within 0..255.
 */
package app.scan.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * A camera frame as an upright ARGB bitmap: YUV_420_888 frames are converted from their Y, U
     * and V planes, RGBA_8888 frames copied; the frame's rotation is applied.
     */
    public static Bitmap toBitmap(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = new int[width * height];
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        if (image.getFormat() == ImageFormat.YUV_420_888) {
            ByteBuffer y = planes[0].getBuffer();
            ByteBuffer u = planes[1].getBuffer();
            ByteBuffer v = planes[2].getBuffer();
            int yStride = planes[0].getRowStride();
            int uvStride = planes[1].getRowStride();
            int uvPixelStride = planes[1].getPixelStride();
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // The Y plane is read one byte per column, and yStride skips any padding at
                    // the end of each row.
                    int lum = y.get(row * yStride + col) & 0xFF;
                    // Each U/V sample covers a 2x2 pixel block, and uvPixelStride handles
                    // interleaved (2) or separate (1) chroma bytes; e.g. row 5, col 7, uvStride
                    // 640, pixel stride 2 gives 2*640 + 3*2 = 1286.
                    int uvIndex = (row / 2) * uvStride + (col / 2) * uvPixelStride;
                    // Chroma bytes are centred on 128, so cb and cr range from -128 to 127.
                    int cb = (u.get(uvIndex) & 0xFF) - 128;
                    int cr = (v.get(uvIndex) & 0xFF) - 128;
                    // These are the full-range BT.601 (JFIF) factors; e.g. lum 100 and cr 50 give
                    // r = 100 + 70 = 170.
                    int r = clamp(lum + (int) (1.402f * cr));
                    int g = clamp(lum - (int) (0.344f * cb + 0.714f * cr));
                    int b = clamp(lum + (int) (1.772f * cb));
                    // YUV input carries no alpha, so every pixel is made fully opaque.
                    argb[row * width + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
            }
        } else {
            // Any format other than YUV_420_888 is read from the first plane as R, G, B, A bytes.
            ByteBuffer rgba = planes[0].getBuffer();
            int stride = planes[0].getRowStride();
            int pixelStride = planes[0].getPixelStride();
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int index = row * stride + col * pixelStride;
                    int r = rgba.get(index) & 0xFF;
                    int g = rgba.get(index + 1) & 0xFF;
                    int b = rgba.get(index + 2) & 0xFF;
                    int a = rgba.get(index + 3) & 0xFF;
                    argb[row * width + col] = (a << 24) | (r << 16) | (g << 8) | b;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        // A frame without image info is treated as upright.
        int rotation = image.getImageInfo() != null ? image.getImageInfo().getRotationDegrees() : 0;
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The matrix is applied to the full frame, so a 90 or 270 degree rotation swaps the
        // output's width and height; filtering smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
