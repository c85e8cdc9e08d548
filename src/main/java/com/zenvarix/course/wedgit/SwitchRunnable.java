/*
 * Holds a target object and a kind code fixed at construction; run casts target to the type that
 * kind expects and calls that type's static method on it.
 */
package com.zenvarix.course.wedgit;

import com.zenvarix.uicomp.widget.MoreTextView;
import com.brarofen.abroad.ui.HomeFragment;

// Runs one of several deferred UI actions, chosen by kind.
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a CourseDetailVideoView and resets it, 1 a MoreTextView whose collapsed
        // height is saved, and any other value a HomeFragment whose floating view is collapsed; a
        // target of another type throws ClassCastException.
        switch(this.kind) {
            case 0: {
                CourseDetailVideoView.resetVideo( (CourseDetailVideoView)this.target );
                break;
            }
            case 1: {
                MoreTextView.saveCollapsedHeight( (MoreTextView) this.target );
                break;
            }
            default: {
                HomeFragment.collapseFloatingView( (HomeFragment) this.target );
                break;
            }
        }
    }

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
