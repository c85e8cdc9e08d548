package com.zenvarix.course.wedgit;

import androidx.recyclerview.widget.GridLayoutManager;

final class TagSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    final /* synthetic */ TagFilterPopup tagFilter;

    TagSpanSizeLookup2(TagFilterPopup tagFilterPopup) {
        this.tagFilter = tagFilterPopup;
    }

    @Override
    public final int getSpanSize(int i7) {
        // Header and footer rows span layoutManager.getSpanCount() columns. Every tag cell spans one of the
        // three columns.
        return (this.tagFilter.tagAdapter.isHeaderPosition(i7) || this.tagFilter.tagAdapter.isFooterPosition(i7)) ? this.tagFilter.layoutManager.getSpanCount() : 1;
    }
}
