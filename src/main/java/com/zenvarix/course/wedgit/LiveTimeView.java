/*
 * Shows a live session's timing in three text views: a hint label, a time value and an end notice.
 * showPlayTime and showMessage reuse the label and value views with different label texts, while
 * showEnded hides both and shows only the end notice.
 */
package com.zenvarix.course.wedgit;

import app.core.CommonUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.course.R;

public class LiveTimeView extends RelativeLayout {

    private TextView startHintView;

    private TextView playTimeView;

    private TextView endView;

    public LiveTimeView(Context context) {
        this(context, null);
    }

    public LiveTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.live_time, this);

        startHintView = findViewById(R.id.tv_live_starttime_hint);
        playTimeView = findViewById(R.id.tv_live_playtime);
        endView = findViewById(R.id.tv_liveend);
    }

    /**
     * Neither show method sets endView back to GONE or makes playTimeView visible, so after this
     * call the time value stays hidden.
     */
    public final void showEnded() {
        startHintView.setVisibility(GONE);
        playTimeView.setVisibility(GONE);
        endView.setVisibility(VISIBLE);
    }

    public final void showPlayTime(long timeStamp) {
        startHintView.setVisibility(VISIBLE);
        startHintView.setText(R.string.common_time_countdown_title);
        // The value is passed to CommonUtils.formatDuration, so it is shown as a duration; its
        // unit is whatever that helper expects.
        playTimeView.setText(CommonUtils.formatDuration(timeStamp));
    }

    public final void showMessage(String message) {
        startHintView.setVisibility(VISIBLE);
        startHintView.setText(R.string.course_live_starttime);
        // The message is shown as given, under the start-time label.
        playTimeView.setText(message);
    }
}
