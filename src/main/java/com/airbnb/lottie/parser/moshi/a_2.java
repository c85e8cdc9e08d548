package com.airbnb.lottie.parser.moshi;

import android.widget.TextView;

/**
 * Text read from input fields. App code that minification placed in this library package.
 */
public final class a_2 {

    private a_2() {
    }

    /** The field's text with leading and trailing blanks removed. */
    public static String c(TextView view) {
        return view.getText().toString().trim();
    }

    /** The field's text as it is. */
    public static String d(TextView view) {
        return view.getText().toString();
    }
}
