package events;

import android.graphics.Bitmap;

/**
 * Carries a screenshot taken off the main thread back to the screen that asked for it.
 */
public class BitmapEvent {
    public final Bitmap bitmap;

    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
