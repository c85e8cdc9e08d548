package androidx.room;

import android.widget.TextView;

/**
 * Input and string helpers. App code that minification placed in this library package.
 */
public final class InputTextHelper {

    private InputTextHelper() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String trimmed(TextView view) {
        return view.getText().toString().trim();
    }

    /** The three values joined. */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
