/*
 * Passes each tag change from CourseTagAdapter2 into TagFilterPopup's pending selection fields,
 * then reports the new mode at once through the popup's callback, which must already be set.
 */
package com.zenvarix.course.wedgit;

import com.zenvarix.course.adapter.CourseTagAdapter2;

final class TagSelectListener implements CourseTagAdapter2.OnFilterChangeListener {
    final /* synthetic */ TagFilterPopup owner;

    TagSelectListener(TagFilterPopup tagFilterPopup) {
        this.owner = tagFilterPopup;
    }

    @Override
    public final void onFilterChanged(String str, int i7, String str2, int i11) {
        this.owner.selectedTagName = str;
        this.owner.selectedTagPosition = i7;
        this.owner.selectedTagCode = str2;
        this.owner.selectedTagMode = i11;
        this.owner.callback.onTagModeChanged(i11);
    }
}
