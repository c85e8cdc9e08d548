/*
 * Listener for downloads started by WebViewFragment.withStoragePermission, which creates one
 * instance and reuses it for later downloads. Completion and failure both close the loading dialog
 * that the fragment opened when the download started, then show a toast. On completion the file is
 * also added to the media store on Android 11 and up, and passed to the image picker's gallery
 * scan. Start, pause, progress and cancel events are ignored.
 */
package com.brivirel.selrevel.webview;

import android.os.Build;
import android.provider.MediaStore;

import app.base.BaseNetFragment;
import app.res6.StringResources;
import com.lzy.imagepicker.ImagePicker;

import com.liulishuo.filedownloader.BaseDownloadTask;

import download.DownloadListener2;

import java.io.File;
import java.io.FileNotFoundException;

final class DownloadTaskCallback extends DownloadListener2 {

    final WebViewFragment fragment;

    @Override
    protected final void onComplete(BaseDownloadTask task) {
        fragment.dismissRequestDialog();
        String savedPath = task.getTargetFilePath();
        File localFile = new File(task.getTargetFilePath());

        // Android 11 及以上写入媒体库
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // A FileNotFoundException here only prints a stack trace, so the gallery scan and
                // the success toast below still run.
                MediaStore.Images.Media.insertImage(fragment.getContext().getContentResolver(),
                        savedPath, localFile.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        ImagePicker.galleryAddPic(fragment.getContext(), localFile);

        BaseNetFragment.showToastStatic(fragment.getContext(), fragment.getString(StringResources.selrevel_download_success), true);// 保存图片成功
    }

    @Override
    protected final void onError(BaseDownloadTask task, Throwable cause) {
        fragment.dismissRequestDialog();
        // The cause message is appended straight after the failure text, so a Throwable without a
        // message shows the text followed by "null".
        BaseNetFragment.showToastStatic(fragment.getContext(), fragment.getString(StringResources.selrevel_download_failed) + cause.getMessage(), false);// 保存图片失败
    }

    DownloadTaskCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onStart() {

    }

    @Override
    protected final void onPause() {

    }

    @Override
    protected final void onProgress(int progress, int max) {
    }

    @Override
    protected final void onCancel() {

    }
}
