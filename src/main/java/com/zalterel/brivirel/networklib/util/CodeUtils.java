/*
 * Classifies server result codes by length and first character: a code is an alert only when it
 * has exactly five characters and starts with "8". Null or empty input is never an error.
 */
package com.zalterel.brivirel.networklib.util;

import android.text.TextUtils;

public class CodeUtils {
    private static String SPECIAL_CODE_PREFIX = "9";
    private static String ALERT_CODE_PREFIX = "8";
    private static final int SPECIAL_CODE_LENGTH = 5;

    public static boolean isAlertError(String resultCode) {
        if (TextUtils.isEmpty(resultCode)) {
            return false;
        }
        return resultCode.length() == SPECIAL_CODE_LENGTH && resultCode.startsWith(ALERT_CODE_PREFIX);
    }

    /**
     * Special covers five-character codes starting with "9" plus every alert code, e.g. "90001"
     * and "81234" are both true, "9001" is false.
     */
    public static boolean isSpecialError(String resultCode) {
        if (TextUtils.isEmpty(resultCode)) {
            return false;
        }
        if (resultCode.length() == SPECIAL_CODE_LENGTH && resultCode.startsWith(SPECIAL_CODE_PREFIX)) {
            return true;
        }
        if (isAlertError(resultCode)) {
            return true;
        }
        return false;

    }
}
