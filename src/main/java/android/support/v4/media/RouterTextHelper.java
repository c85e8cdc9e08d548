package android.support.v4.media;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvarix.uicomp.form.abroad.InputTextSource;

/**
 * Router, input and string helpers. App code that minification placed in this library package.
 */
public final class RouterTextHelper {

    private RouterTextHelper() {
    }

    /** The object ARouter finds under the path: a service, or a fragment. */
    public static Object navigation(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /** Appends the parts to the builder and returns the whole. */
    public static String append(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Whether the field holds nothing but blanks. */
    public static boolean isBlank(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    /** Whether the form field holds nothing but blanks. */
    public static boolean isBlank(InputTextSource view) {
        return TextUtils.isEmpty(view.getInputText().toString().trim());
    }
}
