package com.zenvarix.course.adapter;

import android.view.View;

import com.brivirel.message.activity.ActivityActionRouter;
import com.zenvarix.course.wedgit.CourseCategoryPopup;

/**
 * Stores the selection and notifies the popup before rebinding. The listener must be an
 * ActivityActionRouter whose target is a CourseCategoryPopup.
 */
final class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter owner;
    final int position;

    @Override
    public void onClick(View view) {
        owner.selectedPosition = this.position;
        SubCategoryAdapter.SubCategoryListener listener = owner.listener;
        int selected = this.position;
        CourseCategoryPopup.onSecondItemSelected((CourseCategoryPopup) ((ActivityActionRouter) listener).target, selected);
        owner.notifyDataSetChanged();
    }

    SubCategoryClickListener(SubCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
