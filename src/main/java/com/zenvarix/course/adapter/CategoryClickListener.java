/*
 * Forwards a tap on a first-level category row to FirstCategoryAdapter.selectPosition, passing the
 * position the row had when it was bound.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final FirstCategoryAdapter categoryAdapter;
    public final int position;

    public CategoryClickListener(FirstCategoryAdapter categoryAdapter, int position) {
        this.categoryAdapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FirstCategoryAdapter.selectPosition(categoryAdapter, position);
    }
}
