/*
 * Abstract contract whose obtain returns a CloseableRef<Bitmap> for a width, height and config.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import common.CloseableRef;

public abstract class BitmapPool {
    public abstract CloseableRef<Bitmap> obtain(int width, int height, Config bitmapConfig);
}
