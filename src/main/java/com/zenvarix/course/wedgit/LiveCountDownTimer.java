/*
 * Counts down once per second to a live course's start for CourseDetailLiveView. Within the last
 * hour each tick passes the time left to the activity and the owner's time label, and within the
 * last 30 minutes, when liveFlag is set, shows the banner with the formatted time. On finish it
 * hides the banner and timer, starts playback or shows the hint depending on network type, and
 * tells the activity the live has started.
 */
package com.zenvarix.course.wedgit;

import android.os.CountDownTimer;

import app.res8.StringResources;
import app.core.CommonUtils;

import com.zenvarix.course.ui.ActivityCourseDetail;

final class LiveCountDownTimer extends CountDownTimer {
    final CourseDetailLiveView owner;

    @Override
    public final void onFinish() {
        CourseDetailLiveView.hideBanner(this.owner);
        this.owner.hideTimer();
        // Playback starts on its own only when getNetworkType returns 1; any other value calls
        // showMobilePlayHint.
        if(CommonUtils.getNetworkType(this.owner.context) == 1) {
            this.owner.startPlayback();
        }
        else {
            this.owner.showMobilePlayHint();
        }

        if(this.owner.liveViewCallback != null) {
            ((ActivityCourseDetail)this.owner.liveViewCallback).onLiveStarted();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // only the last hour before the start is shown
        if(millisUntilFinished <= 3600000) {
            if(this.owner.liveViewCallback != null) {
                ((ActivityCourseDetail)this.owner.liveViewCallback).onRankingTimeLeft(millisUntilFinished);
            }

            this.owner.showLiveTime(millisUntilFinished);
            // Example: at 1,200,000 ms (20 minutes) with liveFlag true the banner shows; at
            // 2,400,000 ms (40 minutes) it is hidden, as it is whenever liveFlag is false.
            if(millisUntilFinished <= 30 * 60 * 1000 && this.owner.liveFlag) {
                this.owner.showBanner();
                this.owner.bannerView.getTvTimerOnranking().setText(this.owner.context.getString(StringResources.ranking_live_starttime,
                        CommonUtils.formatDuration(millisUntilFinished)));
            }
            else {
                CourseDetailLiveView.hideBanner(this.owner);
            }
        }
    }

    LiveCountDownTimer(CourseDetailLiveView owner, long millisInFuture) {
        // A 1000 ms interval, so onTick runs about once per second.
        super(millisInFuture, 1000);
        this.owner = owner;
    }
}
