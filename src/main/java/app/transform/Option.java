/*
 * Named setting identified by a string key, carrying a default value and an updater that feeds the
 * key bytes and a value into a MessageDigest. Only the key matters for identity: equals, hashCode
 * and toString ignore the default and the updater. The key is encoded in Key.CHARSET on first use
 * and the bytes are reused.
 */
package app.transform;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so options made by ofDefault or compressionFormat leave the digest
     * unchanged.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // do nothing
        }
    };
    private final String key;
    private final T value;
    private final CacheKeyUpdater<T> updater;
    /**
     * Filled lazily by update; if two threads race, both compute equal bytes, so either result
     * serves.
     */
    private volatile byte[] keyBytes;

    public static Option compressionFormat() {
        return of("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, (CacheKeyUpdater) EMPTY_UPDATER);
    }

    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        // Built through the raw constructor, so the generic type is not checked here.
        return new Option(key, value, updater);
    }


    private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty rejects both null and a zero-length key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Nullable
    public final T getValue() {
        return this.value;
    }

    public static <T> Option<T> ofDefault(@NonNull String key, @Nullable T value) {
        return of(key, value, (CacheKeyUpdater) EMPTY_UPDATER);
    }

    public final void update(@Nullable T value, MessageDigest messageDigest) {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        // The updater receives the value passed in, such as the one Options stores, not this
        // option's default.
        updater.update(keyBytes, value, messageDigest);
    }

    public final boolean equals(Object other) {
        if (other instanceof Option) {
            Option<?> that = (Option<?>) other;
            // Two options with the same key but different defaults are equal, so Options holds a
            // single entry for them.
            return key.equals(that.key);
        }
        return false;
    }

    public final int hashCode() {
        return key.hashCode();
    }

    public final String toString() {
        return "Option{key='" + key + '\'' + '}';
    }


    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
