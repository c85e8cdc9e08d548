package app.transform;

import androidx.annotation.NonNull;

import java.io.File;

/** Writes data to a file; true when it was written. */
public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
