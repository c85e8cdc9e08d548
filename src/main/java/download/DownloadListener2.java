package download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * A download listener in plain steps: start, progress (bytes so far and in all), pause, and the end
 * as complete or error. A second start of a task that is already running is reported as cancel.
 */
public abstract class DownloadListener2 extends FileDownloadListener {

    protected abstract void onStart();

    protected abstract void onPause();

    protected abstract void onProgress(int current, int total);

    protected abstract void onCancel();

    protected abstract void onComplete(BaseDownloadTask task);

    protected abstract void onError(BaseDownloadTask task, Throwable e);

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void started(BaseDownloadTask task) {
        onStart();
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onComplete(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPause();
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        onCancel();
    }
}
