package com.zenvarix.course.ui;

import app.res8.StringResources;

import downloader.BaseDownloadTask;
import downloader.DownloadTask;
import downloader.SimpleDownloadListener;

import app.logging.MarsLogger;

import app.common.StringUtils;

import app.core.ImageUtils;

/**
 * Download listener for a single image. imageUrl is kept separately from the task URL because it
 * is the value handed to the gallery save.
 */
final class ImageDownloadListener extends SimpleDownloadListener {
    final CourseImageListActivity activity;
    final String imageUrl;

    @Override
    protected final void onCompleted(BaseDownloadTask baseDownloadTask) {
        androidx.camera.core.impl.utils.a_2.showSuccessToast(this.activity, this.activity.getString(StringResources.picture_save_succeed), 0);
        ImageUtils.saveImageToGallery(this.activity.getBaseContext(), this.imageUrl);
        // Assumes every task given to this listener is a DownloadTask.
        MarsLogger.info("CourseImageListActivity", "Download complete " + ((DownloadTask) baseDownloadTask).getUrl());
    }

    @Override
    protected final void onError(BaseDownloadTask baseDownloadTask, Throwable th) {
        // The error path only writes a log line. A null message from th is appended as "null".
        MarsLogger.info("CourseImageListActivity", StringUtils.newBuilder("Download error ").append(((DownloadTask) baseDownloadTask).getUrl()).append(" ").append(th.getMessage()).toString());
    }

    ImageDownloadListener(CourseImageListActivity courseImageListActivity, String str) {
        this.activity = courseImageListActivity;
        this.imageUrl = str;
    }
}
