/*
 * Rejects any inserted text that contains a character other than an ASCII letter or digit by
 * returning an empty replacement, so a paste like "a-1" is dropped whole.
 */
package com.zenvarix.dialog.widget;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!source.toString().matches("^[A-Za-z0-9]+$")) {
            return "";
        }
        return source;
    }
}
