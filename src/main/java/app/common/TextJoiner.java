package app.common;

/**
 * Joins values into one string. A StringBuilder given first is appended to.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(Object first, Object... rest) {
        StringBuilder sb = first instanceof StringBuilder ? (StringBuilder) first : new StringBuilder().append(first);
        for (Object part : rest) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object first, Object... rest) {
        return join(first, rest);
    }

    public static String finish(Object first, Object... rest) {
        return join(first, rest);
    }
}
