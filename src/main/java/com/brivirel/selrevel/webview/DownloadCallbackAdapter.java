package com.brivirel.selrevel.webview;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import download.BaseDownloadTask;
import download.DownloadTask;
import download.FileDownloadCallback;
import app.logging.MarsLogger;
import media.GalleryUtils;
import app.res6.StringResources;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Only completion and error act. Start, pause, progress and cancel do nothing.
 */
final class DownloadCallbackAdapter extends FileDownloadCallback {
    final ActivityWeb activity;

    DownloadCallbackAdapter(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    protected final void onStarted() {

    }

    @Override
    protected final void onPaused() {

    }

    @Override
    protected final void onProgress(int progress, int sofar) {

    }

    @Override
    protected final void onCanceled() {

    }

    @Override
    protected final void onComplete(BaseDownloadTask task) {
        // The task must be a DownloadTask, or these casts throw.
        MarsLogger.info("ActivityWeb", "Download complete " + ((DownloadTask)task).getUrl());
        activity.dismissLoadingDialog();
        Context context = activity;
        String path = ((DownloadTask)task).getPath();
        File file = new File(((DownloadTask)task).getPath());
        // On API 30 and above the file is also inserted into MediaStore images. A missing file is
        // ignored there, and the gallery call below still runs.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
            } catch (FileNotFoundException e) {
                // the file is still handed to the gallery below
            }
        }
        GalleryUtils.addToGallery(context, file);
        activity.showToast(activity, activity.getString(StringResources.selrevel_download_success), true);
    }

    @Override
    protected final void onError(BaseDownloadTask task, Throwable e) {
        MarsLogger.info("ActivityWeb", "Download error " + ((DownloadTask)task).getUrl() + " " + e.getMessage());
        activity.dismissLoadingDialog();
        // Unlike the success toast, this one passes false.
        activity.showToast(activity, activity.getString(StringResources.selrevel_download_failed) +  e.getMessage(), false);
    }
}
