/*
 * Ranking header for the course home: it inflates its layout into itself and exposes the share,
 * timer and course-name text views through getters, so callers set their content and listeners
 * directly.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res8.LayoutRes;
import app.res8.ViewIds;

public class CourseRankingBannerView extends ConstraintLayout {

    private TextView shareText;
    private TextView timerText;
    private TextView courseNameText;

    public CourseRankingBannerView(Context context) {
        this(context, null);
    }

    public CourseRankingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(LayoutRes.header_coursehome_ranking, this);

        shareText = findViewById(ViewIds.tv_share);
        timerText = findViewById(ViewIds.tv_timer_onranking);
        courseNameText = findViewById(ViewIds.tv_coursername_ranking);
    }

    /**
     * Each getter returns the same view found in the constructor, so changes made through it show
     * in this header.
     */
    public TextView getTvCoursernameRanking() {
        return courseNameText;
    }

    public TextView getTvShare() {
        return shareText;
    }

    public TextView getTvTimerOnranking() {
        return timerText;
    }
}
