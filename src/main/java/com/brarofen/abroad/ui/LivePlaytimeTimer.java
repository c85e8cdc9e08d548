/*
 * Counts down the given number of milliseconds in one-second ticks. The remaining time appears in
 * the live header only once an hour or less is left. When the countdown ends, the fragment is
 * asked to refresh its live state.
 */
package com.brarofen.abroad.ui;

import android.os.CountDownTimer;

import app.core.CommonUtils;

final class LivePlaytimeTimer extends CountDownTimer {
    final HomeFragment fragment;

    LivePlaytimeTimer(HomeFragment homeFragment, long j) {
        super(j, 1000);
        this.fragment = homeFragment;
    }

    @Override
    public final void onTick(long j) {
        // only show the countdown during the last hour
        if (j <= 3600000L) {
            // For example, 5400000 ms left shows nothing yet, while 3599000 ms switches to the
            // countdown title and shows that duration.
            this.fragment.liveHeadView.showCountdownTitle();
            this.fragment.liveHeadView.getTvLivePlaytime().setText(CommonUtils.formatDuration(j));
        }
    }

    @Override
    public final void onFinish() {
        this.fragment.refreshLiveState();
    }
}
