/*
 * Compares dotted numeric version strings segment by segment; only the sign of the result carries
 * meaning.
 */
package com.zalterel.rnlib.update;

public class VersionCompareUtil {
    /**
     * @return 0代表相等，正数代表左边大，负数代表右边大
     */
    public static int compareVersion(String left, String right) {
        // Equal strings return 0 before any parsing.
        if (left.equals(right))
            return 0;
        String[] left_s = left.split("\\.");
        String[] right_s = right.split("\\.");
        int min_size = Math.min(left_s.length, right_s.length);
        int diff = 0;
        for (int i = 0; i < min_size; i++) {
            // Each segment is parsed as an int, so a non-numeric segment throws
            // NumberFormatException.
            int left_code = Integer.parseInt(left_s[i]);
            int right_code = Integer.parseInt(right_s[i]);
            // The first differing segment decides, as a raw difference: 1.5 against 1.3 returns 2.
            diff = left_code - right_code;
            if (diff != 0) {
                break;
            }
        }
        if (diff == 0) {
            // When all shared segments match, the longer string is greater: 1.2 against 1.2.0
            // returns 2 - 3 = -1.
            return left_s.length - right_s.length;
        } else
            return diff;
    }
}
