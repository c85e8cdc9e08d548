/*
 * Receives per-frame sticky header state from StickyItemDecoration.onDraw: either hidden, or shown
 * with a vertical offset.
 */
package com.zenvarix.uicomp.widget.stickyitemdecoration;

public interface StickyHeaderListener {
    void onStickyHidden();

    void onStickyOffset(int offset);
}
