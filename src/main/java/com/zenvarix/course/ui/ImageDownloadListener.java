/*
 * Handles the end of an image download from the course image list: success shows a toast, saves
 * the image to the gallery and logs the URL; failure only logs the URL and message.
 */
package com.zenvarix.course.ui;

import app.res8.StringResources;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import app.logging.MarsLogger;

import app.common.StringUtils;

import app.core.ImageUtils;

final class ImageDownloadListener extends FileDownloadSampleListener {
    final CourseImageListActivity activity;
    final String imageUrl;

    @Override
    protected final void completed(BaseDownloadTask baseDownloadTask) {
        // The toast shows before the save runs, and the save is given imageUrl, captured at
        // construction, rather than the task's path.
        androidx.camera.core.impl.utils.a_2.showSuccessToast(this.activity, this.activity.getString(StringResources.picture_save_succeed), 0);
        ImageUtils.saveImageToGallery(this.activity.getBaseContext(), this.imageUrl);
        MarsLogger.info("CourseImageListActivity", "Download complete " + baseDownloadTask.getUrl());
    }

    @Override
    protected final void error(BaseDownloadTask baseDownloadTask, Throwable th) {
        MarsLogger.info("CourseImageListActivity", StringUtils.newBuilder("Download error ").append(baseDownloadTask.getUrl()).append(" ").append(th.getMessage()).toString());
    }

    ImageDownloadListener(CourseImageListActivity courseImageListActivity, String str) {
        this.activity = courseImageListActivity;
        this.imageUrl = str;
    }
}
