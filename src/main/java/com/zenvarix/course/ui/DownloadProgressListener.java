/*
 * Mirrors download progress in a CourseContentFragment's bar, status text and icon, and hands over
 * to showDownloadDone at 100.
 */
package com.zenvarix.course.ui;

import android.view.View;

import app.res8.DrawableResources;
import app.res8.StringResources;

final class DownloadProgressListener implements ActivityCourseDetail.ProgressCallback {
    final CourseContentFragment owner;

    public final void onProgress(int progress, boolean downloading) {
        this.owner.downloadProgress.setProgress(progress);
        this.owner.downloadProgress.setVisibility(View.VISIBLE);
        // The downloading flag picks the pause text with the stop icon; otherwise it picks the
        // in-progress text with the start icon.
        if (downloading) {
            this.owner.downloadStatusText.setText(StringResources.str_download_pause);
            this.owner.downloadStatusIcon.setImageResource(DrawableResources.draw_stop_download);
        } else {
            this.owner.downloadStatusText.setText(StringResources.str_download_ing);
            this.owner.downloadStatusIcon.setImageResource(DrawableResources.draw_start_download_in);
        }
        // showDownloadDone runs after the bar, text and icon updates, so it is the last change
        // made at 100.
        if (progress == 100) {
            this.owner.showDownloadDone();
        }
    }

    DownloadProgressListener(CourseContentFragment courseContentFragment) {
        this.owner = courseContentFragment;
    }
}
