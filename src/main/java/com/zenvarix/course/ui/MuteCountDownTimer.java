package com.zenvarix.course.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.TimeUtil;

import app.res8.StringResources;
import app.chatroom.ChatRoomStateManager;

/**
 * Counts down a chat mute in 1000 ms ticks and shows the time left in muteTextView.
 */
final class MuteCountDownTimer extends CountDownTimer {
    final ActivityCourseDetail activity;

    @Override
    public final void onFinish() {
        // The user is marked unmuted in the room. The text is hidden only if the whole room is not
        // muted either, and it must hold an entry for the room because the value is unboxed.
        ChatRoomStateManager.getInstance().getRoomMuteMap().put(this.activity.courseDetail.course.room_id, Boolean.FALSE);
        if (!ChatRoomStateManager.getInstance().getSessionMuteMap().get(this.activity.courseDetail.course.room_id)) {
            this.activity.muteTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTick(long j) {
        if (!ChatRoomStateManager.getInstance().getSessionMuteMap().get(this.activity.courseDetail.course.room_id)) {
            if (this.activity.muteTextView.getVisibility() == View.GONE) {
                this.activity.muteTextView.setVisibility(View.VISIBLE);
            }
            // j is milliseconds left, narrowed to int for formatting.
            this.activity.muteTextView.setText(this.activity.getString(StringResources.chat_mute_timer, new Object[]{TimeUtil.getElapseTimeForShow((int) j)}));
        }
    }

    MuteCountDownTimer(ActivityCourseDetail activityCourseDetail, long j) {
        super(j, 1000);
        this.activity = activityCourseDetail;
    }
}
