/*
 * Drives a NoticeHintActivity's close button: once a second it writes the remaining seconds into
 * the button, and when time is up it restyles the button and enables it.
 */
package com.brarofen.abroad.dialog;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.brarofen.abroad.R;

final class NoticeCountDownTimer extends CountDownTimer {

    final NoticeHintActivity activity;

    NoticeCountDownTimer(NoticeHintActivity activity, long millisInFuture) {
        // The tick interval is fixed at 1000 ms, so each tick matches one decrement of
        // countdownSeconds.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Resets the text, full opacity, background and text colour before enabling, so the button
        // no longer shows the countdown text.
        activity.closeButton.setText(R.string.str_had_read);
        activity.closeButton.setAlpha(1.0f);
        activity.closeButton.setBackgroundResource(R.drawable.bg_corner_8_white_3f75fc);
        activity.closeButton.setTextColor(ContextCompat.getColor(activity, R.color.C_3F75FC));
        activity.closeButton.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.e("onTick>>>>", "" + millisUntilFinished);
        // The text shows the count before the decrement below. For example, starting at 5 the
        // button reads 5, then 4, and so on on later ticks.
        activity.closeButton.setText(activity.getString(R.string.str_had_read_with_time, activity.countdownSeconds + ""));
        activity.countdownSeconds--;
    }

}
