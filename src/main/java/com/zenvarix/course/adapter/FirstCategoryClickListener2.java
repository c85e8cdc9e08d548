/*
 * Forwards a tap to FirstLevelAdapter.dispatchFirstCategory, with the adapter and row position
 * fixed at construction.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class FirstCategoryClickListener2 implements View.OnClickListener {

    public final FirstLevelAdapter adapter;
    public final int position;

    public FirstCategoryClickListener2(FirstLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FirstLevelAdapter.dispatchFirstCategory(adapter, position);
    }
}
