/*
 * Shows one PDF file, downloading it first when only a URL is known. onCreate either shows a local
 * file right away or calls prepareFileInfo, which looks up the stored DownloadFileInfo for the URL
 * and reuses a finished download if its file still exists. Otherwise prepareFileInfo either waits
 * for the download button (large or unknown size off WIFI) or calls startDownload. Progress
 * arrives through onDownloadProgress, which saves it to DownloadFileDao and calls showPdf when the
 * download completes. downloadTaskId is set by startDownload and cleared on pause or error, and
 * currentPage carries the page shown into a later load.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import config.bootstrap.ConfigBootstrap;
import com.zenvarix.model.DownloadFileInfo;
import com.zenvarix.uicomp.widget.PDFCursorScrollHandle;
import com.github.barteksc.pdfviewer.PDFView;
import app.core.CommonUtils;
import app.db.msg.DownloadFileDao;
import com.liulishuo.filedownloader.FileDownloader;
import app.logging.MarsLogger;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.common.StringUtils;
import app.util.FileUtils;
import app.util.NetworkHelper;

import java.io.File;

/**
 * PDF阅读器, 只显示单个PDF文件.
 */
public class ActivityPDFReader extends BaseFileActivity implements OnPageChangeListener, OnLoadCompleteListener {

    private static final String TAG = "ActivityPDFReader";

    public static final int DEFAULT_VALUE = 0;

    private LinearLayout downloadLayout;
    private TextView fileNameView;
    private TextView fileSizeView;
    private Button downloadButton;
    private Button pauseButton;
    private ProgressBar progressBar;
    private TextView downloadHintView;
    private PDFView pdfView;

    private TextView backView;
    private TextView titleView;
    private TextView optionView;
    private PDFCursorScrollHandle scrollHandle;

    /**
     * Last page reported by onPageChanged; showPdf opens the document at this page, so a first
     * load starts at page 0.
     */
    private Integer currentPage = 0;

