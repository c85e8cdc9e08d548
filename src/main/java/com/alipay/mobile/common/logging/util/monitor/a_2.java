package com.alipay.mobile.common.logging.util.monitor;

/**
 * String joining and trimming helpers. App code that minification placed in this library package.
 */
public final class a_2 {

    private a_2() {
    }

    /** The text from start, without its last dropFromEnd characters: ("a[]", 2, 0) gives "a". */
    public static String a(String text, int dropFromEnd, int start) {
        return text.substring(start, text.length() - dropFromEnd);
    }

    /** The two values joined: ("+", 86) gives "+86". */
    public static String b(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
