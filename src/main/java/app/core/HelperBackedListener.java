/*
 * Maps download-engine callbacks onto DownloadItem records kept by a DownloadHelper. Each event
 * casts the task to DownloadTask, looks up the item by task id and copies status or progress into
 * it. Completion and pause update the item. Errors also remove it from the helper. Subclasses
 * supply findTask and the beforeEvent/afterEvent hooks; beforeEvent runs at the start of each
 * handling method, and only the failure path also calls afterEvent.
 */
package app.core;

import download.BaseDownloadListener;
import download.BaseDownloadTask;
import download.DownloadTask;

import downloadhelper.DownloadHelper;
import downloadhelper.DownloadItem;

public abstract class HelperBackedListener extends BaseDownloadListener {

    /**
     * Required at construction; every handler reads and removes items through it.
     */
    private final DownloadHelper helper;

    public HelperBackedListener(DownloadHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    /**
     * Pending and connected events are final no-ops, so subclasses cannot react to them.
     */
    @Override
    protected final void onPending() {
    }

    @Override
    protected final void onConnected() {
    }

    @Override
    protected void onProgress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        beforeEvent();
        DownloadTask downloadTask = (DownloadTask) task;
        int id = downloadTask.getTaskId();
        int soFar = downloadTask.getSoFarBytes();
        int total = downloadTask.getTotalBytes();
        DownloadItem item = helper.getItem(id);
        if (item != null) {
            // 3 表示下载中
            item.setStatus(3);
            item.setProgress(soFar, total);
        }
    }

    /**
     * The engine's status byte is copied into the item as is, then the item refreshes itself via
     * update().
     */
    public final void updateTask(BaseDownloadTask task) {
        beforeEvent();
        DownloadTask downloadTask = (DownloadTask) task;
        int id = downloadTask.getTaskId();
        byte status = downloadTask.getStatus();
        DownloadItem item = helper.getItem(id);
        if (item != null) {
            item.setStatus(status);
            item.update();
        }
    }

    @Override
    protected final void onComplete(BaseDownloadTask task) {
        updateTask(task);
    }

    /**
     * Status is stored and the item updated before removing it by id, so the item's update runs
     * with the final status; afterEvent then runs last.
     */
    public void onFailed(BaseDownloadTask task) {
        beforeEvent();
        DownloadTask downloadTask = (DownloadTask) task;
        int id = downloadTask.getTaskId();
        byte status = downloadTask.getStatus();
        DownloadItem item = helper.getItem(id);
        if (item != null) {
            item.setStatus(status);
            item.update();
        }
        helper.removeById(downloadTask.getTaskId());
        afterEvent();
    }

    @Override
    protected final void onError(BaseDownloadTask task) {
        onFailed(task);
    }

    @Override
    protected final void onPaused(BaseDownloadTask task) {
        updateTask(task);
    }

    /**
     * Unlike the other events, the item is located by the subclass's findTask rather than by task
     * id, and nothing is removed when it returns null.
     */
    public void onRemoved(BaseDownloadTask task) {
        beforeEvent();
        DownloadItem item = findTask(task);
        if (item != null) {
            helper.remove(item);
        }
    }

    protected abstract DownloadItem findTask(BaseDownloadTask task);

    protected abstract void beforeEvent();

    protected abstract void afterEvent();
}
