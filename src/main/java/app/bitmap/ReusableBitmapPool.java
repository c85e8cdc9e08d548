/*
 * Lollipop-level BitmapPool that takes a bitmap from a BitmapMemoryPool, checks that its
 * allocation is large enough, reconfigures it in place to the requested width, height and config,
 * and wraps it together with the pool through the ReferenceFactory.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Build.VERSION_CODES;

import javax.annotation.concurrent.ThreadSafe;

import checks.Preconditions;
import common.CloseableRef;
import memory.BitmapMemoryPool;
import references.ReferenceFactory;

@TargetApi(VERSION_CODES.LOLLIPOP)
@ThreadSafe
public final class ReusableBitmapPool extends BitmapPool {
    private final ReferenceFactory strategy;
    private final BitmapMemoryPool pool;

    public ReusableBitmapPool(BitmapMemoryPool pool, ReferenceFactory strategy){
        this.pool = pool;
        this.strategy = strategy;
    }


    @Override
    public final CloseableRef<Bitmap> obtain(int width, int height, Config bitmapConfig) {
        // The value a_2.d returns for these three arguments is the key that selects the pooled
        // bitmap.
        int key = com.facebook.imageutils.a_2.d(width, height, bitmapConfig);

        Bitmap bitmap =  this.pool.get(key);
        // Checked before reconfigure, so a bitmap whose allocation is smaller than width * height
        // * a_2.c(config) is rejected before it is changed.
        Preconditions.checkArgument(bitmap.getAllocationByteCount() >= width * height * com.facebook.imageutils.a_2.c(bitmapConfig));

        bitmap.reconfigure(width, height, bitmapConfig);

        return strategy.wrap(bitmap, pool);
    }
}
