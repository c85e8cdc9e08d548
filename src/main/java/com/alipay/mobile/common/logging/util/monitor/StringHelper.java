package com.alipay.mobile.common.logging.util.monitor;

/**
 * String joining and trimming helpers. App code that minification placed in this library package.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The text from start, without its last dropFromEnd characters: ("a[]", 2, 0) gives "a". */
    public static String dropEnd(String text, int dropFromEnd, int start) {
        return text.substring(start, text.length() - dropFromEnd);
    }

    /** The two values joined: ("+", 86) gives "+86". */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
