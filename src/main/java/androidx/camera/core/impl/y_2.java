package androidx.camera.core.impl;

import com.zenvarix.course.ui.ActivityCourseHome;
import com.google.common.util.concurrent.ListenableFuture;

public final class y_2 implements Runnable {
    public final int a;
    public final Object b;

    public y_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((ListenableFuture) this.b).cancel(true);
                return;
            default:
                ActivityCourseHome.startPlayerIfVisible((ActivityCourseHome) this.b);
                return;
        }
    }
}
