/*
 * Mutable holder of one title string, set by the constructor.
 */
package holder;

public final class StringHolder {
    public String str_title;

    public StringHolder(String title) {
        str_title = title;
    }
}
