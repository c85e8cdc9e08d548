/*
 * Shows a course office document inside a WebView, either straight from a local path or after
 * downloading it from a URL. onCreate picks one of two paths from the inherited fileUrl, filePath,
 * isNotification and downloadFileInfo state: showLocalFile, or prepareFileInfo, which restores the
 * saved download record and either starts the download or waits for the download button. Download
 * events arrive through onDownloadProgress, and on completion it calls showLocalFile.
 * showLocalFile runs convertAndLoad on a pool thread, which turns the document into HTML and posts
 * message 8 or 9 to ReaderHandler. ReaderHandler then calls loadPage on the main thread.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvarix.model.DownloadFileInfo;
import config.bootstrap.ConfigBootstrap;
import app.db.msg.DownloadFileDao;
import com.liulishuo.filedownloader.FileDownloader;
import app.executor.ThreadPool;
import app.export.DocConverter;
import app.export.HtmlConverterBase;
import app.export.OfficeFileTypes;
import app.export.WordHtmlConverter;
import app.export.XlsConverter;
import app.export.XlsxHtmlExporter;
import app.core.CommonUtils;
import app.util.FileUtils;
import app.logging.MarsLogger;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.NetworkHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 文档预览
 */
public class ActivityWebOfficeReader extends BaseFileActivity {
    private TextView leftTitle;
    private TextView middleTitle;
    private TextView rightOption;
    private WebSettings webSettings;
    private TextView fileNameView;
    private TextView fileSizeView;
    private TextView downloadHintView;
    private Button downloadButton;
    private ProgressBar progressBar;
    private LinearLayout downloadLayout;
    private ImageView docIcon;
    private Button pauseButton;

