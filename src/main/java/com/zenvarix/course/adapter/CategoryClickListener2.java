/*
 * Click handler that holds a ThirdCategoryAdapter and the row position fixed at bind time, and
 * hands both to ThirdCategoryAdapter.openCategory.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class CategoryClickListener2 implements View.OnClickListener {
    public final ThirdCategoryAdapter adapter;
    public final int position;
@Override
    public final void onClick(View v) {
        ThirdCategoryAdapter.openCategory(adapter, position);
    }

    public CategoryClickListener2(ThirdCategoryAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
