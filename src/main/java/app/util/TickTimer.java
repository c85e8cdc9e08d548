/*
 * A CountDownTimer that forwards its callbacks to the owning CountDownTimerPausable.
 */
package app.util;

import android.os.CountDownTimer;

final class TickTimer extends CountDownTimer {

    final CountDownTimerPausable owner;

    TickTimer(CountDownTimerPausable owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        this.owner.onFinish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining time is recorded before the callback, so a later start2() resumes from
        // here.
        this.owner.millisRemaining = millisUntilFinished;
        this.owner.onTick(millisUntilFinished);
    }
}
