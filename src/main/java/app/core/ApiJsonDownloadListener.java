package app.core;

import app.common.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Only completion releases the download service once it is idle. An error only logs, and the message is appended
 * directly after the fixed text.
 */
final class ApiJsonDownloadListener extends FileDownloadSampleListener {
    final FileDownloader downloadQueue;

    @Override
    protected final void completed(BaseDownloadTask task) {
        downloadQueue.unBindServiceIfIdle();
        AppHelper.logD("filedownloader", "api.json download completed");
    }

    @Override
    protected final void error(BaseDownloadTask task, Throwable e) {
        AppHelper.logD("filedownloader", StringUtils.newBuilder("api.json download error").append(e.getMessage()).toString());
    }

    ApiJsonDownloadListener(FileDownloader downloadManager) {
        super();
        this.downloadQueue = downloadManager;
    }
}
