package app.scan.result;

import android.graphics.Bitmap;

/**
 * What one analysed camera frame gave: the picture that was scanned and what was found in it.
 */
public final class ScanResult<T> {

    private final Bitmap bitmap;

    private final T data;

    public ScanResult(Bitmap bitmap, T data) {
        this.bitmap = bitmap;
        this.data = data;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public T getData() {
        return data;
    }
}
