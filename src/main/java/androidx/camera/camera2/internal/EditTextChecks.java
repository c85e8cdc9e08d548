package androidx.camera.camera2.internal;

import android.widget.EditText;

/**
 * Checks on form fields: a field holding only blanks counts as empty.
 */
public final class EditTextChecks {
    private EditTextChecks() {
    }

    public static boolean isEmpty(EditText editText) {
        return editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }
}
