package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A picture the app made (a card, a poster) is kept in the image pipeline's disk cache under its
 * address and decoded from there again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {

    @Test
    public void savedBitmapIsDecodedFromTheCacheByItsAddress() {
        Bitmap card = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.RED);
        String url = "https://img.example.com/card/1.jpg";
        ImageUtils.saveBitmapToCache(card, url);

        Bitmap decoded = ImageUtils.decodeCachedBitmap(url);
        assertNotNull(decoded);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }
}
