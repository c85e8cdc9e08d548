/*
 * Pairs an option's text with a checked flag. SingleLineAdapter reads the flag to show the check
 * mark, and SingleLineItemClickListener toggles it.
 */
package com.zenvarix.uicomp.widget.filterview;

final class FilterItem {

    private String text = "";
    private boolean isChecked;

    public FilterItem() {
    }

    public FilterItem(String str) {
        text = str;
    }

    public final String getText() {
        return text;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }
}
