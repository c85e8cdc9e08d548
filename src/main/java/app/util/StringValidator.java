package app.util;

import java.util.regex.Pattern;

/**
 * Checks on the form of strings the user types: the password rules of the abroad sign-up (at least
 * 8 characters, with at least one letter and one digit) and mainland mobile numbers.
 */
public final class StringValidator {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private StringValidator() {
    }

    public static boolean isStrongPassword(String password) {
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        return letter && digit;
    }

    /** Exactly eleven digits, e.g. 13812345678 or 01234567890. */
    public static boolean isElevenDigits(String text) {
        return text != null && text.matches("\\d{11}");
    }

    /** A mainland mobile number: eleven digits starting with 1, e.g. 13812345678. */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
