/*
 * Forwards sticky-header events to a StickyHeadContainer. The offset is passed straight through.
 * On hide, the container is reset before it is made invisible.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyHeadContainer;
import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyHeaderListener;

final class StickyHeaderCallback implements StickyHeaderListener {
    final StickyHeadContainer container;

    StickyHeaderCallback(StickyHeadContainer container) {
        this.container = container;
    }

    @Override
    public void onStickyOffset(int offset) {
        container.setOffset(offset);
    }

    @Override
    public void onStickyHidden() {
        container.reset();
        // INVISIBLE keeps the container's layout space, whereas GONE would collapse it.
        container.setVisibility(View.INVISIBLE);
    }
}
