/*
 * A text view that shows a live countdown as HH:MM:SS and calls FinishCallback when it reaches
 * zero. setTimeInterval starts a CountDownTimer and records the absolute end time on the
 * elapsed-realtime clock. Detaching cancels the timer but keeps that end time, so reattaching
 * restarts the timer for whatever time is left.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BriviRelCountdownView extends AppCompatTextView {
    public interface FinishCallback {
        void onFinish();
    }
    private FinishCallback callback;
    private CountDownTimer timer;
    /**
     * Absolute deadline in SystemClock.elapsedRealtime milliseconds, or 0 when no countdown is
     * pending.
     */
    private long endTimeMs;

    public BriviRelCountdownView(Context context) {
        this(context, null);
    }

    public BriviRelCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BriviRelCountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCountdownCallback(FinishCallback callback) {
        this.callback = callback;
    }

    /**
     * stopTime is a decimal count of milliseconds; null or non-numeric text makes Long.valueOf
     * throw NumberFormatException.
     */
    public void setTimeInterval(String stopTime) {
        long interval = Long.valueOf(stopTime).longValue();
        setTimeInterval(interval);
    }

    public void setTimeInterval(long stopTimeMs) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A zero or negative duration finishes at once without starting a timer; this is also the
        // path taken when the deadline passed while the view was detached.
        if (stopTimeMs <= 0 ) {
            endTimeMs = 0;
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        endTimeMs = SystemClock.elapsedRealtime() + stopTimeMs;
        setText(formatTime(stopTimeMs));
        // Ticks every 1000 ms. Each call cancels any earlier timer before starting a new one.
        CountDownTimer cd = new CountDownTimer(stopTimeMs , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // timer and endTimeMs are cleared before the callback runs, so a callback that
                // calls setTimeInterval again keeps its new timer instead of having it nulled
                // afterwards.
                timer = null;
                endTimeMs = 0;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer = cd;
        cd.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a countdown cut off by detaching: no running timer but a deadline still
        // set. Example: 60000 ms started, detached after 20000 ms, so this passes about 40000.
        if (timer == null && endTimeMs > 0) {
            setTimeInterval(endTimeMs - SystemClock.elapsedRealtime());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private String formatTime(long millis) {
        // Hours wrap at 24 and days are not shown. Example: 3725000 ms gives 3725 s, so hour 1,
        // minute 2, second 5, shown as 01:02:05.
        long second = millis / 1000;
        long day = second / (24*60*60);
        long hour = second / (60*60) % 24;
        long minute = second / 60 % 60;
        second = second % 60 ;
        String timeStr = "";
        if (hour < 10) {
            timeStr = "0" + hour + ":";
        } else {
            timeStr = timeStr + hour + ":";
        }
        if (minute < 10) {
            timeStr = timeStr + "0" + minute + ":";
        } else {
            timeStr = timeStr + minute + ":";
        }
        if (second < 10) {
            timeStr = timeStr + "0" + second;
        } else {
            timeStr = timeStr + second;
        }
        return timeStr;
    }
}
