package strings;

/**
 * Joins text pieces the way a reader's address is built.
 */
public final class IndexSearch {

    private IndexSearch() {
    }

    /**
     * The prefix followed by the value's text, e.g. "file:///" and a file give "file:///" and its path.
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
