/*
 * Process-wide queue for file downloads, keyed by URL. enqueue maps a URL to a local path and
 * skips files already on disk. A repeat request for a queued URL is attached as an observer;
 * otherwise the new task goes to the active list (up to six tasks) or to the pending list.
 * startAll starts active tasks that have not yet started. When a task ends, its DownloadCallback
 * calls the shared finish listener, which removes it from active and promotes the first pending
 * task.
 */
package download;

import app.util.FileUtils;
import app.util.AppDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 统一管理下载的Manager，文件不存在时新建下载任务，文件已下载时不重复下载
 */
public final class DownloadManager {
    // 下载中的任务
    private final ArrayList<DownloadTask> active = new ArrayList<>();
    // 等待下载的任务
    private final ArrayList<DownloadTask> pending = new ArrayList<>();
    // 任务结束回调，用于启动等待中的任务
    private TypeToken<DownloadTask> typeToken;

    // 单例
    public static DownloadManager getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final DownloadManager instance = new DownloadManager();
    }

    /**
     * 移除已结束的任务，并启动下一个等待中的任务
     */
    private static void startNext(DownloadManager dm, DownloadTask completedTask) {
        // Locks the manager so that promotion does not interleave with startAll.
        synchronized (dm) {
            dm.active.remove(completedTask);
            if (!dm.pending.isEmpty()) {
                // First in, first out: the oldest pending task is moved to active and started at
                // once, without waiting for startAll.
                DownloadTask next = dm.pending.get(0);
                dm.active.add(next);
                dm.pending.remove(next);
                next.start();
            }
        }
    }

    /**
     * 单个文件下载
     */
    public final void enqueue(String url, DownloadTarget request) {
        int start = url.lastIndexOf("/");
        String name = url.substring(start + 1);
        // 本地存储路径为 根目录/由地址生成的目录名/文件名
        request.path = AppDirs.appRootDir + File.separator + FileUtils.toDirName(url) + File.separator + name;
        request.url = url;

        DownloadTask task = new DownloadTask(request, typeToken);
        // When the file is already present, the task's constructor has already told the request
        // finished=true, and nothing is queued.
        if (task.isExists()) {
            return;
        }

        boolean exist = false;
        // A second request for a URL that is already active is attached as an observer instead of
        // starting another download. Both active and pending tasks are searched.
        for (Iterator<DownloadTask> iterator = active.iterator(); iterator.hasNext(); ) {
            DownloadTask item = iterator.next();
            if (item.matchesUrl(url)) {
                item.addDownloadObserver(request);
                exist = true;
            }
        }
        for (DownloadTask item : pending) {
            if (item.matchesUrl(url)) {
                item.addDownloadObserver(request);
                exist = true;
            }
        }
        if (exist) {
            return;
        }

        // The test is <= 5, so a task becomes active while fewer than six are active; the seventh
        // distinct URL waits in pending.
        if (active.size() <= 5) {
            // Tasks added here do not start until startAll is called.
            active.add(task);
        } else {
            pending.add(task);
        }
    }

    /**
     * 待下载的文件启动下载请求
     */
    public final void startAll() {
        synchronized (this) {
            for (DownloadTask task : active) {
                if (!task.isStarted()) {
                    task.start();
                }
            }
        }
    }

    /**
     * 任务结束后启动下一个等待中的任务
     */
    static final class ValueChangeListenerImpl implements TypeToken<DownloadTask> {

        private final DownloadManager outer;

        private ValueChangeListenerImpl(DownloadManager outer) {
            this.outer = outer;
        }

        @Override
        public void onFinished(DownloadTask downloadTask) {
            startNext(outer, downloadTask);
        }
    }

    /**
     * 构造函数中注册下载完成的回调
     */
    DownloadManager() {
        typeToken = new DownloadManager.ValueChangeListenerImpl(this);
    }
}
