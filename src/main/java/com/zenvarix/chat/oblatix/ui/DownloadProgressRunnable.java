/*
 * Runnable that redraws the video screen's download bar and caption from one progress snapshot
 * taken when it is built. The foreground bar's width becomes the background bar's current width
 * times the fraction. The caption fills the activity's format string with the given text and both
 * sizes, each formatted by FileUtil.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.ViewGroup;

import com.netease.nim.uikit.common.util.file.FileUtil;

import app.res3.StringIds;

final class DownloadProgressRunnable implements Runnable {
    final String progressText;
    final long downloadedSize;
    final long totalSize;
    final float progressFraction;
    final SydeTroWatchHistoryVideoActivity outerActivity;


    DownloadProgressRunnable(SydeTroWatchHistoryVideoActivity activity, float fraction, String text, long downloadedSize, long totalSize) {
        this.outerActivity = activity;
        this.progressFraction = fraction;
        this.progressText = text;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public final void run() {
        ViewGroup.LayoutParams layoutParams = outerActivity.downloadProgressForeground.getLayoutParams();
        // Example: a 400 px background and a fraction of 0.25 give a 100 px bar, and the int cast
        // truncates. If the background has not been laid out yet, its width is 0 and the bar stays
        // empty.
        layoutParams.width = (int) ((float) outerActivity.downloadProgressBackground.getWidth() * progressFraction);
        outerActivity.downloadProgressForeground.setLayoutParams(layoutParams);
        outerActivity.downloadProgressText.setText(String.format(outerActivity.getString(StringIds.download_progress_description), progressText, FileUtil.formatFileSize(downloadedSize), FileUtil.formatFileSize(totalSize)));
    }
}
