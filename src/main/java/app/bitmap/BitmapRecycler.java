/*
 * Lazily created single Releaser whose recycle2 casts the given object to Bitmap and recycles it.
 */
package app.bitmap;

import common.Releaser;

import android.graphics.Bitmap;

public final class BitmapRecycler implements Releaser {
    private static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if(instance == null){
            instance = new BitmapRecycler();
        }
        return instance;
    }

    private BitmapRecycler() {
    }

    @Override
    final public void recycle2(Object object) {
        // Any argument that is not a Bitmap fails here with ClassCastException.
        Bitmap bitmap = (Bitmap) object;
        bitmap.recycle();
    }
}
