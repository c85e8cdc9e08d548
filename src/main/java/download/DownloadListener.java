package download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * A download listener that only needs to know when the file is there: a failed download tells it
 * nothing.
 */
public abstract class DownloadListener extends DownloadListenerAdapter {

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
    }
}
