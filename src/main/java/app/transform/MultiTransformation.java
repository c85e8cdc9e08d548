/*
 * Chains several Transformations into one. transform feeds each output into the next step and
 * releases intermediate Resources. The cache key, equality and hash all come from the ordered
 * list, so two chains match only when they hold equal transformations in the same order.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    private final List<Transformation<T>> transformations;
    @SafeVarargs
    public MultiTransformation( Transformation<T>... transformations) {
        // A chain must hold at least one transformation.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        Resource<T> result = resource;
        // With steps A then B: after A, previous is still the caller's input and is kept. After B,
        // previous is A's output, which is released unless B returned it unchanged.
        for (Transformation<T> transformation : transformations) {
            result = transformation.transform(context, previous, outWidth, outHeight);
            // release intermediate results that are neither the input nor the new result
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(result)
            ) {
                previous.a();
            }
            previous = result;
        }
        // If every step returned its input unchanged, the caller's own resource comes back.
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            // Each step adds its key bytes in list order, so reordering the steps changes the
            // digest.
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiTransformation) {
            MultiTransformation<?> that = (MultiTransformation<?>) other;
            return transformations.equals(that.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }
}
