/*
 * Hides the HomeFragment's draggable floating view with an animation while its list moves. Once
 * scrolling settles, it restarts the fragment's floating-view timer.
 */
package com.brarofen.abroad.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Horizontal-only or layout-triggered calls report dy 0 and leave the view alone.
        if (dy != 0) {
            View floatingView = this.fragment.draggableFloatingView;
            // Hiding is skipped when the view is absent or not visible, so the animation isn't
            // replayed on every scroll step.
            if (floatingView != null && floatingView.getVisibility() == View.VISIBLE) {
                this.fragment.draggableFloatingView.hideWithAnimation();
            }
        }
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // The floating view comes back only once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            HomeFragment.restartFloatingViewTimer(this.fragment);
        }

    }

    HomeScrollListener(HomeFragment ctx) {
        super();
        this.fragment = ctx;
    }
}
