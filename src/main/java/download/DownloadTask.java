/*
 * A single download for one URL. The constructor checks the target path: if a file is there, it
 * marks the task as existing and reports finished at once. Otherwise it prepares a FileDownloader
 * task wired to a DownloadCallback but does not start it. When that download ends, the callback
 * first hands the task to the manager's callback, then reports through notifyState to the original
 * request and every observer added later.
 */
package download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import app.logging.MarsLogger;

import java.io.File;
import java.util.ArrayList;

/**
 * 单个文件的下载任务，文件已存在时不再下载
 */
public final class DownloadTask {
    // 回调，从DownloadManager传入，用于启动下一个任务
    TypeToken<DownloadTask> callback;
    // 文件下载请求
    private DownloadTarget request;
    // 文件已存在，下载已启动
    private boolean exists, started;

    public static final int DEFAULT_VALUE = 0;

    // 下载
    private BaseDownloadTask downloader;

    private DownloadListenerAdapter listener;

    private ArrayList<DownloadTarget> observers;

    // 文件已存在时直接通知，否则创建下载
    public DownloadTask(DownloadTarget _request, TypeToken<DownloadTask> _onChanged) {
        // callback and request are assigned first because notifyState, which can run during
        // construction, reads request.
        callback = _onChanged;
        request = _request;
        File exist = new File(request.path);
        if (exist.exists()) {
            exists = true;
            // No observers exist yet at this point, so only the original request is told.
            notifyState(true, false);
        } else {
            DownloadTarget param = request;
            String url = param.url;
            String path = param.path;
            if (listener == null) {
                listener = new DownloadCallback(this);
            }
            // Progress events land in the adapter's empty methods; only completion and error reach
            // this task.
            BaseDownloadTask task = FileDownloader.getImpl().create(url);
            task.setPath(path);
            task.setCallbackProgressTimes(300);
            task.setMinIntervalUpdateSpeed(400);
            task.setListener(listener);
            downloader = task;
        }
    }

    final void notifyState(boolean done, boolean error) {
        // The original request is told first, then the observers in the order they were added.
        // done is true only on the already-present path in the constructor.
        request.onStateChanged(done, error);
        if (observers != null && observers.size() > 0) {
            for (DownloadTarget observer : observers) {
                observer.onStateChanged(done, error);
            }
        }
    }

    public final void addDownloadObserver(DownloadTarget request) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(request);
    }


    public final void start() {
        // Has no effect for a task whose file already existed, and started then stays false.
        if (downloader != null) {
            started = true;
            downloader.start();
            MarsLogger.info("f", "Download start " + request.url);
        }
    }

    public final boolean matchesUrl(String url) {
        return request.url.equals(url);
    }

    public final boolean isExists() {
        return exists;
    }

    public final boolean isStarted() {
        return started;
    }
}
