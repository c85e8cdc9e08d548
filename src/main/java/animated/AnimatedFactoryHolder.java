/*
 * Creates one AnimatedFactory lazily by reflection and caches it in static fields. A failed
 * construction is swallowed and leaves the cache empty, so the next call tries again. After a
 * success, later calls return the same instance and ignore their arguments.
 */
package animated;

import backend.FrameBackend;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import options.AnimationBackendOptions;
import app.bitmap.BitmapPool;

public final class AnimatedFactoryHolder {

    private static AnimatedFactory factory;
    private static boolean loaded;

    public static AnimatedFactory getAnimatedFactory(BitmapPool bitmapPool, FrameBackend animatedDrawableBackendProvider, AnimationBackendOptions options) {
        if (!loaded) {
            try {
                AnimatedFactory factoryLocal = (AnimatedFactory) AnimatedFactoryV2Impl.class.getConstructor(BitmapPool.class, FrameBackend.class, AnimationBackendOptions.class, boolean.class).newInstance(bitmapPool, animatedDrawableBackendProvider, options, false);
                factory = factoryLocal;
            } catch (Throwable ignore) {
            }
            if (factory != null) {
                loaded = true;
            }
        }
        return factory;
    }
}
