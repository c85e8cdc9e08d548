/*
 * Shows a swipeable pager of images from a URL list, with a title showing position out of total,
 * and can download the image on screen to the device. start packs the list, starting position and
 * a download flag into the Intent. onCreate closes at once when the list is missing; otherwise it
 * builds the pager and hands page changes to PreviewPageChangeListener, which rewrites the shared
 * currentPosition, currentUrl and title. Tapping a photo toggles the title bar.
 * withStoragePermission downloads currentUrl to a timestamp-named file, and a finished download is
 * added to the gallery.
 */
package com.zenvarix.uicomp.ui;

import app.util.AppDirs;
import app.core.ImageUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import photo.PhotoPagerAdapter;

import app.base.BaseActivity;

import app.clicklistener2.ActionClickDispatcher;

import res.AnimRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;


import com.zenvarix.uicomp.widget.ViewPagerFixedPhotoView;

import java.util.ArrayList;

/**
 * 带编号的图片预览
 */
public class ImagePreviewWithNumActivity extends BaseActivity implements PhotoPagerAdapter.OnPhotoClickListener {
    private View titleBar;

    private TextView leftText;

    TextView middleText;

    private TextView rightText;

    private ViewPagerFixedPhotoView photoPager;

    private PhotoPagerAdapter adapter;

    /**
     * picUrls, currentPosition, currentUrl and middleText are package-private because
     * PreviewPageChangeListener updates them directly.
     */
    ArrayList<String> picUrls;

    int currentPosition;

    private boolean downloadEnabled = false;

    private ImageView saveButton;

    String currentUrl;

    private String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picUrls = getIntent().getStringArrayListExtra("extra_picsarray");
        if (null == picUrls) {
            // Finishing before setContentView means no views are inflated when the list extra is
            // missing.
            finish();
            return;
        }
        downloadEnabled = getIntent().getBooleanExtra("extra_down_pic", false);
        currentPosition = getIntent().getIntExtra("extra_current_pos", 0);
        setContentView(LayoutRes.activity_image_preview);
        titleBar = findViewById(ResourceIds.lay_title);
        leftText = findViewById(ResourceIds.tv_left);
        leftText.setOnClickListener(new FinishOnClickListener(ImagePreviewWithNumActivity.this));
        middleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);
        photoPager = findViewById(ResourceIds.viewpager_image);
        saveButton = findViewById(ResourceIds.tv_save_local);

        // The save button is shown only when the caller passed true; without the extra it stays
        // hidden.
        saveButton.setVisibility(downloadEnabled ? View.VISIBLE : View.GONE);
        saveButton.setOnClickListener(new ActionClickDispatcher(ImagePreviewWithNumActivity.this, 17));

        adapter = new PhotoPagerAdapter(this, picUrls);
        adapter.setOnPhotoClickListener(ImagePreviewWithNumActivity.this);
        photoPager.setAdapter(adapter);
        photoPager.setCurrentItem(currentPosition);
        try {
            // An out-of-range starting position makes get throw; the exception is caught and
            // currentUrl stays null.
            currentUrl = picUrls.get(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoPager.addOnPageChangeListener(new PreviewPageChangeListener(ImagePreviewWithNumActivity.this));

        // Position is zero-based, so showing the first of five images passes 1 and 5 to the format
        // string.
        middleText.setText(getString(StringIds.str_common_numberindex, currentPosition + 1, picUrls.size()));
    }

    /**
     * @param context
     * @param picUrls    图片地址
     */
    public static void start(Context context, ArrayList<String> picUrls, int position, boolean downloadean) {
        Intent intent = new Intent(context, ImagePreviewWithNumActivity.class);
        intent.putStringArrayListExtra("extra_picsarray", picUrls);
        intent.putExtra("extra_current_pos", position);
        intent.putExtra("extra_down_pic", downloadean);
        context.startActivity(intent);
    }

    @Override
    public void toggleTitleBar() {
        if (titleBar.getVisibility() == View.VISIBLE) {
            titleBar.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_out));
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_in));
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void withStoragePermission() {
        super.withStoragePermission();
        // The file name is the MD5 of the current time formatted to the second, so two saves
        // within one second map to the same path, and setForceReDownload makes the second download
        // replace that file instead of reusing it.
        savedPath = AppDirs.appRootDir + "/" + ImageUtils.md5(
                DateFormat.format("yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString()) + ".jpg";
        String downloadUrl = androidx.camera.core.impl.utils.a_2.encodeUrl(currentUrl);
        // setup hands this context to FileDownloader before getImpl creates the task.
        FileDownloader.setup(this);
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(downloadUrl);
        downloadTask.setPath(savedPath);
        downloadTask.setForceReDownload(true);
        // A failing download is retried up to three times before error is called.
        downloadTask.setAutoRetryTimes(3);
        downloadTask.setListener(new SaveImageCallback());
        downloadTask.start();
    }

    /**
     * Only error and completed react; the other callbacks are abstract in FileDownloadListener and
     * are left empty.
     */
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
            // Uses the path this task was started with, not the latest savedPath.
            ImageUtils.saveImageToGallery(getBaseContext(), task.getPath());
        }
    }
}
