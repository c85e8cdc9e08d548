/*
 * For kind 0 cancels the future held in target with interruption; for any other kind starts the
 * course home player through target.
 */
package androidx.camera.core.impl;

import com.zenvarix.course.ui.ActivityCourseHome;
import com.google.common.util.concurrent.ListenableFuture;

public final class y_2 implements Runnable {
    public final int kind;
    public final Object target;

    public y_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 is the cancellation listener the surface-list resolver registers on its
            // completer.
            case 0:
                ((ListenableFuture) this.target).cancel(true);
                return;
            default:
                ActivityCourseHome.startPlayerIfVisible((ActivityCourseHome) this.target);
                return;
        }
    }
}
