package androidx.camera.core.impl;

import android.text.TextUtils;

import com.zenvarix.uicomp.form.abroad.InputTextSource;

/**
 * Input helper. App code that minification placed in this library package.
 */
public final class InputSourceChecks {

    private InputSourceChecks() {
    }

    /** Whether nothing has been picked or typed in the form field (blanks count as nothing). */
    public static boolean isBlank(InputTextSource view) {
        return TextUtils.isEmpty(view.getInputText().toString().trim());
    }
}
