/*
 * Gives every grid position a span of one, so no item fills a row.
 */
package app.material.widget;

import androidx.recyclerview.widget.GridLayoutManager;

final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
