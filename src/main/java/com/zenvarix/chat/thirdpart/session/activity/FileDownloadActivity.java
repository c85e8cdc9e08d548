/*
 * Shows a file message's attachment, downloads it through the NIM message service when it has no
 * local path yet, and then opens it. onCreate reads the IMMessage from the intent and either opens
 * the file at once or calls startDownload. startDownload registers a progress observer that moves
 * the bar from 0 to 100. A message-status observer, registered for the activity's whole life,
 * calls openDownloadedFile once the attachment is marked transferred with a path. PDF and
 * supported office formats go to built-in readers and close this screen; any other format reveals
 * a button that hands the file to an external app.
 */
package com.zenvarix.chat.thirdpart.session.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.common.StringUtils;
import app.export.OfficeFileTypes;
import app.fileicon.FileIconHelper;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;

import com.zenvarix.ui.OfficeReaderActivity;
import com.zenvarix.ui.PDFReaderActivity;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;

public class FileDownloadActivity extends BaseActivity implements View.OnClickListener {

    // constant
    public static final int INITIAL_STATE = 0;

    // view
    private ImageView fileIcon;

    private TextView fileNameText;

    private TextView downloadHintText;

    private TextView middleText;

    private TextView backText;

    private Button downloadButton;

    private Button openFileButton;

    private Button pauseButton;

    private ProgressBar progressBar;

    // data
    private IMMessage message;

    private FileAttachment attachment;

    /**
     * Handle returned by downloadAttachment, which the pause button aborts through. Only
     * startDownload sets it, so it stays null until a download has started.
     */
    private AbortableFuture downloadFuture;

    /**
     * Becomes true once startDownload has registered the progress observer. onDestroy unregisters
     * that observer only when this is set.
     */
    private boolean downloading = false;

    /**
     * Receives status changes for every message. Events for other messages, or events that arrive
     * while the activity is finishing, are ignored.
     */
    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {

        @Override
        public void onEvent(IMMessage message) {
            if (!message.isTheSame(FileDownloadActivity.this.message) || isFinishing()) {
                return;
            }

            // The path is read from the event's message, not the stored one. A transferred status
            // with an empty path does nothing here.
            if (message.getAttachStatus() == AttachStatusEnum.transferred) {
                FileAttachment attachment = (FileAttachment) message.getAttachment();
                if (!TextUtils.isEmpty(attachment.getPath())) {
                    // download finished, open file
                    openDownloadedFile();
                    return;
                }
            }

            if (message.getAttachStatus() == AttachStatusEnum.fail) {
            }

        }
    };

    Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {

        @Override
        public void onEvent(AttachmentProgress progress) {
            updateProgress(FileDownloadActivity.this, progress);
        }
    };

    /**
     * Turns bytes transferred over total into a 0–100 bar value: for example, 512 of 2048 bytes
     * gives 0.25 and a bar at 25. Progress events for other messages are dropped by comparing
     * uuids.
     */
    static void updateProgress(FileDownloadActivity fileDownloadActivity, AttachmentProgress progress) {
        if (fileDownloadActivity.message.getUuid().equals(progress.getUuid())) {
            // Total is cast to float so the result is not integer division, which would stay 0
            // until the transfer completes.
            float value = progress.getTransferred() / ((float) progress.getTotal());
            AppHelper.logD("FileDownloadActivity", "value " + value);
            fileDownloadActivity.progressBar.setProgress((int) (value * 100));
        }
    }
    /**
     * Starts the transfer and switches the UI to its downloading state: progress bar and pause
     * button shown, download button hidden. Completion is not handled here; it arrives through
     * messageObserver.
     */
    private void startDownload() {
        downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, true);
        downloading = true;
        progressBar.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all download controls, then picks a viewer by extension. PDF goes to PDFReaderActivity
     * and extensions accepted by OfficeFileTypes go to OfficeReaderActivity. A missing or other
     * extension shows the hint and the external-open button instead.
     */
    private void openDownloadedFile() {
        progressBar.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);

