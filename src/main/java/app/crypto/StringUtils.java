/*
 * Holds two small string helpers: a polynomial hash and a null-or-empty test.
 */
package app.crypto;

import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern PATTERN = Pattern.compile("([\t\r\n])+");

    /**
     * Same 31-based sum as String.hashCode, with int overflow wrapping; "ab" gives 97*31+98 =
     * 3105, and "" gives 0.
     */
    public static int hash(String k) {
        int ret = 0;
        int l = k.length();
        if(l > 0)
        {
            int h = 0;
            char[] val = k.toCharArray();
            int len = val.length;

            for (int i = 0; i < len; ++i) {
                h = 31 * h + val[i];
            }
            ret = h;
        }
        return ret;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() <= 0;
    }

}
