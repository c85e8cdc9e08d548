package androidx.camera.core.impl;

import android.text.TextUtils;

import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;

/**
 * Form helper that the form screens call before they submit. App code that minification placed in
 * this library package.
 */
public final class b_2 {

    private b_2() {
    }

    /** Whether nothing is chosen in the select field: its shown text is empty or blank. */
    public static boolean h(SelectInputComponentView view) {
        return TextUtils.isEmpty(view.getInputText().toString().trim());
    }
}
