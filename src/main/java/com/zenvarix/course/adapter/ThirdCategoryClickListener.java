/*
 * Passes a tap on a sub-category header to ThirdLevelAdapter.dispatchSubCategory, with the adapter
 * and the row position fixed when the row was bound.
 */
package com.zenvarix.course.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public final class ThirdCategoryClickListener implements View.OnClickListener {

    public final ThirdLevelAdapter adapter;
    public final int position;


    public ThirdCategoryClickListener(@NonNull ThirdLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }


    @Override
    public void onClick(View v) {
        ThirdLevelAdapter.dispatchSubCategory(adapter, position);
    }
}
