/*
 * Wraps one String in a public field that callers may reassign.
 */
package app.model.wrappers;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
