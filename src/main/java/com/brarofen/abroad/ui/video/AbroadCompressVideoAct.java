/*
 * Lets the user record, pick or preview a video, compresses the chosen file and returns its path
 * to the caller through setResult. onCreate reads the page type and limits from the Intent extras.
 * For types 1 and 2 it requests permissions, whose grant callbacks launch the camera (request code
 * 1) or the local picker (request code 2) through a lazily created VideoMessageHelper. That
 * helper's listener writes the picked path into videoUrl. startCompress writes a new file, and the
 * weakly held CompressProgressSubscriber relays progress, completion and errors back.
 * onCompressFinished checks the output size, deletes the source and either extracts a cover first
 * or finishes at once.
 */
package com.brarofen.abroad.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.core.CommonUtils;
import media.VideoCoverHelper;
import app.util.FileUtils;
import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.zenvarix.dialog.UploadProgressDialog;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.zenvarix.uicomp.utils.VideoCompressor;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.session.helper.VideoMessageHelper;
import com.brarofen.abroad.R;

import org.greenrobot.eventbus.EventBus;
import holder.StringHolder;
import viewmodel.UploadViewModel;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;

@Route(path = "/abroad/video/compress")
public class AbroadCompressVideoAct extends BaseActivity implements View.OnClickListener {
    /**
     * Relays RxFFmpeg callbacks to the activity through a WeakReference, so a running compression
     * does not keep a closed activity reachable. Each callback checks the reference before
     * forwarding.
     */
    private static final class CompressProgressSubscriber extends RxFFmpegSubscriber {
        private WeakReference<AbroadCompressVideoAct> activityRef;
        public CompressProgressSubscriber(AbroadCompressVideoAct activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            if(activityRef.get() != null){
                activityRef.get().onCompressFinished();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            if(activityRef.get() != null){
                activityRef.get().onCompressProgress(progress);
            }
        }

        @Override
        public void onCancel() {
            if(activityRef.get() != null){
                // nothing to do when compression is cancelled
            }
        }

        /**
         * The error is logged whether or not the activity still exists, then forwarded to
         * onCompressError.
         */
        @Override
        public void onError(String message) {
            com.twitter.sdk.android.core.models.AppHelper.logE("AbroadCompressVideoAct", "video compress error: " + message);
            if(activityRef.get() != null){
                activityRef.get().onCompressError();
            }
        }
    }

    private FrameLayout titleLayout;
    private TextView leftText;
    private TextView middleText;
    private TextView rightText;
    private FrameLayout bottomLayout;
    private TextView remakeText;
    private TextView useVideoText;
    private ImageView faceImage;
    private ImageView playImage;

    /**
     * Path of the current source video. It is package-private so VideoPickedListener can set it,
     * and it is replaced by the compressed path once compression passes the size check.
     */
    String videoUrl;
    /**
     * Output file of the latest startCompress call, read by onCompressFinished.
     */
    private String compressedPath;
    private String videoId;
    /**
     * Type 0 previews the video passed in the extras and shows the title bar. Type 1 starts camera
     * capture and shows the remake/use bar. Type 2 opens the local picker and shows neither bar.
     */
    private int pageType;
    private String pageTitle;
    private boolean showDeleteBtn;
    private boolean needVideoExtraInfo;
    private boolean showDownloadBtn;
    /**
     * Byte limits. maxSelectVideoSize goes to the helper's local-video check. maxCompressVideoSize
     * is both the free-storage minimum before compressing and the cap on the compressed file.
     */
    private long maxSelectVideoSize;
    private long maxCompressVideoSize;
    private int maxCaptureTime;

