/*
 * Calls onSelected on its public listener field when one is assigned, and otherwise ignores the
 * click.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class OptionalClickListener implements View.OnClickListener {

    public CourseListAdapter.CourseClickListener listener = null;

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onSelected();
        }
    }
}
