/*
 * Title bar for the course detail screen: it inflates a layout holding a back button, a large
 * title, a circular study-progress ring, a study-time hint and a share icon, and the screen
 * changes it through the show and hide methods. updateCourseDetail stores the CourseDetail that
 * addStudyProgress later reads, and picks the share icon and the ring's scale from it. The
 * AppConfigUtils.isAbroad() and visitor checks hide the ring and share icon, or keep them as they
 * are, in several methods. Clicks arrive in onClick, which forwards back, title and share taps to
 * the callback after casting it to ActivityCourseDetail.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.uicomp.widget.CircleProgressView;
import app.res8.ColorRes;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.config.AppConfigUtils;

public class CourseDetailTitleView extends FrameLayout implements View.OnClickListener {

    private TextView backButton;
    private TextView bigTitleView;
    private CircleProgressView progressView;
    private TextView studyTimeHint;
    private ImageView shareView;

    /**
     * Read by addStudyProgress and null until setCourseDetail or updateCourseDetail runs, so one
     * of those must be called first.
     */
    private CourseDetail courseDetail;

    /**
     * Must be an ActivityCourseDetail when set, because onClick casts it to that class; when it is
     * null, taps on back, title and share do nothing beyond the share event log.
     */
    private TitleViewCallback callback;

    public interface TitleViewCallback {
    }

    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    public void setTitleViewCallback(TitleViewCallback callback){
        this.callback = callback;
    }

    public CourseDetailTitleView(Context context) {
        this(context, null);
    }

    public CourseDetailTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before the findViewById calls, because the ids
        // resolve only inside the inflated layout.
        LayoutInflater.from(context).inflate(LayoutRes.course_detail_title, this);
        backButton = findViewById(ViewIds.tv_back);
        backButton.setOnClickListener(this);

        bigTitleView = findViewById(ViewIds.tv_bigtitle);
        bigTitleView.setOnClickListener(this);
        studyTimeHint = findViewById(ViewIds.tv_studytime_hint);
        progressView = findViewById(ViewIds.circle_studyprogress);
        progressView.setOnClickListener(this);

        shareView = findViewById(ViewIds.iv_share);
        shareView.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (AppConfigUtils.isAbroad()) {
            shareView.setVisibility(INVISIBLE);
        }
    }

    public final void showBigTitle() {
        bigTitleView.setVisibility(VISIBLE);
    }

    public final void hideBigTitle() {
        bigTitleView.setVisibility(INVISIBLE);
        // Clearing the left drawable removes the play or replay icon set by showPlayButton,
        // showReplayButton or showPlayNow, since showCourseTitle changes only the text.
        bigTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public final void showPlayButton() {
        bigTitleView.setText(StringResources.mobile_play);
        bigTitleView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_play, 0, 0, 0);
    }

    public final void addStudyProgress(int time) {
        // Adds to the stored study_time, not to the ring's current value, so calls don't
        // accumulate: with study_time 120, a call with 30 and then one with 40 set 150 and then
        // 160.
        this.progressView.setProgress(this.courseDetail.study_time + time);
    }

    public final void showCourseTitle() {
        setBackgroundColor(getResources().getColor(ColorRes.C1));
        bigTitleView.setVisibility(VISIBLE);
        if (AppConfigUtils.isAbroad()) {
            bigTitleView.setText(StringResources.str_course_detailtitle_abroad);
        } else {
            bigTitleView.setText(StringResources.str_course);
        }
    }

    public final void showReplayButton() {
        bigTitleView.setText(StringResources.player_replay);
        bigTitleView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_video_once, 0, 0, 0);
    }

    public final void showPlayNow() {
        bigTitleView.setText(StringResources.play_now);
        bigTitleView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_play, 0, 0, 0);
    }

    /**
     * The progress ring changes only when neither AppHelper.isVisitor() nor isAbroad() holds, and share only
     * when not abroad. Otherwise both keep their current visibility.
     */
    public final void setControlsVisibility(int visibility) {
        if (!com.twitter.sdk.android.core.models.AppHelper.isVisitor() && !AppConfigUtils.isAbroad()) {
            progressView.setVisibility(visibility);
        }
        if (!AppConfigUtils.isAbroad()) {
            shareView.setVisibility(visibility);
        }
    }

    public final void updateCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;

        // Order of the checks: abroad, AppHelper.isVisitor() and an already shared course all use the plain
        // icon. Only the remaining case shows the score icon.
        if (AppConfigUtils.isAbroad()) {
            shareView.setImageResource(DrawableResources.icon_share);
        } else if (com.twitter.sdk.android.core.models.AppHelper.isVisitor()) {
            shareView.setImageResource(DrawableResources.icon_share);
        } else if (courseDetail.isShared()) {
            shareView.setImageResource(DrawableResources.icon_share);
        } else {
            shareView.setImageResource(DrawableResources.icon_share_get_score);
        }

        // The ring is hidden for visitors or abroad; otherwise a completed course shows a full 100
        // of 100, and any other course is scaled to regu_time times 60, so regu_time 10 gives a
        // max of 600 against study_time.
        if (com.twitter.sdk.android.core.models.AppHelper.isVisitor() || AppConfigUtils.isAbroad()) {
            progressView.setVisibility(GONE);
        } else {
            progressView.setVisibility(VISIBLE);
            if (courseDetail.course.isStudyComplete()) {
                progressView.setMax(100);
                progressView.setProgress(100);
            } else {
                progressView.setMax(courseDetail.regu_time * 60);
                progressView.setProgress(courseDetail.study_time);
            }
        }
    }

    public final void resetShareIcon() {
        shareView.setImageResource(DrawableResources.icon_share);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the fields set in the constructor; a tap on the
        // ring only hides the study-time hint and never shows it.
        if (v == backButton) {
            if (callback != null) {
                ((ActivityCourseDetail)callback).onBackPressedExit();
            }
        } else if (v == progressView) {
            DCLogHelper.eventLog("150008");
            if (studyTimeHint.getVisibility() == VISIBLE) {
                studyTimeHint.setVisibility(GONE);
            }
        } else if (v == bigTitleView) {
            if (callback != null) {
                ((ActivityCourseDetail)callback).resetTitleBar();
            }
        } else if (v == shareView) {
            DCLogHelper.eventLog("150009");
            if (callback != null) {
                ((ActivityCourseDetail)callback).onShareTap();
            }
        }
    }

    /**
     * Unlike setControlsVisibility, this changes the ring whatever the visitor check says; the
     * share icon is still left alone when abroad.
     */
    public void setTitleViewVisibility(boolean visible) {
        if (!AppConfigUtils.isAbroad()) {
            if (shareView != null) {
                shareView.setVisibility(!visible ? GONE : VISIBLE);
            }
        }

        if (progressView != null) {
            progressView.setVisibility(!visible ? GONE : VISIBLE);
        }
    }
}
