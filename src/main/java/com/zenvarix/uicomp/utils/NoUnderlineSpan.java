/*
 * Underline span that switches underlining off in the paint, so the text it covers shows no
 * underline.
 */
package com.zenvarix.uicomp.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * des: 无下划线
 */

class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
