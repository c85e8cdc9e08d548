/*
 * Bridges FileDownloader's end events to the download queue. On completion or error it first
 * passes the task to the manager's finish callback, which frees the task's slot and starts the
 * next pending task. It then notifies the task's request and observers.
 */
package download;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.logging.MarsLogger;

// 下载结束后启动下一个任务，并通知下载请求
final class DownloadCallback extends DownloadListenerAdapter {
    final DownloadTask task;

    DownloadCallback(DownloadTask _task) {
        task = _task;
    }

    @Override
    protected final void completed(BaseDownloadTask baseTask) {
        // 下载完成，启动等待队列的下一个任务
        MarsLogger.info("f", "Download complete " + baseTask.getUrl());

        // The callback is cast to the manager's listener type, so any other TypeToken here would
        // throw ClassCastException. The next task is started before this task's observers are told
        // it ended.
        DownloadTask curr = this.task;
        if (curr.callback != null) {
            DownloadTask last = curr;
            TypeToken<DownloadTask> typeToken = curr.callback;
            ((DownloadManager.ValueChangeListenerImpl) typeToken).onFinished(last);
        }
        curr.notifyState(false, false);
    }

    @Override
    protected final void error(BaseDownloadTask baseTask, Throwable ex) {
        // 下载异常，启动等待队列的下一个任务
        MarsLogger.info("f", "Download error " + baseTask.getUrl() + " " + ex.getMessage());

        DownloadTask curr = this.task;
        if (curr.callback != null) {
            DownloadTask last = curr;
            TypeToken<DownloadTask> typeToken = curr.callback;
            ((DownloadManager.ValueChangeListenerImpl) typeToken).onFinished(last);
        }
        // Same order as completion, but the request and observers receive error=true.
        curr.notifyState(false, true);
    }

}
