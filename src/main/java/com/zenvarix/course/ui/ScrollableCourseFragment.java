package com.zenvarix.course.ui;

import android.view.View;

import app.base.BaseNetFragment;

import com.github.ksoichiro.android.observablescrollview.b_2;
import com.github.ksoichiro.android.observablescrollview.d_2;

import app.res8.ViewIds;

/**
 * Forwards scroll positions to onScrollChanged. S is the scrollable type expected under
 * ViewIds.scroll. The other scroll callbacks are no-ops.
 */
public abstract class ScrollableCourseFragment<S extends d_2> extends BaseNetFragment implements b_2 {
    protected abstract void onScrollChanged(int i);

    @Override
    public final void e() {
    }

    @Override
    public final void Y() {
    }

    @Override
    public final void g(int i) {
        // Scroll is forwarded only while the fragment still has a view.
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
        // d_2 throws ClassCastException.
        S scrollable = (S) view.findViewById(ViewIds.scroll);
        if (scrollable == null) {
            return;
        }
        scrollable.a(i);
    }
}
