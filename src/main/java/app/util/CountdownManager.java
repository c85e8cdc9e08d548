package app.util;

import android.os.CountDownTimer;

/**
 * The one SMS-code countdown of the app (60 seconds, ticking each second). It outlives the screen
 * that started it, so a screen opened again while it runs shows the time left; the screen showing
 * it sets itself as the listener and clears it when it closes.
 */
public final class CountdownManager {

    public interface CountdownListener {
        void onTick2(long millisUntilFinished);

        void onFinish();
    }

    private static final long DURATION = 60_000L;
    private static final long INTERVAL = 1_000L;
    private static CountdownManager instance;

    private CountDownTimer timer;
    private CountdownListener listener;
    private long remainingMillis;
    private boolean finished = true;

    private CountdownManager() {
    }

    public static synchronized CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    /** Starts the countdown again from the full time. */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        finished = false;
        remainingMillis = DURATION;
        timer = new CountDownTimer(DURATION, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (listener != null) {
                    listener.onTick2(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                finished = true;
                remainingMillis = 0L;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }
}
