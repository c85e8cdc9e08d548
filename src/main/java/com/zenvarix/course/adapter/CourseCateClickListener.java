/*
 * Click handler for a CourseCateAdapter row that passes the adapter, the row position and its
 * holder, all captured at bind time, to CourseCateAdapter.selectCate.
 */
package com.zenvarix.course.adapter;

import android.view.View;

public final class CourseCateClickListener implements View.OnClickListener {
    public final CourseCateAdapter owner;
    public final int position;
    public final CourseCateAdapter.CourseCateViewHolder holder;

    @Override
    public void onClick(View view) {
        // Positions are captured at bind time and are not re-read, so they stay correct only until
        // the next rebind replaces this listener.
        CourseCateAdapter.selectCate(this.owner, this.position, this.holder);
    }

    public CourseCateClickListener(CourseCateAdapter owner, int position, CourseCateAdapter.CourseCateViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

}
