package androidx.camera.core.impl.utils;

import android.widget.TextView;

/**
 * Text measures of input fields, as the forms check them before sending.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * The length of the field's text without leading and trailing blanks.
     */
    public static int getTextLength(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? 0 : text.toString().trim().length();
    }
}
