package app.util;

import java.util.regex.Pattern;

/**
 * Checks on the form of strings the user types.
 */
public final class StringValidator {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private StringValidator() {
    }

    /** A mainland mobile number: eleven digits starting with 1, e.g. 13812345678. */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
