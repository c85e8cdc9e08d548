package androidx.camera.camera2.internal;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Input and string helpers. App code that minification placed in this library package.
 */
public final class TextFieldHelper {

    private TextFieldHelper() {
    }

    /** The builder with value and suffix appended, as a string: (sb, 5, "%") gives "5%". */
    public static String append(StringBuilder sb, Object value, Object suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Whether the field holds nothing but blanks. */
    public static boolean isBlank(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }
}