        if (attachment.getExtension() == null) {
            // 不支持的格式，提示文件已下载完，通过第3方应用打开
            downloadHintText.setVisibility(View.VISIBLE);
            openFileButton.setVisibility(View.VISIBLE);
        } else if (attachment.getExtension().equalsIgnoreCase("pdf")) {
            PDFReaderActivity.start(this, attachment.getPath(), attachment.getDisplayName(), false);
            this.finish();
        } else if (OfficeFileTypes.isSupported(StringUtils.newBuilder(".").append(attachment.getExtension()).toString())) {
            // open in the built-in office reader
            String filePath =  attachment.getPath();
            String fileName =  attachment.getDisplayName();
            String fileEx = attachment.getExtension();
            Intent intent = new Intent(this, OfficeReaderActivity.class);
            intent.putExtra("EXTAR_FILEPATH", filePath);
            intent.putExtra("EXTAR_FILENAME", fileName);
            intent.putExtra("EXTAR_FILEEXTENSION", fileEx);
            startActivity(intent);
            this.finish();
        } else {
            // 不支持的格式，提示文件已下载完，通过第3方应用打开
            downloadHintText.setVisibility(View.VISIBLE);
            openFileButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Pause aborts the current future and brings back the relabelled download button. Pressing
        // that button calls startDownload again, which starts a fresh transfer.
        if (v == pauseButton) {
            boolean ret = downloadFuture.abort();
            AppHelper.logD("FileDownloadActivity", "ret " + ret);
            downloadButton.setText(getString(StringIds.str_download));
            downloadButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        } else if (v == openFileButton) {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            // An empty MIME type for the display name means no app can be picked, so a toast is
            // shown and no intent is built.
            String mimeType = FileUtil.getMimeType(attachment.getDisplayName());
            if (TextUtils.isEmpty(mimeType)) {
                showToastMessage(getString(StringIds.no_programs_to_open), false);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(attachment.getPath()));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, FileUtil.getMimeType(attachment.getPath()));
                } else {
                    Uri uri = Uri.fromFile(new File(attachment.getPath()));
                    intent.setDataAndType(uri, FileUtil.getMimeType(attachment.getPath()));
                }

                // resolveActivity covers the case where no app handles the intent. The catch
                // covers a handler that disappears between the check and the launch.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToastMessage(getString(StringIds.no_programs_to_open), false);
                    }
                } else {
                    showToastMessage(getString(StringIds.no_programs_to_open), false);
                }
            }
        } else if (v == downloadButton) {
            startDownload();
        } else if (v == backText) {
            finish();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.file_download_activity);

        // Callers must pass the message as a serializable extra under "INTENT_EXTRA_DATA"; its
        // attachment is cast straight to FileAttachment.
        message = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_DATA");
        attachment = (FileAttachment) message.getAttachment();
        // 界面布局
        fileIcon = findViewById(IdRes.img_file);
        middleText = findViewById(IdRes.tv_middle);

        backText = findViewById(IdRes.tv_left);
        backText.setOnClickListener(this);

        fileNameText = findViewById(IdRes.tv_filename);
        downloadHintText = findViewById(IdRes.tv_download_hint);
        downloadButton = findViewById(IdRes.btn_download);
        pauseButton = findViewById(IdRes.btn_pause);
        progressBar = findViewById(IdRes.progressBar);
        // A maximum of 100 matches the percentage that updateProgress computes.
        progressBar.setMax(100);

        // The download button starts hidden and comes back only after a pause.
        downloadButton.setVisibility(View.GONE);
        downloadButton.setOnClickListener(this);
        openFileButton = findViewById(IdRes.btn_openfile);
        openFileButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        // The header fields are filled only when an attachment exists; the icon is chosen from the
        // display name.
        if (attachment != null) {
            fileNameText.setText(attachment.getDisplayName());
            middleText.setText(attachment.getDisplayName());
            fileIcon.setImageResource(FileIconHelper.getLargeFileIcon(attachment.getDisplayName()));
        }

        // A non-empty local path means the file is already on the device, so it opens without a
        // download.
        if (!TextUtils.isEmpty(((FileAttachment) message.getAttachment()).getPath())) {
            openDownloadedFile();
        } else {
            startDownload();
        }

        // 注册监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, true);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // The status observer is always unregistered. The progress observer is unregistered only
        // when a download was started, matching where each one is registered.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, false);

        if (downloading) {
            NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, false);
        }
    }
}
