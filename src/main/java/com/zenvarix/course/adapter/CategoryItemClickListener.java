/*
 * Forwards a click on one PopCategoryAdapter row to the adapter's clickListener with the row
 * position that was fixed when the listener was created.
 */
package com.zenvarix.course.adapter;

import android.view.View;

final class CategoryItemClickListener implements View.OnClickListener {
    final PopCategoryAdapter owner;
    final int position;

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at click time rather than at construction, so it must be
        // set before the first click; if it is null, this throws.
        PopCategoryAdapter.ItemClickListener listener = owner.clickListener;
        int i = position;
        listener.onItemClick(i);
    }

    CategoryItemClickListener(PopCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
