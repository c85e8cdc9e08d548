package app.core;

import app.common.StringUtils;
import app.download.BaseDownloadTask;
import app.download.DownloadListener;
import app.download.DownloadManager;

import com.twitter.sdk.android.core.models.n_2;

/**
 * Only completion calls downloadQueue.finish(). An error only logs, and the message is appended
 * directly after the fixed text.
 */
final class ApiJsonDownloadListener extends DownloadListener {
    final DownloadManager downloadQueue;

    @Override
    protected final void onCompleted(BaseDownloadTask task) {
        downloadQueue.finish();
        n_2.z("filedownloader", "api.json download completed");
    }

    @Override
    protected final void onError(BaseDownloadTask task, Throwable e) {
        n_2.z("filedownloader", StringUtils.newBuilder("api.json download error").append(e.getMessage()).toString());
    }

    ApiJsonDownloadListener(DownloadManager downloadManager) {
        super();
        this.downloadQueue = downloadManager;
    }
}
