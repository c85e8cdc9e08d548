package com.zenvarix.course.ui;

/**
 * This deferred action shares the course of the detail screen when run.
 */
public final class CourseDetailRunnable implements Runnable {
    public final ActivityCourseDetail activity;

    public CourseDetailRunnable(ActivityCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCourseDetail.shareCourse(this.activity);
    }
}
