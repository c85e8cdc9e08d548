/*
 * Lays out the tag grid so the first item fills a whole row and every other item takes one column,
 * reading the span count from the popup's GridLayoutManager.
 */
package com.zenvarix.course.wedgit;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Objects;

final class TagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CourseTagPopup tagPopup;

    @Override
    public final int getSpanSize(int position) {
        boolean isHeader;
        label8:
        {
            // Throws NullPointerException if the popup's adapter has not been assigned yet.
            Objects.requireNonNull(this.tagPopup.tagAdapter);
            // Example: with 2 spans, position 0 returns 2 and positions 1 and up return 1.
            if (position < 1) {
                isHeader = true;
                break label8;
            }

            isHeader = false;
        }

        // the first item spans the whole row
        if (isHeader) {
            return this.tagPopup.tagLayoutManager.getSpanCount();
        } else {
            return 1;
        }
    }

    TagSpanSizeLookup(CourseTagPopup popup) {
        super();
        this.tagPopup = popup;
    }
}
