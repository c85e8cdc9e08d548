package androidx.room;

import android.widget.TextView;

/**
 * Input and string helpers. App code that minification placed in this library package.
 */
public final class g_2 {

    private g_2() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String b(TextView view) {
        return view.getText().toString().trim();
    }

    /** The three values joined. */
    public static String c(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
