package app.util;

/**
 * Password rules of the abroad sign-up: at least 8 characters, with at least one letter and one
 * digit.
 */
public final class StringValidator {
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
}
