/*
 * Click handler for one SubCategoryAdapter row. It holds the adapter and the row position that
 * were fixed when the row was bound.
 */
package com.zenvarix.course.adapter;

import android.view.View;


/**
 * Stores the selection and notifies the popup before rebinding.
 */
final class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter owner;
    final int position;

    @Override
    public void onClick(View view) {
        // The selection is stored before the listener runs, so the listener already sees the new
        // selectedPosition.
        owner.selectedPosition = this.position;
        SubCategoryAdapter.SubCategoryListener listener = owner.listener;
        int selected = this.position;
        // The listener is read at click time; if setListener was never called, this throws, and
        // the rows are not rebound.
        listener.onSubCateSelected(selected);
        owner.notifyDataSetChanged();
    }

    SubCategoryClickListener(SubCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