    /**
     * Set in onCreate and set to null in onDestroy once the view has been destroyed.
     */
    public WebView webView;
    String localUrl = "";
    /**
     * Created in onCreate before any conversion can start, so convertAndLoad always has a handler
     * to post to.
     */
    private ReaderHandler handler;
    /**
     * Zero means no task is tracked. startDownload only creates a task while this is zero, and a
     * cancel callback resets it to zero.
     */
    private int downloadTaskId = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_web_office_reader);

        webView = findViewById(ViewIds.web_view);
        webSettings = webView.getSettings();
        // The 110 percent initial scale and 150 percent text zoom together enlarge the converted
        // HTML for reading on a phone.
        webView.setInitialScale(110);
        webSettings.setTextZoom(150);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);  // 开启 DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setJavaScriptEnabled(true);  // 设置支持javascript脚本
        webSettings.setLoadWithOverviewMode(true);  // 适应内容大小
        webSettings.setSupportZoom(true);  // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 支持手势缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A value of 0 equals WebSettings.MIXED_CONTENT_ALWAYS_ALLOW.
        webSettings.setMixedContentMode(0);
        // 定位数据库所在目录
        String appCacheDir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCacheDir);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 允许 JS 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        int bootValue = ConfigBootstrap.bootValue;

        leftTitle = findViewById(ViewIds.tv_left);
        leftTitle.setOnClickListener(this);

        middleTitle = findViewById(ViewIds.tv_middle);
        rightOption = findViewById(ViewIds.tv_right);
        // Hidden until showLocalFile runs, because the option menu opens a local file in another
        // app and needs a path.
        rightOption.setVisibility(View.GONE);

        middleTitle.setText(getString(StringResources.str_course_attachment));
        rightOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.title_option, 0);
        rightOption.setOnClickListener(this);

        fileNameView = findViewById(ViewIds.tv_filename);
        fileSizeView = findViewById(ViewIds.tv_file_size);
        downloadHintView = findViewById(ViewIds.tv_download_hint);
        downloadButton = findViewById(ViewIds.btn_download);
        pauseButton = findViewById(ViewIds.btn_pause);
        pauseButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        progressBar = findViewById(ViewIds.progressBar);
        downloadLayout = findViewById(ViewIds.lay_download);
        docIcon = findViewById(ViewIds.img_doc);
        // The icon is picked from the URL suffix, so any other extension keeps the icon from the
        // layout.
        if (!TextUtils.isEmpty(fileUrl)) {
            if (fileUrl.endsWith(".doc") || fileUrl.endsWith(".docx")) {
                docIcon.setImageResource(DrawableResources.ic_file_word_l);
            } else if (fileUrl.endsWith(".ppt") || fileUrl.endsWith(".pptx")) {
                docIcon.setImageResource(DrawableResources.ic_file_ppt_l);
            }
        }

        initPopWindow();
        handler = new ReaderHandler(this);
        // From a notification, a record with status 1 means the download already finished.
        // Otherwise both a path and a URL are needed to fetch the file. In the normal case, a URL
        // without a path starts the download flow and any path is shown directly. With both empty,
        // nothing is loaded.
        if (isNotification) {
            if (!TextUtils.isEmpty(filePath) && downloadFileInfo != null && downloadFileInfo.file_download_status == 1) {
                showLocalFile();
            } else if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileUrl)) {
                prepareFileInfo();
            }
        } else {
            if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileUrl)) {
                prepareFileInfo();
            } else if (!TextUtils.isEmpty(filePath)) {
                showLocalFile();
            }
        }
    }

    private void prepareFileInfo() {
        if (TextUtils.isEmpty(fileName)) {
            // The name falls back to the last URL segment: "a/b/report.docx" gives "report.docx".
            // A URL with no slash gives lastIndexOf -1, so the whole string is used.
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        }
        fileNameView.setText(fileName);
        // The stored record is reused, but its URL and name are overwritten with this screen's
        // values.
        downloadFileInfo = DownloadFileDao.findByUrl(fileUrl);
        downloadFileInfo.file_url = fileUrl;
        downloadFileInfo.file_name = fileName;
        // The target is the download root, then a folder derived from the URL, then the base name
        // of fileName. getName() strips any directory parts from the name.
        String downloadDir = defaultStatusText + File.separator + FileUtils.toDirName(fileUrl);
        downloadFileInfo.file_path = downloadDir + File.separator + new File(fileName).getName();
        // If the resolved file would fall outside its download folder, the method stops here,
        // before anything is downloaded or shown.
        if (!isInsideDir(new File(downloadDir), new File(downloadFileInfo.file_path))) {
            return;
        }
        // Status 1 marks a finished download. If the file has since been deleted, the status goes
        // back to 0 so the download runs again. Otherwise saved partial progress is restored to
        // the bar.
        if (downloadFileInfo.file_download_status == 1) {
            if (new File(downloadFileInfo.file_path).exists()) {
                filePath = downloadFileInfo.file_path;
                showLocalFile();
                return;
            } else {
                downloadFileInfo.file_download_status = 0;
            }
        } else if (downloadFileInfo.file_download_progress_max > 0 && downloadFileInfo.file_download_progress > 0) {
            progressBar.setMax(downloadFileInfo.file_download_progress_max);
            progressBar.setProgress(downloadFileInfo.file_download_progress);
        }
        // 非 WIFI 下的大文件（且未下载过）需用户确认后再下载
        if (NetworkHelper.getNetworkType().equals("WIFI") || (Integer.parseInt(fileSize) < 5 * 1024 * 1024) || (DownloadFileDao.countByUrl(downloadFileInfo) > 0)) {
            startDownload();
        } else {
            fileSizeView.setText(getString(StringResources.str_file_size, CommonUtils.formatFileSize(fileSize)));
            fileSizeView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Appending the separator stops a sibling folder from matching as a prefix: "/d/abc/" is not a
     * prefix of "/d/abcd/x". Canonical paths resolve ".." segments first. An IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private void showLocalFile() {
        // Also reached from download callbacks, which can arrive after the screen has begun
        // closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        rightOption.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(fileName)) {
            // Without a given name, the title uses the file name minus its extension.
            fileName = FileUtils.getFileNameWithoutExtension(filePath);
        }
        middleTitle.setText(fileName);
        webView.setVisibility(View.VISIBLE);
        downloadLayout.setVisibility(View.GONE);
        // loadPage dismisses this dialog on both the success and failure messages.
        showProgressDialog(true);
        ThreadPool.getExecutor().execute(() -> convertAndLoad(this));
    }

    /**
     * Runs on a worker thread, so it reaches the UI only through runOnUiThread and the handler.
     * The converter is chosen from the path suffix, and ppt, pptx and other types get none. When
     * the HTML file at the converter's path already exists it is reused without converting again.
     */
    public static void convertAndLoad(ActivityWebOfficeReader reader) {
        Context context = reader.getApplicationContext();
        String filePath = reader.filePath;
        String str = reader.fileUrl;
        int defaultType = OfficeFileTypes.DEFAULT_FLAG;
        HtmlConverterBase convert = null;
        if (filePath.endsWith(".doc")) {
            convert = new DocConverter(context, filePath, str);
        } else if (filePath.endsWith(".docx")) {
            convert = new WordHtmlConverter(context, filePath, str);
        } else if (filePath.endsWith(".xls")) {
            convert = new XlsConverter(context, filePath, str);
        } else if (filePath.endsWith(".xlsx")) {
            convert = new XlsxHtmlExporter(context, filePath, str);
        }
        if (convert != null) {
            String htmlPath = convert.getHtmlPath();
            File htmlFile = new File(htmlPath);
            if (htmlFile.exists()) {
                reader.localUrl = "file:///" + htmlFile.getPath();
            } else {
                convert.convert();
                reader.localUrl = "file:///" + htmlFile.getPath();
            }
            // Message 8 carries the URL to the main thread, where ReaderHandler passes it to
            // loadPage.
            Message message = reader.handler.obtainMessage();
            message.what = 8;
            message.obj = reader.localUrl;
            reader.handler.sendMessage(message);
        } else {
            // 工作线程中弹 Toast 需切换到主线程
            reader.runOnUiThread(() -> reader.showToast(reader, reader.getString(StringResources.course_file_open_failed), true));
            // Message 9 only dismisses the progress dialog, because loadPage ignores a null URL.
            Message message = reader.handler.obtainMessage();
            message.what = 9;
            reader.handler.sendMessage(message);
        }
    }

    private void startDownload() {
        fileSizeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The download root is created first so the task has somewhere to write.
        File parentDir = new File(defaultStatusText);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // The zero check keeps repeat calls from starting a second task for the same file. The
        // returned id is what pause and cancel work with.
        if (downloadTaskId == 0) {
            MarsLogger.info("ActivityWebOfficeReader", "Download start " + downloadFileInfo.file_url);
            downloadTaskId = createDownloadTask(downloadFileInfo).start();
            downloadButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty URL, or a finishing activity, skips loading but still dismisses the progress
     * dialog.
     */
    public final void loadPage(String url) {
        if (!TextUtils.isEmpty(url) && !isFinishing()) {
            webView.loadUrl(url);
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        if (v == leftTitle) {
            this.finish();
        } else if (v == rightOption) {
            showPopWin(rightOption);
        } else if (v == openWithAppText) {
            String filePath = this.filePath;
            int defaultType = OfficeFileTypes.DEFAULT_FLAG;
            // The Word (docx) type is the fallback for any extension not listed below.
            String mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            if (filePath.endsWith(".doc")) {
                mimeType = "application/msword";
            } else if (filePath.endsWith(".docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (filePath.endsWith(".xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (filePath.endsWith(".xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (filePath.endsWith(".ppt")) {
                mimeType = "application/vnd.ms-powerpoint";
            } else if (filePath.endsWith(".pptx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            }
            openFileWithApp(filePath, mimeType);
            popWindow.dismiss();
        } else if (v == downloadButton) {
            // The record is saved before downloading, and this is the same record that countByUrl
            // checks in prepareFileInfo.
            DownloadFileDao.save(downloadFileInfo);
            startDownload();
        } else if (v == pauseButton) {
            // Pausing keeps downloadTaskId and swaps the pause button for a download button
            // labelled to resume.
            FileDownloader.getImpl().pause(downloadTaskId);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setText(getString(StringResources.str_recover_download));
            pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent, JavaScript is turned off, loading is stopped
        // and both clients are cleared, all before destroy() is called.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            // Disable JavaScript before destroying the WebView.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        System.gc();
    }

    @Override
    protected final void onDownloadProgress(long fileSize, long completeSize, boolean isFinish, boolean canceled) {
        if (isFinish) {
            MarsLogger.info("ActivityWebOfficeReader", "Download complete " + fileUrl);
            showLocalFile();
        } else if (canceled) {
            downloadTaskId = 0;
        } else if (fileSize > 0) {
            //增加下载进度
            progressBar.setIndeterminate(false);
            //long转int
            int sMax = 0;
            int sComplete = 0;

            // ProgressBar only takes ints, so sizes near Integer.MAX_VALUE are scaled down to KiB.
            // Example: fileSize 3,000,000,000 and completeSize 1,500,000,000 give max 2,929,687
            // and progress 1,464,843.
            if ((fileSize + 1) >= Integer.MAX_VALUE) {
                int unit = 1024;
                sMax = (int) (fileSize / unit);
                sComplete = (int) (completeSize / unit);
            } else {
                sMax = (int) fileSize;
                sComplete = (int) completeSize;
            }

            progressBar.setMax(sMax);
            progressBar.setProgress(sComplete);

            downloadFileInfo.file_download_progress_max = sMax;
            downloadFileInfo.file_download_progress = sComplete;
            // Saving status 0 with the progress on every event lets prepareFileInfo restore the
            // bar when the screen is reopened.
            downloadFileInfo.file_download_status = 0;
            DownloadFileDao.save(downloadFileInfo);
            if (NetworkHelper.getNetworkType().equals("WIFI")) {
                // Sizes are shown in whole KiB: 524,288 of 2,097,152 bytes reads "512kb/2048kb".
                // Off Wi-Fi a mobile-data hint is put in front of it.
                downloadHintView.setText(String.format("%dkb/%dkb", (completeSize / 1024), (fileSize / 1024)));
            } else {
                downloadHintView.setText(getString(StringResources.course_use_sim_net_download) + String.format("%dkb/%dkb", (completeSize / 1024), (fileSize / 1024)));
            }
        }
    }

    /**
     * Holds the activity through a weak reference so queued messages do not keep a closed screen
     * alive. It is built in onCreate with the no-argument Handler constructor, so its messages run
     * on that thread's looper.
     */
    static final class ReaderHandler extends Handler {
        WeakReference<Activity> activityRef;

        public ReaderHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        // 8: 加载页面, 9: 关闭进度框
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is null once the activity has been collected, and both branches then
            // do nothing.
            ActivityWebOfficeReader reader = (ActivityWebOfficeReader) activityRef.get();
            if (msg.what == 8) {
                if (reader != null) {
                    reader.loadPage((String) msg.obj);
                }
            } else if (msg.what == 9) {
                if (reader != null) {
                    reader.loadPage(null);
                }
            }
        }
    }
}
