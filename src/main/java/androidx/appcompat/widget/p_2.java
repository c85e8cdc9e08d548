package androidx.appcompat.widget;

import android.widget.TextView;

import com.zenvarix.uicomp.form.abroad.InputTextSource;

/**
 * Input and string helpers. App code that minification placed in this library package.
 */
public final class p_2 {

    private p_2() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String b(TextView view) {
        return view.getText().toString().trim();
    }

    /** The form field's typed text with leading and trailing blanks removed. */
    public static String b(InputTextSource view) {
        return view.getInputText().toString().trim();
    }

    /** The two values joined: ("f", 2) gives "f2". */
    public static String c(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
