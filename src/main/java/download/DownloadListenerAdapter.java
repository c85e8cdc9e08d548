/*
 * Base listener that makes pending, warn, progress and paused final no-ops. Subclasses such as
 * DownloadCallback are left to implement only completed and error.
 */
package download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

// 只关心完成和异常回调，其余回调留空
public abstract class DownloadListenerAdapter extends FileDownloadListener {

    @Override
    protected final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected final void warn(BaseDownloadTask task) {
    }

    @Override
    protected final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

}
