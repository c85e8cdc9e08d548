/*
 * Lets an android.os.CountDownTimer countdown pause and resume. Each start2() creates a fresh
 * TickTimer for millisRemaining. The TickTimer writes the remaining time back on every tick.
 * pause() cancels it, so the next start2() resumes from the last recorded tick.
 */
package app.util;

import android.os.CountDownTimer;

public abstract class CountDownTimerPausable {

    long millisRemaining;
    long countDownInterval;

    CountDownTimer timer;
    boolean paused;

    public CountDownTimerPausable(long millisInFuture) {
        this.timer = null;
        // The timer starts paused, so the first start2() creates it and pause() before that
        // throws.
        this.paused = true;
        this.countDownInterval = 1000L;
        this.millisRemaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final void pause() throws IllegalStateException {
        if (this.paused) {
            throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
        } else {
            this.timer.cancel();
            this.paused = true;
        }
    }

    public final void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.millisRemaining = 0L;
    }

    public final synchronized CountDownTimerPausable start2() {
        if (this.paused) {
            this.timer = new TickTimer(this, this.millisRemaining, this.countDownInterval);
            this.timer.start();
            this.paused = false;
        }
        return this;
    }
}
