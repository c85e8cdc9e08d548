package androidx.appcompat.widget;

import android.widget.TextView;

import com.zenvarix.uicomp.form.abroad.InputTextSource;

/**
 * Input and string helpers. App code that minification placed in this library package.
 */
public final class FormTextHelper {

    private FormTextHelper() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String trimmed(TextView view) {
        return view.getText().toString().trim();
    }

    /** The form field's typed text with leading and trailing blanks removed. */
    public static String trimmed(InputTextSource view) {
        return view.getInputText().toString().trim();
    }

    /** The two values joined: ("f", 2) gives "f2". */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
