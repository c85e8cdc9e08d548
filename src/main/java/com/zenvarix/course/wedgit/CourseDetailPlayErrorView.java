/*
 * Inflates the play-error layout into itself and exposes its error text, which
 * CourseDetailLiveView turns into a retry button by giving it a click listener that restarts
 * playback.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

public class CourseDetailPlayErrorView extends FrameLayout {

    private TextView playErrorText;
    public CourseDetailPlayErrorView(Context context) {
        this(context,null);
    }

    public CourseDetailPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.course_detail_playerror, this);
        playErrorText = findViewById(ViewIds.tv_play_error);
    }

    public TextView getTvPlayError() {
        return playErrorText;
    }
}
