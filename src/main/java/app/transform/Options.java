/*
 * Glide Key that maps each Option to a chosen value. get falls back to the option's default when
 * no value is set. The disk cache key feeds every stored option and its value into the digest in
 * map order.
 */
package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    private final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            ((Option) option).update(value, messageDigest);
        }
    }

    @Nullable
    public final <T> T get(@NonNull Option<T> option) {
        // Only an option stored through set yields its stored value; otherwise get returns the
        // option's default, which may be null.
        if (values.containsKey(option)) {
            return (T) values.getOrDefault(option, null);
        }
        return option.getValue();
    }

    public final boolean equals(@Nullable Object other) {
        if (other instanceof Options) {
            Options that = (Options) other;
            return values.equals(that.values);
        }
        return false;
    }

    public final int hashCode() {
        return values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + values + '}';
    }

    public final void putAll(Options options) {
        // Copies every entry of the other Options; on equal keys the other's value replaces this
        // one's.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public final <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        // Replaces any value stored under an equal Option, meaning one with the same key, and
        // returns this for chaining.
        values.put(option, value);
        return this;
    }
}
