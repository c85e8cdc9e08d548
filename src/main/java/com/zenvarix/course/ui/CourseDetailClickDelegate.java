/*
 * Click listener that opens the comment dialog of its CourseAppraiseFragment through the
 * fragment's static openCommentDialog, whichever view was clicked.
 */
package com.zenvarix.course.ui;

import android.view.View;

final class CourseDetailClickDelegate implements View.OnClickListener {
    final CourseAppraiseFragment owner;

    @Override
    public void onClick(View v) {
        CourseAppraiseFragment.openCommentDialog(this.owner);
    }

    CourseDetailClickDelegate(CourseAppraiseFragment courseAppraiseFragment) {
        this.owner = courseAppraiseFragment;
    }
}