    /**
     * Package-private so DeleteConfirmListener can dismiss it; it is created lazily on the first
     * delete tap.
     */
    CommonTwoButtonDialog deleteDialog;
    private UploadProgressDialog compressDialog;
    /**
     * Scoped to this activity, so every get(UploadViewModel.class) on it returns the same
     * instance; compression progress and state are posted there.
     */
    private ViewModelProvider viewModel;
    private VideoMessageHelper videoMessageHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.C1);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    /**
     * Request codes 1 and 2 match those passed to the camera and local-picker launches below. A
     * cancelled capture or pick ends the page with RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1: 拍摄视频, 2: 本地视频
            if (requestCode == 1) {
                getVideoMessageHelper().onCaptureVideoResult(data);
            } else if (requestCode == 2) {
                // A true return means the local file passed the helper's check against
                // maxSelectVideoSize, so compression starts at once with no preview step;
                // otherwise the page closes. The size in the message is formatted from the same
                // limit.
                if (getVideoMessageHelper().onGetLocalVideoResult(data, maxSelectVideoSize, getString(R.string.str_video_file_size_too_large_with_string,
                        FileUtils.formatFileSize(maxSelectVideoSize)))) {
                    startCompress();
                } else {
                    cancelAndFinish();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelAndFinish();
        }
    }

    /**
     * On the first request a denial just closes the page. On later requests the settings dialog
     * explains the permission, and either of its buttons closes the page.
     */
    @Override
    public void onCameraAudioPermissionDenied() {
        if (firstRequestPermission) {
            // 首次申请权限
            cancelAndFinish();
        } else {
            if (storagePermissionDialog == null) {
                storagePermissionDialog = new PermissionSettingsDialog(this);
            }
            storagePermissionDialog.showPermissionTip(funcDesc, permissionName);
            storagePermissionDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onCancelClick() {
                    cancelAndFinish();
                }

                @Override
                public void onConfirmClick() {
                    cancelAndFinish();
                }
            });
            if (storagePermissionDialog.isShowing()) {
                storagePermissionDialog.dismiss();
            }
            if (!isFinishing()) {
                storagePermissionDialog.show();
            }
        }
    }

    /**
     * Routes taps from the title and bottom bars. rightText only has this listener when
     * showDeleteBtn was set.
     */
    @Override
    public void onClick(View v) {
        if (v == leftText) {
            onBackPressed();
        } else if (v == rightText) {
            if (deleteDialog == null) {
                deleteDialog = new CommonTwoButtonDialog(this);
                deleteDialog.setBodyText(R.string.str_delete_video_confirm);
                deleteDialog.setButtonTexts(R.string.dialog_btn_confim, R.string.str_cancel);
                deleteDialog.setListener(new DeleteConfirmListener(this));
            }
            // The dialog is reused across taps, so a visible one is closed before being shown
            // again.
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog.show();
        } else if (v == remakeText) {
            // Remake discards the current file and clears the path before asking for permissions
            // again. The new recording is launched from withCameraAudioPermission.
            FileUtils.deleteFile(videoUrl);
            videoUrl = "";
            checkCameraAudioPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                R.string.str_permission_camera_and_microphone_for_video : R.string.str_permission_camera_microphone_and_storage_for_video);
        } else if (v == useVideoText) {
            startCompress();
        } else if (v == playImage) {
            // Plays the current file full screen, passing the inverse of showDownloadBtn. The zero
            // transitions suppress the open animation.
            SydeTroPlayVideoActivity.launchPlayer(this, videoUrl, "", !showDownloadBtn, false);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_upload_video);
        viewModel = new ViewModelProvider(this);

        pageType = getIntent().getIntExtra("pageType", 0);
        pageTitle = getIntent().getStringExtra("pageTitle");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoId = getIntent().getStringExtra("videoId");
        showDeleteBtn = getIntent().getBooleanExtra("showDeleteBtn", true);
        needVideoExtraInfo = getIntent().getBooleanExtra("needVideoExtraInfo", false);
        //是否显示下载按钮
        showDownloadBtn = getIntent().getBooleanExtra("showDownloadBtn", true);
        // Defaults are byte counts: 500 << 20 = 524,288,000 (500 MiB) for picking and 200 << 20 =
        // 209,715,200 (200 MiB) after compression.
        maxSelectVideoSize = getIntent().getLongExtra("maxSelectVideoSize", 500 << 20);
        maxCompressVideoSize = getIntent().getLongExtra("maxCompressVideoSize", 200 << 20);
        maxCaptureTime = getIntent().getIntExtra("maxCaptureTime", 60);

        titleLayout = findViewById(R.id.title);
        leftText = findViewById(R.id.tv_left);
        middleText = findViewById(R.id.tv_middle);
        rightText = findViewById(R.id.tv_right);
        bottomLayout = findViewById(R.id.layout_bottom);
        remakeText = findViewById(R.id.tv_remake);
        useVideoText = findViewById(R.id.tv_use_video);
        faceImage = findViewById(R.id.iv_face);
        playImage = findViewById(R.id.iv_play);

		middleText.setText(pageTitle);
        if(showDeleteBtn) {
            rightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pic_delete, 0, 0, 0);
            rightText.setText(R.string.tap_delete);
            rightText.setOnClickListener(this);
        }
        leftText.setOnClickListener(this);
        remakeText.setOnClickListener(this);
        useVideoText.setOnClickListener(this);
        playImage.setOnClickListener(this);


        // Type 1 requests camera and microphone access straight away, so capture starts from the
        // grant callback. Type 2 does the same for the local picker.
        if (pageType == 0) {
			titleLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
        } else if (pageType == 1) {
			titleLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			// 拍摄视频
            checkCameraAudioPermission(Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU ?
                    R.string.str_permission_camera_and_microphone_for_video : R.string.str_permission_camera_microphone_and_storage_for_video);
        } else if (pageType == 2) {
			titleLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			// 本地视频
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 (TIRAMISU) the read-media check replaces the storage one. Both grant
                // callbacks open the same picker with request code 2.
                checkReadPhotoVideoPermission(R.string.str_permission_storage_video);
            } else {
                checkStoragePermission(R.string.str_permission_storage_video);
            }
        }
    }

    /**
     * Open dialogs are dismissed so that none outlives the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (compressDialog != null && compressDialog.getDialog() != null && compressDialog.getDialog().isShowing()) {
            compressDialog.dismiss();
        }
    }

    /**
     * Runs on every return to the page, including after the camera or picker closes, so the
     * preview reflects whatever videoUrl now holds. Glide draws a centre-cropped frame of the
     * local file, and an empty path hides the play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(videoUrl)) {
            RequestManager requestManager = Glide.with(this);
            requestManager.applyDefaultRequestOptions(new RequestOptions().centerCrop());
            requestManager.load(videoUrl).into(faceImage);
            playImage.setVisibility(View.VISIBLE);
        } else {
            playImage.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 1 routes the result to onCaptureVideoResult in onActivityResult.
     */
    @Override
    public void withCameraAudioPermission() {
        super.withCameraAudioPermission();
        getVideoMessageHelper().chooseVideoFromSystemCamera(1, maxCaptureTime);
        overridePendingTransition(0, 0);
    }

    /**
     * Both read-permission paths end in the same picker launch with request code 2.
     */
    @Override
    public void withReadPhotoVideoPermission() {
        getVideoMessageHelper().chooseVideoFromLocal(2, false);
        overridePendingTransition(0, 0);
    }

    @Override
    public void withStoragePermission() {
        super.withStoragePermission();
        getVideoMessageHelper().chooseVideoFromLocal(2, false);
        overridePendingTransition(0, 0);
    }

    /**
     * Compresses videoUrl into a fresh file and shows the progress dialog until a subscriber
     * callback closes it. Without a source path nothing happens. If free storage is below
     * maxCompressVideoSize the method stops: with the 200 MiB default, 150 MiB free shows the
     * storage toast and returns.
     */
    private void startCompress() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (CommonUtils.getAvailableStorage() < maxCompressVideoSize) {
            ToastUtils.showToast(this, getString(R.string.str_phone_storage_not_enough_with_string, FileUtils.formatFileSize(maxCompressVideoSize)), false);
            return;
        }
        // The dialog and its three hint strings are built once and reused for later attempts.
        if (compressDialog == null) {
            String success = getString(R.string.str_video_compress_success);
            String fail = getString(R.string.str_video_compress_failed);
            String progress = getString(R.string.str_video_compress_ing);
            UploadProgressDialog dialog = new UploadProgressDialog();
            Bundle bundle = new Bundle();
            bundle.putString("extra_success_hint", success);
            bundle.putString("extra_failed_hint", fail);
            bundle.putString("extra_progress_hint", progress);
            dialog.setArguments(bundle);
            compressDialog = dialog;
        }
        compressDialog.showDialog(getSupportFragmentManager());
        // 压缩
        String timeFormat = "yyyy-MM-dd-HH-mm-ss";
        // The output name is the MD5 digest string of the current time, formatted down to the
        // second, with .mp4 appended, placed in the video storage directory.
        compressedPath = StorageUtil.getWritePath(MD5.getStringMD5(DateFormat.format(timeFormat, System.currentTimeMillis())
                .toString()) + ".mp4", StorageType.TYPE_VIDEO);

        VideoCompressor.Builder compressorBuilder = new VideoCompressor.Builder();
        compressorBuilder.setSourcePath(videoUrl);
        compressorBuilder.setResultPath(compressedPath);
        VideoCompressor compressor = compressorBuilder.build();
        // The subscriber holds the activity weakly and calls back onCompressProgress,
        // onCompressFinished or onCompressError.
        compressor.compress(new CompressProgressSubscriber(this));
    }

    /**
     * Created on first use and reused, so the listener that fills videoUrl is attached to every
     * camera and picker launch.
     */
    private VideoMessageHelper getVideoMessageHelper() {
        if (videoMessageHelper == null) {
            videoMessageHelper = new VideoMessageHelper(this, new VideoPickedListener(this));
        }
        return videoMessageHelper;
    }

    /**
     * Ignored once the activity is finishing. The dialog closes with state loss allowed because
     * this callback can arrive after state was saved.
     */
    public void onCompressFinished() {
        if (isFinishing()) {
            return;
        }
        if (compressDialog != null && compressDialog.getDialog() != null && compressDialog.getDialog().isShowing()) {
            compressDialog.dismissAllowingStateLoss();
        }
        //对视频大小再次校验
        long videoSize = FileUtils.getFileSize(new File(compressedPath));
        // An oversized output is deleted and the page stays open, with videoUrl still on the
        // source. For example, 210,000,000 bytes against the 209,715,200 default takes this
        // branch.
        if (videoSize > maxCompressVideoSize) {
            FileUtils.deleteFile(compressedPath);
            // 视频文件大小超过限制, 请重新选择
            ToastUtils.showToast(this, getString(R.string.str_video_file_size_too_large_pls_select_other), false);
            return;
        } else {
            // The source file, captured or picked, is deleted once the compressed copy passes the
            // size check, so only the compressed copy remains.
            if (FileUtils.isValid(videoUrl)) {
                // 删除视频源
                FileUtils.deleteFile(videoUrl);
            }
            videoUrl = compressedPath;
            String finalVideoUrl = compressedPath;
            // With needVideoExtraInfo the result waits for cover extraction and also carries size,
            // duration and cover; otherwise only the path is returned.
            if (needVideoExtraInfo) {
                VideoCoverHelper.extractCover(this, finalVideoUrl, new CompressedVideoCallback(this, finalVideoUrl));
            }else{
                Intent intent = new Intent();
                intent.putExtra("videoUrl", finalVideoUrl);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    /**
     * Posts upload state 2 to the shared UploadViewModel, then closes the compress dialog 1500 ms
     * later on the main thread rather than at once.
     */
    public void onCompressError() {
        viewModel.get(UploadViewModel.class).uploadState.postValue(2);
        handler.postDelayed(() -> dismissCompressDialog(this), 1500);
        // 视频压缩失败
    }

    public void onCompressProgress(int posttion) {
        viewModel.get(UploadViewModel.class).uploadProgress.postValue(posttion);
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }

    @Override
    public void onReadPhotoVideoPermissionDenied() {
        showStoragePermissionDialog();
    }

    @Override
    public void onStoragePermissionDenied() {
        showStoragePermissionDialog();
    }

    /**
     * Shared exit for denials, cancels and back presses. RESULT_CANCELED tells the caller that no
     * video was chosen.
     */
    private void cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Same flow as the camera denial, but with fixed storage texts: the first denial closes the
     * page, and later ones show the settings dialog, where both buttons close it.
     */
    private void showStoragePermissionDialog() {
        if (firstRequestPermission) {
            cancelAndFinish();
        } else {
            if (storagePermissionDialog == null) {
                storagePermissionDialog = new PermissionSettingsDialog(this);
            }
            storagePermissionDialog.showPermissionTip(getString(R.string.str_permission_storage_video),
                    getString(R.string.permission_storage));
            storagePermissionDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onCancelClick() {
                    cancelAndFinish();
                }

                @Override
                public void onConfirmClick() {
                    cancelAndFinish();
                }
            });
            if (storagePermissionDialog.isShowing()) {
                storagePermissionDialog.dismiss();
            }
            if (!isFinishing()) {
                storagePermissionDialog.show();
            }
        }
    }

    /**
     * Builds the final result for the cover path. It carries videoUrl, videoSize read from the
     * file, videoCover (empty when extraction failed) and videoDuration in whole seconds, then
     * finishes.
     */
    static void finishWithVideoResult(AbroadCompressVideoAct act, String videoUrl, String coverPath) {
        Intent intent = new Intent();
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoSize", FileUtils.getFileSize(new File(videoUrl)));
        intent.putExtra("videoCover", coverPath);
        String videoDuration = null;
        if (!TextUtils.isEmpty(videoUrl)) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(videoUrl);
                // The metadata duration is in milliseconds and integer division truncates, so
                // 12,345 ms becomes "12". A missing or non-numeric value throws, is swallowed, and
                // leaves videoDuration null.
                videoDuration = String.valueOf(Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            } catch (Exception e) {
            } finally {
                try {
                    retr.release();
                } catch (Exception e) {
                }
            }
        }
        intent.putExtra("videoDuration", videoDuration);
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    /**
     * Posts the deleted video's id over EventBus, wrapped in a StringHolder, and tells the caller
     * to refresh with refreshType deleteVideo. The file on disk is not touched here.
     */
    static void finishWithDeletedVideo(AbroadCompressVideoAct act) {
        EventBus.getDefault().post(new StringHolder(act.videoId));
        Intent it = new Intent();
        it.putExtra("refreshType", "deleteVideo");
        act.setResult(Activity.RESULT_OK, it);
        act.finish();
    }

    /**
     * Static and null-safe so the delayed error runnable can call it. It only closes a dialog that
     * is actually showing, and allows state loss.
     */
    public static void dismissCompressDialog(AbroadCompressVideoAct act){
        if (act.compressDialog != null && act.compressDialog.getDialog() != null && act.compressDialog.getDialog().isShowing()) {
            act.compressDialog.dismissAllowingStateLoss();
        }
    }

}
