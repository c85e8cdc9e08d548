package app.strings;

import android.text.TextUtils;

/**
 * Null-safe text checks, and the payload form the bug-track log collection takes.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The log text is sent as it is; an empty text as "". */
    public static String wrapPayload(String text) {
        return text == null ? "" : text;
    }
}
