/*
 * Click handler for a FirstCategoryAdapter2 row. It passes the adapter, the position and the
 * holder captured at bind time to FirstCategoryAdapter2.selectCategory.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class FirstCategoryClickListener implements View.OnClickListener {
    public final FirstCategoryAdapter2 owner;
    public final FirstCategoryAdapter2.FirstCategoryViewHolder holder;
    public final int position;

    @Override
    public void onClick(View view) {
        FirstCategoryAdapter2.selectCategory(this.owner, this.position, this.holder);
    }

    public FirstCategoryClickListener(FirstCategoryAdapter2 owner, int position, FirstCategoryAdapter2.FirstCategoryViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

}
