/*
 * Holds one regex hit: start offset and exclusive end offset, as Matcher reports them, plus the
 * matched text and the mode that found it. It is used to place and dispatch a span.
 */
package com.zenvarix.uicomp.widget.autolinktext;

final class AutoLinkMatch {

    private int start;
    private int end;
    private String text;
    private AutoLinkMode mode;

    AutoLinkMatch(int start, int end, String text, AutoLinkMode mode) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.mode = mode;
    }

    public final AutoLinkMode getMode() {
        return mode;
    }

    public final int getEnd() {
        return end;
    }

    public final String getText() {
        return text;
    }

    public final int getStart() {
        return start;
    }
}