    //文件下载任务id
    private int downloadTaskId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_pdf_reader);
        fileNameView = findViewById(ViewIds.tv_filename);
        fileSizeView = findViewById(ViewIds.tv_file_size);
        downloadHintView = findViewById(ViewIds.tv_download_hint);
        downloadButton = findViewById(ViewIds.btn_download);
        pauseButton = findViewById(ViewIds.btn_pause);
        pauseButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        progressBar = this.findViewById(ViewIds.progressBar);

        pdfView = findViewById(ViewIds.pdfView);
        downloadLayout = findViewById(ViewIds.lay_download);

        backView = findViewById(ViewIds.tv_left);
        backView.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);
        optionView = findViewById(ViewIds.tv_right);
        optionView.setVisibility(View.GONE);
        titleView.setText(getString(StringResources.str_course_attachment));
        optionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.title_option, 0);
        optionView.setOnClickListener(this);

        initPopWindow();
        // Launched from a notification: a saved DownloadFileInfo whose status is 1 (finished),
        // with a known local path, is shown without asking the database again.
        if (isNotification) {
            if (savedInstanceState != null) {
                downloadFileInfo = savedInstanceState.getParcelable("download_file_save_instance");
                if (!TextUtils.isEmpty(filePath) && downloadFileInfo != null && downloadFileInfo.file_download_status == 1) {
                    showPdf();
                    return;
                }
            }
            // On this path the URL is prepared even when a local path is already set.
            if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileUrl)) {
                prepareFileInfo();
            }
        } else {
            // Normal launch: a URL without a local path goes through the download check, while any
            // local path is shown directly, whether or not there is a URL.
            if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileUrl)) {
                prepareFileInfo();
            } else if (!TextUtils.isEmpty(filePath)) {
                showPdf();
            }
        }
    }

    /**
     * Fills downloadFileInfo for fileUrl, then either shows the file, restores the saved progress
     * bar, waits for the user or downloads now. The record's url, name and path are overwritten
     * with the current values on every call.
     */
    private void prepareFileInfo() {

        //PDF文件名url的后缀和路径文件名参数形式.
        if (TextUtils.isEmpty(fileName)) {
            // With no name given, the last path segment of the URL is used, e.g. "/docs/guide.pdf"
            // gives "guide.pdf"; a URL without any slash is used whole, since lastIndexOf returns
            // -1 and the substring starts at 0.
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        }
        fileNameView.setText(fileName);

        //2.2 检查文件下载相关状态, DownloadFileInfo
        downloadFileInfo = DownloadFileDao.findByUrl(fileUrl);
        downloadFileInfo.file_url = fileUrl;
        downloadFileInfo.file_name = fileName;
        // Target file is defaultStatusText/<FileUtils.toDirName(fileUrl)>/fileName.
        downloadFileInfo.file_path = defaultStatusText + File.separator + FileUtils.toDirName(fileUrl)
                + File.separator + fileName;

        //3. 文件是否已经下载完成, 直接显示PDF,否则, 显示下载进度
        if (downloadFileInfo.file_download_status == 1 ) {

            //已经下载完成, 但是文件可能删除, 增加文件存在性检查.
            if (new File(downloadFileInfo.file_path).exists()) {
                filePath = downloadFileInfo.file_path;
                showPdf();
                return;
            } else {
                // The record says finished but the file is gone, so the status is reset and the
                // code falls through to the network check and a new download.
                downloadFileInfo.file_download_status = 0;
            }

        } else if (downloadFileInfo.file_download_progress_max > 0 && downloadFileInfo.file_download_progress > 0) {
            // A partial download keeps its saved max and progress, so the bar starts where it left
            // off instead of at zero.
            progressBar.setMax(downloadFileInfo.file_download_progress_max);
            progressBar.setProgress(downloadFileInfo.file_download_progress);
        }

        //增加下载前缀提醒文字.
        if (!NetworkHelper.getNetworkType().equals("WIFI")) {
            // Off WIFI, a file whose size is unknown or at least 5 MiB (5 * 1024 * 1024 =
            // 5,242,880 bytes) is not fetched automatically unless countByUrl finds a record; the
            // size is shown and the method returns, leaving the download button to start it.
            // fileSize is parsed as a decimal byte count, so non-numeric text throws
            // NumberFormatException.
            if (TextUtils.isEmpty(fileSize) || Integer.parseInt(fileSize) >= 5 * 1024 * 1024) {
                if (DownloadFileDao.countByUrl(downloadFileInfo) <= 0) {
                    fileSizeView.setText(getString(StringResources.str_file_size, CommonUtils.formatFileSize(fileSize)));
                    fileSizeView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    return;
                }
            }
        }
        startDownload();
    }

    /**
     * Switches the screen from the download panel to the PDF view and loads filePath. It is
     * reached from onCreate, prepareFileInfo and a completed download, and does nothing once the
     * activity is finishing.
     */
    private void showPdf() {

        if (isFinishing())
            return;

        //显示选项: 使用其他应用打开
        optionView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(fileName)) {
            // Without a given name, the title falls back to the file name without its extension.
            fileName = FileUtils.getFileNameWithoutExtension(filePath);
        }
        titleView.setText(fileName);

        //隐藏下载进度显示
        downloadLayout.setVisibility(View.GONE);

        //显示PDF控件
        pdfView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // A missing file leaves the PDF view visible but empty, with no message.
            if (file.exists()) {
                scrollHandle = new PDFCursorScrollHandle(this);
                // A view that is not recycled already holds a load, so the method stops here
                // rather than loading the file a second time.
                if (!pdfView.isRecycled()) {
                    return;
                }
                PDFView.Configurator configurator = pdfView.fromFile(file);
                // Reopens at the page last reported by onPageChanged.
                configurator.defaultPage(currentPage);
                configurator.onPageChange(this);
                configurator.enableAnnotationRendering(true);
                configurator.onLoad(this);
                configurator.onError(errorHandler);
                configurator.scrollHandle(scrollHandle);
                configurator.load();
            }
        }
    }

    /**
     * Reports load failures as a long toast: a message containing "not in PDF format" gets the
     * dedicated hint, and any other message is appended to the generic failure text, where a null
     * message appears as "null".
     */
    OnErrorListener errorHandler = new OnErrorListener() {
        @Override
        public void onError(Throwable t) {
            int value = DEFAULT_VALUE;
            com.twitter.sdk.android.core.models.AppHelper.logE(TAG, t.getMessage());
            if (t.getMessage() != null && t.getMessage().contains("not in PDF format")) {
                showToast(ActivityPDFReader.this, getString(StringResources.course_pdf_hint), true);
            } else {
                showToast(ActivityPDFReader.this, getString(StringResources.course_pdf_open_failed_hint) + t.getMessage(), true);
            }
        }
    };

    /**
     * Receives the running byte counts; ok means the download finished and error means it failed.
     * Each plain progress call updates the bar, writes max and progress back to DownloadFileDao
     * with status 0 so prepareFileInfo can restore them, and shows the counts in KiB.
     */
    @Override
    protected void onDownloadProgress(final long total, final long current, boolean ok, boolean error) {
        if (ok) {
            MarsLogger.info(TAG, StringUtils.newBuilder("Download complete ").append(fileUrl).toString());
            showPdf();
        } else if (error) {
            // Clearing the id lets the next startDownload create a new task.
            downloadTaskId = 0;
        } else {
            // A total of 0 or less changes nothing and saves nothing.
            if (total > 0) {
                progressBar.setIndeterminate(false);
                final int max;
                final int progress;

                if (total + 1 >= Integer.MAX_VALUE) {
                    // Sizes past the int range are shown in KiB so they fit the int ProgressBar
                    // API. For example, 3,221,225,472 bytes gives max 3,145,728.
                    max = (int) (total / 1024);
                    progress = (int) (current / 1024);
                } else {
                    max = (int) total;
                    progress = (int) current;
                }

                progressBar.setMax(max);
                progressBar.setProgress(progress);

                downloadFileInfo.file_download_progress_max = max;
                downloadFileInfo.file_download_progress = progress;
                downloadFileInfo.file_download_status = 0;
                DownloadFileDao.save(downloadFileInfo);

                // On WIFI only the KiB counts are shown; elsewhere a mobile data notice precedes
                // them. For 2,048,000 of 5,120,000 bytes the counts are 2000 and 5000.
                if (NetworkHelper.getNetworkType().equals("WIFI")) {
                    downloadHintView.setText(getString(StringResources.course_use_sim_net_download_unit, current / 1024, total / 1024));
                } else {
                    downloadHintView.setText(getString(StringResources.course_use_sim_net_download) + getString(StringResources.course_use_sim_net_download_unit, current / 1024, total / 1024));
                }
            }
        }
    }

    @Override
    protected void onDownloadError() {
        showRecoverButton();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Serves both the pause button and download errors: it swaps the pause button for the download
     * button relabelled as resume.
     */
    private void showRecoverButton() {
        // The task is paused by id, and the id is cleared so the next startDownload resumes it.
        FileDownloader.getImpl().pause(downloadTaskId);
        downloadTaskId = 0;
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setText(getString(StringResources.str_recover_download));
        pauseButton.setVisibility(View.GONE);
    }

    /**
     * Creates the download folder if needed and starts a task from downloadFileInfo only when no
     * id is held (0), so repeated taps do not start a second task; the returned id is kept for
     * pausing.
     */
    private void startDownload() {
        fileSizeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        File dirs = new File(defaultStatusText);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }

        if (downloadTaskId == 0) {
            //立刻启动下载
            MarsLogger.info(TAG, StringUtils.newBuilder("Download start ").append(downloadFileInfo.file_url).toString());
            downloadTaskId = createDownloadTask(downloadFileInfo).start();
            downloadButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a notification launch can tell after recreation whether the file was
        // already finished.
        outState.putParcelable("download_file_save_instance", downloadFileInfo);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the saved record replaces whatever prepareFileInfo loaded.
        downloadFileInfo = savedInstanceState.getParcelable("download_file_save_instance");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PDF view's document when the activity is destroyed.
        if (pdfView != null) pdfView.recycle();
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            finish();
        } else if (v == optionView) {
            showPopWin(optionView);
        } else if (v == openWithAppText) {
            openFileWithApp(filePath, "application/pdf");
            popWindow.dismiss();
        } else if (v == downloadButton) {
            // The record is saved before the task starts, so it is in the DAO even if no progress
            // callback arrives.
            DownloadFileDao.save(downloadFileInfo);
            startDownload();
        } else if (v == pauseButton) {
            showRecoverButton();
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        int mode = ConfigBootstrap.bootValue;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so a later showPdf reopens at this page; scrollHandle, created in showPdf, gets
        // the page count.
        currentPage = page;
        scrollHandle.setTotalNumb(pageCount);
    }
}
