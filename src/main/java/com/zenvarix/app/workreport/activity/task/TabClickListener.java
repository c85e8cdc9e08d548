/*
 * Click listener bound to one fixed page index: each click moves MoreToDoActivity's viewPager to
 * that page, so each tab needs its own instance.
 */
package com.zenvarix.app.workreport.activity.task;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final MoreToDoActivity toDoActivity;
    public final int index;

    public TabClickListener(MoreToDoActivity activity, int index) {

        toDoActivity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        this.toDoActivity.viewPager.setCurrentItem(this.index);
    }
}
