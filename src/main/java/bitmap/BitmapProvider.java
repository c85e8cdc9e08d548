/*
 * Supplies a Bitmap on demand through its single get method.
 */
package bitmap;

import android.graphics.Bitmap;

public interface BitmapProvider {
  Bitmap get();
}
