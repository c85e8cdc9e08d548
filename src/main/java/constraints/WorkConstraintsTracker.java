/*
 * Combines seven c_2 trackers into one check per work spec id; they are built on the application
 * context and the given taskExecutor. Every method holds the same lock object, so checks, tracker
 * updates and calls to WorkConstraintsCallback never interleave. d passes this object to each
 * tracker's g, and b and c hand id lists to the listener's f and b.
 */
package constraints;

import android.content.Context;

import androidx.work.k_2;

import j1.a_2;
import j1.b_2;
import j1.c_2;
import j1.d_2;
import j1.e_2;
import j1.f_2;
import j1.g_2;
import j1.h_2;

import java.util.ArrayList;
import java.util.List;

import m1.p_2;

public final class WorkConstraintsTracker implements c_2.a_2 {
    private static final String TAG = k_2.f("WorkConstraintsTracker");
    private final WorkConstraintsCallback listener;
    private final Object lock;
    private final c_2<?>[] trackers;

    public WorkConstraintsTracker(Context context, o1.a_2 taskExecutor, WorkConstraintsCallback callback) {
        // The trackers receive only the application context, not the context passed in.
        Context appContext = context.getApplicationContext();
        this.listener = callback;
        this.trackers = new c_2[]{new a_2(appContext, taskExecutor), new b_2(appContext, taskExecutor), new h_2(appContext, taskExecutor), new d_2(appContext, taskExecutor), new g_2(appContext, taskExecutor), new f_2(appContext, taskExecutor), new e_2(appContext, taskExecutor)};
        this.lock = new Object();
    }

    // Returns false as soon as any tracker reports the work as constrained
    public final boolean a(String workSpecId) {
        // Trackers are checked in array order, so the log names the first one whose d returns
        // true.
        synchronized (this.lock) {
            c_2<?>[] trackers2 = this.trackers;
            for (c_2<?> tracker : trackers2) {
                if (tracker.d(workSpecId)) {
                    k_2 logger = k_2.c();
                    String str = TAG;
                    logger.a(str, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void b(List<String> workSpecIds) {
        synchronized (this.lock) {
            // b already holds the lock when it calls a; Java monitors are reentrant, so the nested
            // synchronized does not block. For ids [w1, w2] where only w2 passes, f receives [w2].
            // An empty input gives f an empty list.
            List<String> eligibibleWorkSpecs = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (a(workSpecId)) {
                    k_2.c().a(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibibleWorkSpecs.add(workSpecId);
                }
            }
            WorkConstraintsCallback workConstraintsCallback = this.listener;
            if (workConstraintsCallback != null) {
                workConstraintsCallback.f(eligibibleWorkSpecs);
            }
        }
    }

    public final void c(List<String> list) {
        synchronized (this.lock) {
            WorkConstraintsCallback workConstraintsCallback = this.listener;
            if (workConstraintsCallback != null) {
                workConstraintsCallback.b(list);
            }
        }
    }

    // Detaches all trackers, hands them the new work specs, then reattaches them
    public final void d(Iterable<p_2> iterable) {
        synchronized (this.lock) {
            c_2<?>[] trackers2 = this.trackers;
            for (c_2<?> tracker : trackers2) {
                tracker.g(null);
            }
            c_2<?>[] trackers22 = this.trackers;
            for (c_2<?> tracker2 : trackers22) {
                tracker2.e(iterable);
            }
            c_2<?>[] trackers23 = this.trackers;
            for (c_2<?> tracker3 : trackers23) {
                tracker3.g(this);
            }
        }
    }

    public final void e() {
        synchronized (this.lock) {
            c_2<?>[] trackers2 = this.trackers;
            for (c_2<?> tracker : trackers2) {
                tracker.f();
            }
        }
    }
}
