package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zenvarix.videolib.BriviRelImVideoPlayer;

import java.io.File;

import app.res3.DrawableIds;
import app.res3.StringIds;
import chatres.IdRes;
import chatres.LayoutRes;

/**
 * 视频消息播放: a video message of the chat room, played in the full screen; a video not yet on
 * the device is downloaded first, with its progress.
 */
public class SydeTroWatchVideoActivity extends UI {
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    private IMMessage message;
    private BriviRelImVideoPlayer imVideoPlayer;
    private View downloadLayout;
    private TextView downloadProgressText;
    private AbortableFuture downloadFuture;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, SydeTroWatchVideoActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    /**
     * Status events come for every message, so only this video's are handled.
     */
    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            if (!msg.isTheSame(message) || isDestroyedCompatible()) {
                return;
            }
            if (msg.getAttachStatus() == AttachStatusEnum.transferred && isVideoHere()) {
                playVideo();
            } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                Toast.makeText(SydeTroWatchVideoActivity.this, StringIds.download_video_fail, Toast.LENGTH_SHORT).show();
                downloadFuture = null;
                downloadLayout.setVisibility(View.GONE);
            }
        }
    };

    private final Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            if (message.getUuid().equals(progress.getUuid()) && progress.getTotal() > 0) {
                long percent = Math.min(100, progress.getTransferred() * 100 / progress.getTotal());
                downloadProgressText.setText(getString(StringIds.download_video) + " " + percent + "%");
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_watch_historyvideo);
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = DrawableIds.video_close_n;
        setToolBar(IdRes.toolbar, options);
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        imVideoPlayer = findViewById(IdRes.imvideoplayer);
        downloadLayout = findViewById(IdRes.layoutDownload);
        downloadProgressText = findViewById(IdRes.downloadProgressText);

        registerObservers(true);
        if (isVideoHere()) {
            playVideo();
        } else {
            downloadLayout.setVisibility(View.VISIBLE);
            downloadProgressText.setText(getString(StringIds.download_video));
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    private VideoAttachment getVideoAttach() {
        return (VideoAttachment) message.getAttachment();
    }

    private boolean isVideoHere() {
        String path = getVideoAttach().getPath();
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private void playVideo() {
        downloadFuture = null;
        downloadLayout.setVisibility(View.GONE);
        imVideoPlayer.setUp(getVideoAttach().getPath(), false, null);
        imVideoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        imVideoPlayer.startPlayLogic();
    }

    @Override
    public final void onBackPressed() {
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
        super.onBackPressed();
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, register);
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
        registerObservers(false);
        imVideoPlayer.release();
        GSYVideoManager.instance().releaseMediaPlayer();
    }
}
