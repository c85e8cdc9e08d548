/*
 * Shows one image from a URL in a zoomable PhotoView and can save it to the device. onCreate loads
 * the image through Glide, closes the screen when the photo is tapped, and sends save-button
 * clicks to the storage permission check. withStoragePermission downloads imageUrl to a
 * timestamp-named file. SaveImageCallback reports the outcome in a toast and adds a finished file
 * to the gallery.
 */
package com.zenvarix.uicomp.ui;

import app.util.AppDirs;
import app.core.ImageUtils;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;

import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 单张图片预览，可保存到本地
 */
public class OblatixSingleImagePreview extends BaseActivity {
    private PhotoView photoView;
    private String imageUrl;
    private String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_singleimage_preview);
        imageUrl = getIntent().getStringExtra("extra_picurl");
        photoView = findViewById(ResourceIds.photeview);

        // The blank drawable shows while loading and when loading fails; DiskCacheStrategy.ALL
        // caches both the original and the transformed image.
        Glide.with(OblatixSingleImagePreview.this)
                .load(imageUrl)
                .error(DrawableRes.photo_blank)
                .placeholder(DrawableRes.photo_blank)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
        //点击关闭事件
        photoView.setOnPhotoTapListener(new PreviewTapCloseListener(OblatixSingleImagePreview.this));
        // Unlike the numbered preview, this save button is always visible.
        final ImageView mSaveImage = findViewById(ResourceIds.tv_save_local);
        mSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument is the storage-permission string resource passed to BaseActivity's
                // check.
                checkStoragePermission(StringIds.str_permission_storage);
            }
        });
    }

    @Override
    public void withStoragePermission() {
        super.withStoragePermission();
        // The MD5 of the time formatted to the second names the file, so saves in the same second
        // share a path; forced re-download overwrites that file instead of reusing it.
        savedPath = AppDirs.appRootDir + "/" + ImageUtils.md5(
                DateFormat.format("yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString()) + ".jpg";
        String downloadUrl = androidx.camera.core.impl.utils.a_2.encodeUrl(imageUrl);
        FileDownloader.setup(this);
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(downloadUrl);
        downloadTask.setPath(savedPath);
        downloadTask.setForceReDownload(true);
        // Failed downloads are retried up to three times before error is reported.
        downloadTask.setAutoRetryTimes(3);
        downloadTask.setListener(new SaveImageCallback());
        downloadTask.start();
    }

    private final class SaveImageCallback extends FileDownloadListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFar, int total) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFar, int total) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFar, int total) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable t) {
            showToastResource(StringIds.save_picture_failed, false);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            showToastResource(StringIds.common_save_tophone_success, false);
            // Uses this task's own path, which a later save does not change.
            ImageUtils.saveImageToGallery(getBaseContext(), task.getPath());
        }
    }

}
