package app.common;

import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * String builders started with a first value, file path checks, and the list reads that the
 * Parcelable models share.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** A new builder holding the given value's text. */
    public static StringBuilder newBuilder(Object first) {
        return new StringBuilder().append(first);
    }

    /**
     * Fills list from the parcel with the element class's loader and returns a new empty list for
     * the next read.
     */
    public static <T> ArrayList<T> readListAndCreate(Class<?> elementClass, Parcel parcel, List list) {
        parcel.readList(list, elementClass.getClassLoader());
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> readTypedList(Class<?> elementClass, Parcel parcel, List list) {
        return readListAndCreate(elementClass, parcel, list);
    }

    /** Whether the path names an existing file; an empty path does not. */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValidFilePath(String path) {
        return fileExists(path);
    }

    public static boolean isLocalFile(String path) {
        return fileExists(path) && new File(path).isFile();
    }
}
