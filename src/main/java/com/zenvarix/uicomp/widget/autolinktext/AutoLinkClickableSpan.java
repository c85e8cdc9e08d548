/*
 * Base span for detected links. It draws its text in a normal or pressed colour, with no
 * background and an optional underline. AutoLinkMovementMethod flips the pressed flag.
 */
package com.zenvarix.uicomp.widget.autolinktext;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

abstract class AutoLinkClickableSpan extends ClickableSpan {

    private boolean selected;
    private int normalColor;
    private int selectedColor;
    private boolean underlineEnabled;

    AutoLinkClickableSpan(int normalColor, int selectedColor, boolean underlineEnabled) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.underlineEnabled = underlineEnabled;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Runs first so the lines below override its colour and underline.
        super.updateDrawState(ds);
        ds.setColor(selected ? selectedColor : normalColor);
        ds.bgColor = Color.TRANSPARENT;
        ds.setUnderlineText(underlineEnabled);
    }

    public final void setSelectedState(boolean onSelectedState) {
        selected = onSelectedState;
    }
}
