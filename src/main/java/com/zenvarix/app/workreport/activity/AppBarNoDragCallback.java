/*
 * Drag callback for an AppBarLayout behavior that refuses every drag, so touching the bar itself
 * never moves it.
 */
package com.zenvarix.app.workreport.activity;

import com.google.android.material.appbar.AppBarLayout;

final class AppBarNoDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public final boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
