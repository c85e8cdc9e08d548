package com.airbnb.lottie.parser.moshi;

import android.widget.TextView;

/**
 * Text read from input fields. App code that minification placed in this library package.
 */
public final class FieldText {

    private FieldText() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String trimmed(TextView view) {
        return view.getText().toString().trim();
    }

    /** The field's text as it is. */
    public static String of(TextView view) {
        return view.getText().toString();
    }
}
