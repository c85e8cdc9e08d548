/*
 * Base fragment for course pages with an observable scroll view: it passes each scroll offset to
 * the subclass's onScrollChanged(int) and lets callers scroll the content view with id scroll,
 * which is cast to S.
 */
package com.zenvarix.course.ui;

import android.view.View;

import app.base.BaseNetFragment;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import app.res8.ViewIds;

public abstract class ScrollableCourseFragment<S extends Scrollable> extends BaseNetFragment implements ObservableScrollViewCallbacks {
    /**
     * Receives only the vertical offset; the first-scroll and dragging flags are not passed on.
     */
    protected abstract void onScrollChanged(int i);

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public final void onScrollChanged(int i, boolean firstScroll, boolean dragging) {
        // Scroll events that come while the fragment has no view are dropped.
        if (getView() == null) {
            return;
        }
        getView();
        onScrollChanged(i);
    }

    public void scrollContentTo(int i, int offset) {
        View view = getView();
        if (view == null) {
            return;
        }
        // Returns quietly when there is no view or no child with that id. A child that is not a
        // Scrollable throws ClassCastException.
        S scrollable = (S) view.findViewById(ViewIds.scroll);
        if (scrollable == null) {
            return;
        }
        // i is passed on as the vertical target.
        scrollable.scrollVerticallyTo(i);
    }
}
