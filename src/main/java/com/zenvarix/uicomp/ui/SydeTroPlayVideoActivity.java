/*
 * Plays one video from a URL over a cover image and lets the user save it to the photo album.
 * launchPlayer puts the video URL, cover URL, a flag that hides the download button and an
 * exit-animation flag into the Intent. onCreate reads them, sets up the player, thumbnail and
 * callbacks, and starts playback at once. Saving goes through the view model's save status.
 * saveVideo copies an already valid local file straight to the album; otherwise it sets the status
 * to TRUE. onSaveResult resets the status to FALSE before saving the given file.
 */
package com.zenvarix.uicomp.ui;

import app.util.DensityUtil;
import app.util.FileUtils;
import app.util.ToastUtils;

import app.common.NumberFormatUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.SaveStatusObserver;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import video.VideoSaveHelper;

import app.clicklistener.ViewClickListener;

import app.clicklistener2.ResultClickDispatcher;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.uicomp.model.VideoViewModel;
import com.zenvarix.videolib.BriviRelImVideoPlayer;
import com.gyf.immersionbar.ImmersionBar;

public class SydeTroPlayVideoActivity extends BaseActivity {
    private BriviRelImVideoPlayer videoPlayer;

    /**
     * Package-private so PlayVideoCallback can show and hide it.
     */
    ImageView videoIcon;

    private String videoUrl;

    /**
     * True hides the player's download button.
     */
    private boolean dismissDown;

    private VideoViewModel viewModel;

    /**
     * 是否需要退出上翻的动画效果: 为false则无动画效果
     */
    private boolean needJumpAnimation;

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.C1, ColorResources.C1, true, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!needJumpAnimation) {
            // Runs after super so the zero transition replaces the default exit animation when the
            // caller asked for none.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_play_video);
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        videoUrl = getIntent().getStringExtra("extra_video_url");
        dismissDown = getIntent().getBooleanExtra("extra_dismiss_down", false);
        // When the extras are absent, the exit animation defaults to on and the download button to
        // shown.
        needJumpAnimation = getIntent().getBooleanExtra("extra_need_jump_animation", true);
        videoPlayer = findViewById(ResourceIds.imvideoplayer);
        videoIcon = findViewById(ResourceIds.videoIcon);
        videoIcon.setOnClickListener(new ResultClickDispatcher(SydeTroPlayVideoActivity.this, 16));


        // The dialog is built once with the video URL and its local save path from
        // VideoSaveHelper, then handed to the save-status observer below.
        DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(videoUrl, VideoSaveHelper.getSavePath(videoUrl));
        downloadProgressDialog.setListener(new androidx.camera.core.impl.v_2(SydeTroPlayVideoActivity.this, 8));
        viewModel.getSaveStatus().observe(this, new SaveStatusObserver(SydeTroPlayVideoActivity.this, downloadProgressDialog));

        videoPlayer.setDownButton(dismissDown ? View.GONE : View.VISIBLE, new ViewClickListener(SydeTroPlayVideoActivity.this, 18));
        // false turns off caching while playing, and the title is left null.
        videoPlayer.setUp(videoUrl, false, null);

        ImageView imageView = new ImageView(this.getBaseContext());

        // A non-empty cover URL is loaded centre-cropped at screen size, with the default icon
        // while loading or on failure; otherwise Glide takes the thumbnail from the video URL
        // itself.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("extra_video_face_url"))) {
            Glide.with(SydeTroPlayVideoActivity.this)
                    .load(this.getIntent().getStringExtra("extra_video_face_url"))
                    .centerCrop()
                    .placeholder(DrawableRes.icon_default)
                    .error(DrawableRes.icon_default)
                    .override(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                    .into(imageView);
        } else {
            RequestManager requestManager = Glide.with(this);
            RequestOptions options = new RequestOptions().centerCrop();
            // applyDefaultRequestOptions makes centre-crop the default for requests from this
            // manager, including the load below.
            requestManager.applyDefaultRequestOptions(options);

            requestManager.load(videoUrl).into(imageView);
        }
        videoPlayer.setThumbImageView(imageView);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new PlayVideoBackClickListener(SydeTroPlayVideoActivity.this));

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);

        videoPlayer.setVideoAllCallBack(new PlayVideoCallback(SydeTroPlayVideoActivity.this));

        // Playback starts immediately rather than waiting for a tap on the thumbnail.
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player so the video stops while the screen is in
        // the background and continues on return.
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first; the shared GSYVideoManager media player is released even
        // when videoPlayer is null.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        GSYVideoManager.instance().releaseMediaPlayer();
    }


    /**
     * 播放视频：显示下载按钮，退出时有动画
     */
    public static void start(Context context, String videoUrl, String videoFaceUrl) {
        launchPlayer(context, videoUrl, videoFaceUrl, false, true);
    }

    /**
     * 跳转
     * @param context
     * @param videoUrl 播放url
     * @param videoFaceUrl 封面图url
     * @param dismissDown 是否隐藏下载按钮
     * @param needJumpAnimation 是否需要退出上翻的动画效果: true 有动画 false 无动画
     */
    public static void launchPlayer(Context context, String videoUrl, String videoFaceUrl, boolean dismissDown, boolean needJumpAnimation) {
        Intent intent = new Intent(context, SydeTroPlayVideoActivity.class);
        intent.putExtra("extra_video_url", videoUrl);
        intent.putExtra("extra_video_face_url", videoFaceUrl);
        intent.putExtra("extra_dismiss_down", dismissDown);
        intent.putExtra("extra_need_jump_animation", needJumpAnimation);

        context.startActivity(intent);
    }

    public static void startPlayback(SydeTroPlayVideoActivity videoPlaySydeTro) {
        // The icon is hidden before playback restarts; PlayVideoCallback shows it again when the
        // video ends.
        videoPlaySydeTro.videoIcon.setVisibility(View.GONE);
        videoPlaySydeTro.videoPlayer.startPlayLogic();
    }

    public static void onSaveResult(SydeTroPlayVideoActivity objSydeTro, String s) {
        // The status goes back to FALSE before the copy, whatever its outcome.
        objSydeTro.viewModel.getSaveStatus().setValue(Boolean.FALSE);
        // The file at path s is copied into the album, and a toast reports success or failure.
        if (VideoSaveHelper.saveToAlbum(s, objSydeTro)) {
            ToastUtils.showToast(objSydeTro, objSydeTro.getString(StringIds.str_save_to_album), false);
        } else {
            ToastUtils.showToast(objSydeTro, "保存到相册失败", false);
        }
    }

    public static void saveVideo(SydeTroPlayVideoActivity objSydeTro) {
        // The save path is derived from the video URL, so a valid file already at that path is
        // copied straight to the album without downloading again.
        if (FileUtils.isValid(VideoSaveHelper.getSavePath(objSydeTro.videoUrl))) {
            if (VideoSaveHelper.saveToAlbum(VideoSaveHelper.getSavePath(objSydeTro.videoUrl), objSydeTro)) {
                ToastUtils.showToast(objSydeTro, objSydeTro.getString(StringIds.str_save_to_album), false);
            } else {
                ToastUtils.showToast(objSydeTro, "保存到相册失败", false);
            }
        } else {
            // With no valid local file, TRUE is set on the save status for the observer registered
            // in onCreate.
            objSydeTro.viewModel.getSaveStatus().setValue(Boolean.TRUE);
        }
    }
}
