/*
 * Holds one public, mutable title string given at construction.
 */
package holder;

public final class TextHolder {
    public String str_title;

    public TextHolder(String title) {
        this.str_title = title;
    }
}
