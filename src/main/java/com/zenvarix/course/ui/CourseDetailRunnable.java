package com.zenvarix.course.ui;

/**
 * This deferred action shares the course of the ShareTask's activity when run.
 */
public final class CourseDetailRunnable implements Runnable {
    public final ActivityCourseDetail.ShareTask outer;

    public CourseDetailRunnable(ActivityCourseDetail.ShareTask shareTask) {
        this.outer = shareTask;
    }

    @Override
    public final void run() {
        ActivityCourseDetail.shareCourse(this.outer.activity);
    }
}
