/*
 * Reacts to a file download finishing or failing on behalf of the web activity. It closes the
 * loading dialog, then either saves the downloaded file to the gallery and shows a success toast,
 * or shows a failure toast. Start, pause, progress and cancel events are ignored.
 */
package com.brivirel.selrevel.webview;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.liulishuo.filedownloader.BaseDownloadTask;

import download.DownloadListener2;
import app.logging.MarsLogger;
import com.lzy.imagepicker.ImagePicker;
import app.res6.StringResources;

import java.io.File;
import java.io.FileNotFoundException;

final class DownloadCallbackAdapter extends DownloadListener2 {
    final ActivityWeb activity;

    DownloadCallbackAdapter(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    protected final void onStart() {

    }

    @Override
    protected final void onPause() {

    }

    @Override
    protected final void onProgress(int progress, int sofar) {

    }

    @Override
    protected final void onCancel() {

    }

    @Override
    protected final void onComplete(BaseDownloadTask task) {
        MarsLogger.info("ActivityWeb", "Download complete " + task.getUrl());
        activity.dismissLoadingDialog();
        // The target path is read twice: once as a string for the MediaStore insert and once to
        // build the File whose name becomes the image title.
        Context context = activity;
        String path = task.getTargetFilePath();
        File file = new File(task.getTargetFilePath());
        // Only devices on API 30 or higher go through MediaStore.insertImage. Every device then
        // calls galleryAddPic, whether or not the insert ran.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
            } catch (FileNotFoundException e) {
                // the file is still handed to the gallery below
            }
        }
        ImagePicker.galleryAddPic(context, file);
        activity.showToast(activity, activity.getString(StringResources.selrevel_download_success), true);
    }

    @Override
    protected final void onError(BaseDownloadTask task, Throwable e) {
        MarsLogger.info("ActivityWeb", "Download error " + task.getUrl() + " " + e.getMessage());
        activity.dismissLoadingDialog();
        // The exception message is appended straight after the failure text with no separator, so
        // a null message shows as the word null.
        activity.showToast(activity, activity.getString(StringResources.selrevel_download_failed) +  e.getMessage(), false);
    }
}
