/*
 * Watches the material list's scrolling: any vertical movement hides the share button, and
 * reaching the idle state schedules a refresh through the activity.
 */
package com.brivirel.material;

import androidx.recyclerview.widget.RecyclerView;

final class MaterialListScrollListener extends RecyclerView.OnScrollListener {
    final MaterialListActivity activity;

    MaterialListScrollListener(MaterialListActivity materialListActivity) {
        this.activity = materialListActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Only the vertical delta is checked, so purely horizontal scrolls leave the button as it
        // is; the hide call repeats on every scroll step.
        if (i2 != 0) {
            MaterialListActivity.hideShareButton(this.activity);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Once scrolling stops, a refresh is scheduled.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            MaterialListActivity.scheduleRefresh(this.activity);
        }
    }
}
