/*
 * Clickable span bound to one match; a click reports the match's mode and text to the text view's
 * clickListener. A "longClicked" tag on the widget swallows one click and clears the tag.
 */
package com.zenvarix.uicomp.widget.autolinktext;

import android.view.View;

final class AutoLinkSpan extends AutoLinkClickableSpan {

    final AutoLinkTextView textView;
    final AutoLinkMatch match;

    @Override
    public void onClick(View widget) {
        if (widget.getTag() != null && widget.getTag().equals("longClicked")) {
            widget.setTag(null);
            return;
        }
        if (textView.clickListener != null) {
            textView.clickListener.onAutoLinkClick(match.getMode(), match.getText());
        }
    }

    AutoLinkSpan(AutoLinkTextView textView, int color, int colorOnSelected, boolean underlineEnabled, AutoLinkMatch match) {
        super(color, colorOnSelected, underlineEnabled);
        this.textView = textView;
        this.match = match;
    }

}
