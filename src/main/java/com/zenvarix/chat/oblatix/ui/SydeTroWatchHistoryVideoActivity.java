/*
 * Plays the video from a chat room history message, downloading it first when no valid local copy
 * exists. onCreate reads the message from the EXTRA_DATA extra, registers observers for transfer
 * status and progress, and starts the download. The observers filter events by the attachment URL
 * and update the progress bar; on completion they set up and start the player, and on failure they
 * hide the bar. downloadFuture holds the running transfer so that back navigation and
 * cancelDownload can abort it, and onDestroy unregisters the observers and releases the player.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.zenvarix.chat.oblatix.model.ChatRoomHistoryMsgItem;
import com.zenvarix.chat.oblatix.model.ChatRoomHistoryVideoMsgAttach;
import com.zenvarix.videolib.BriviRelImVideoPlayer;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.nos.NosServiceObserve;
import com.netease.nimlib.sdk.nos.constant.NosTransferStatus;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;
import com.gyf.immersionbar.ImmersionBar;

import app.res3.ColorRes;
import app.res3.DrawableIds;
import chatres.IdRes;
import chatres.LayoutRes;
import app.res3.StringIds;
import app.clicklistener2.NavigationClickDispatcher2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.util.FileUtils;

public class SydeTroWatchHistoryVideoActivity extends UI {
    private ChatRoomHistoryMsgItem msgItem;
    private BriviRelImVideoPlayer imVideoPlayer;
    private View downloadLayout;
    private ActionBar actionBar;
    TextView downloadProgressText;
    View downloadProgressBackground;
    View downloadProgressForeground;

    protected String videoPath;
    private float downloadProgress;

    /**
     * Set when a download starts and cleared on abort. onDownloadFailed toasts only while it is
     * set, so a failure reported after an abort stays silent.
     */
    boolean downloading;
    private AbortableFuture downloadFuture;
    ImageView downloadButton;
    // 视频控制按钮容器
    View videoIconView;

    private TextView timesLabel;

    protected TextView fileInfoLabel;
    private Observer<NosTransferInfo> transferStatusObserver = new Observer<NosTransferInfo>() {
        @Override
        public void onEvent(NosTransferInfo nosTransferInfo) {
            // Events that arrive after destruction are ignored, because the views they would touch
            // are gone.
            if (isDestroyedCompatible()) {
                return;
            }
            if (nosTransferInfo.getUrl().equals(getVideoAttach().getUrl())) {
                if (nosTransferInfo.getStatus() == NosTransferStatus.transferred) {
                    // 下载成功，更新显示
                    playDownloadedVideo();
                } else if (nosTransferInfo.getStatus() == NosTransferStatus.fail) {
                    onDownloadFailed(SydeTroWatchHistoryVideoActivity.this);
                }
            }
        }
    };
    private Observer<NosTransferProgress> transferProgressObserver = new Observer<NosTransferProgress>() {
        @Override
        public void onEvent(NosTransferProgress nosTransferProgress) {
            // Progress is bytes received over the attachment's declared size; a stream longer than
            // that is capped at a ratio of 1 and a byte count equal to the total.
            long total = getVideoAttach().size;
            long transferred = nosTransferProgress.getTransferred();

            float progress = (float) transferred / (float) total;
            if (progress > 1) {
                progress = 1;
                transferred = total;
            }

            // Redraws happen only on steps of at least 10%, on any event while the stored value is
            // still 0, and once at 100%. For example, with a stored 0.30 an event at 0.35 is
            // skipped, 0.41 is shown, and 1.0 is shown once.
            if (progress - downloadProgress >= 0.1) {
                downloadProgress = progress;
                showDownloadProgress(SydeTroWatchHistoryVideoActivity.this, getString(StringIds.download_video), transferred, total);
            } else if (downloadProgress == 0) {
                downloadProgress = progress;
                showDownloadProgress(SydeTroWatchHistoryVideoActivity.this, getString(StringIds.download_video), transferred, total);
            } else if (progress == 1 && downloadProgress != progress) {
                downloadProgress = progress;
                showDownloadProgress(SydeTroWatchHistoryVideoActivity.this, getString(StringIds.download_video), transferred, total);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // A running download is aborted before leaving. playDownloadedVideo and onDownloadFailed
        // clear downloadFuture, so a transfer that has already ended is never aborted.
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
            downloading = false;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_watch_historyvideo);
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = DrawableIds.video_close_n;
        setToolBar(IdRes.toolbar, options);
        // getVideoAttach casts this message's attachment, so the extra must carry a
        // ChatRoomHistoryMsgItem with a video attachment.
        msgItem = (ChatRoomHistoryMsgItem) getIntent().getParcelableExtra("EXTRA_DATA");
        imVideoPlayer = findViewById(IdRes.imvideoplayer);
        downloadLayout = findViewById(IdRes.layoutDownload);
        downloadProgressBackground = findViewById(IdRes.downloadProgressBackground);
        downloadProgressForeground = findViewById(IdRes.downloadProgressForeground);
        downloadProgressText = findViewById(IdRes.downloadProgressText);
        videoIconView = findViewById(IdRes.videoIcon);
        videoIconView.setOnClickListener(new NavigationClickDispatcher2(this, 12));

        timesLabel = findViewById(IdRes.lblVideoTimes);
        timesLabel.setVisibility(View.INVISIBLE);
        fileInfoLabel = findViewById(IdRes.lblVideoFileInfo);
        fileInfoLabel.setVisibility(View.INVISIBLE);
        downloadButton = findViewById(IdRes.control_download_btn);
        downloadButton.setOnClickListener(new DownloadToggleListener(this));

        actionBar = getSupportActionBar();

        // The observers are registered before the download starts, so no early status or progress
        // event is missed.
        registerObservers(true);
        // download returns at once when the file is already valid, and in that case playback
        // starts directly below instead.
        download();
        if (FileUtils.isValid(getVideoAttach().getVideoDownloadPath())) {
            playDownloadedVideo();
        }
        ImmersionBar.with(this).statusBarColor(ColorRes.black).init();
    }

    /**
     * 显示下载进度
     */
    static void showDownloadProgress(SydeTroWatchHistoryVideoActivity activity, String tag, long progress, long total) {
        // The ratio is computed in double before narrowing to float, and the update runs on the UI
        // thread because it changes views.
        activity.runOnUiThread(new DownloadProgressRunnable(activity, (float) ((double) progress / total), tag, progress, total));
    }

    /**
     * 下载视频
     */
    final void download() {
        // already downloaded
        if (FileUtils.isValid(getVideoAttach().getVideoDownloadPath())) {
            return;
        }

        // show bar
        String progressTag = getString(StringIds.download_video);
        long total = getVideoAttach().size;
        // The bar is drawn at 0 before the first progress event arrives.
        runOnUiThread(new DownloadProgressRunnable(this, (float) ((double) 0L / total), progressTag, 0L, total));
        downloadLayout.setVisibility(View.VISIBLE);

        // start download
        downloadFuture = NIMClient.getService(NosService.class)
                .download(getVideoAttach().getUrl(), null, getVideoAttach().getVideoDownloadPath());
        downloading = true;
    }

    private void playDownloadedVideo() {
        // With the future cleared, a later back press or cancelDownload has nothing to abort.
        downloadFuture = null;
        downloadLayout.setVisibility(View.GONE);

        videoPath = getVideoAttach().getVideoDownloadPath();

        imVideoPlayer.setUp(videoPath, false, null);

        // The toolbar is hidden once the player is set up; the player's own back button, wired
        // below, takes over.
        actionBar.hide();

        MsgThumbImageView imageView = new MsgThumbImageView(this);
        imageView.loadAsNetPath(getVideoAttach().getThumbPicUrl(), ScreenUtil.screenWidth, ScreenUtil.screenHeight, 0);
        imVideoPlayer.setThumbImageView(imageView);

        //设置返回键
        imVideoPlayer.setIsTouchWiget(true);
        imVideoPlayer.getBackButton().setOnClickListener(new BackClickListener4(this));

        imVideoPlayer.setVideoAllCallBack(new VideoPlayListener(this));
        imVideoPlayer.startPlayLogic();
    }

    /**
     * Restarts the player from the overlay icon. It relies on playDownloadedVideo having already
     * called setUp with the local path.
     */
    public static void startVideoPlayback(SydeTroWatchHistoryVideoActivity activity) {
        // hideIcon
        activity.videoIconView.setVisibility(View.GONE);

        activity.imVideoPlayer.startPlayLogic();
    }

    /**
     * 下载失败
     */
    static void onDownloadFailed(SydeTroWatchHistoryVideoActivity activity) {
        if (activity.downloading) {
            Toast.makeText(activity, StringIds.download_video_fail, Toast.LENGTH_SHORT).show();
        }
        // The future and the bar are cleared whether or not the toast was shown.
        activity.downloadFuture = null;
        activity.downloadLayout.setVisibility(View.GONE);
    }

    static void cancelDownload(SydeTroWatchHistoryVideoActivity activity) {
        if (activity.downloadFuture != null) {
            activity.downloadFuture.abort();
            activity.downloadFuture = null;
            activity.downloading = false;
        }
    }

    // 观察者
    private void registerObservers(boolean enable) {
        NIMClient.getService(NosServiceObserve.class)
                .observeNosTransferStatus(transferStatusObserver, enable);
        NIMClient.getService(NosServiceObserve.class)
                .observeNosTransferProgress(transferProgressObserver, enable);
    }

    @Override
    public final void onPause() {
        super.onPause();
        imVideoPlayer.onVideoPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        imVideoPlayer.onVideoResume();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Passing false to the same observe calls used for registering removes both observers.
        registerObservers(false);
        if (imVideoPlayer != null) {
            imVideoPlayer.release();
        }
        //强行释放当前播放视频
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    /**
     * The cast throws ClassCastException if the attachment is of another type; every caller relies
     * on it being a video attachment.
     */
    private ChatRoomHistoryVideoMsgAttach getVideoAttach() {
        return (ChatRoomHistoryVideoMsgAttach) msgItem.getAttachment();
    }
}
