/*
 * Runs a list of x_2 animators together and applies one shared duration, interpolator and listener
 * to each of them at start. The started flag freezes the setup: add, useDefaultDuration,
 * setInterpolator and setListener do nothing after start has run, until cancel or reset clears the
 * flag. When a listener is set, each animator gets the inner z_2 proxy. The proxy turns the
 * animators' onAnimationStart calls into a single one and counts their b calls, so the outer
 * listener's b fires once, after the last one.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.x_2;
import androidx.core.view.y_2;
import androidx.core.view.z_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorSet {
    final ArrayList<x_2> animators = new ArrayList<>();
    /**
     * One proxy serves every animator in the set, so its counters belong to the set and not to a
     * single animator.
     */
    private final z_2 animatorListener = new z_2() {
        // Whether the start has already been forwarded to the outer listener
        private boolean proxyStarted = false;

        // Number of animators that have ended so far
        private int proxyEndCount = 0;

        @Override
        public final void b(View view) {
            int i = this.proxyEndCount + 1;
            this.proxyEndCount = i;
            // With three animators, the third b call brings the count to 3, which equals the list
            // size. The outer listener then gets b(null), and the count, the start flag and
            // started are all cleared for the next run.
            if (i == ViewAnimatorSet.this.animators.size()) {
                y_2 listener = ViewAnimatorSet.this.listener;
                if (listener != null) {
                    listener.b(null);
                }
                this.proxyEndCount = 0;
                this.proxyStarted = false;
                ViewAnimatorSet.this.reset();
            }
        }

        @Override
        public final void onAnimationStart() {
            if (!this.proxyStarted) {
                this.proxyStarted = true;
                y_2 listener = ViewAnimatorSet.this.listener;
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        }
    };
    /**
     * -1 means unset. start calls d only when the duration is zero or more.
     */
    private long duration = -1;
    private Interpolator interpolator;
    y_2 listener;
    private boolean started;

    public final ViewAnimatorSet add(x_2 animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    /**
     * Appends both animators without checking started. second receives first.c() through h before
     * it is added.
     */
    public final ViewAnimatorSet sequence(x_2 first, x_2 second) {
        this.animators.add(first);
        second.h(first.c());
        this.animators.add(second);
        return this;
    }

    public final ViewAnimatorSet useDefaultDuration() {
        if (!this.started) {
            this.duration = 250;
        }
        return this;
    }

    public final ViewAnimatorSet setInterpolator(Interpolator interpolator2) {
        if (!this.started) {
            this.interpolator = interpolator2;
        }
        return this;
    }

    public final ViewAnimatorSet setListener(y_2 listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    /**
     * Each animator gets its duration, interpolator and proxy before its j call. The proxy goes to
     * f only when a listener is set, and reset is reached only through the proxy. Without a
     * listener, started therefore stays true until cancel.
     */
    public final void start() {
        if (!this.started) {
            Iterator<x_2> it = this.animators.iterator();
            while (it.hasNext()) {
                x_2 next = it.next();
                long currentDuration = this.duration;
                if (currentDuration >= 0) {
                    next.d(currentDuration);
                }
                Interpolator interpolator2 = this.interpolator;
                if (interpolator2 != null) {
                    next.e(interpolator2);
                }
                if (this.listener != null) {
                    next.f(this.animatorListener);
                }
                next.j();
            }
            this.started = true;
        }
    }

    public final void cancel() {
        if (this.started) {
            Iterator<x_2> it = this.animators.iterator();
            while (it.hasNext()) {
                it.next().b();
            }
            this.started = false;
        }
    }

    final void reset() {
        this.started = false;
    }
}
