/*
 * Receives the download events for the image a ShareBitmapDialog needs and carries the result back
 * to that dialog. Only error and completion do anything. An error closes the dialog, reports the
 * throwable and logs it. Completion decodes the file, records its path, notifies the listener and
 * then runs the share the user picked before the download started.
 */
package app.dialog2;

import app.common.StringUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;

import download.DownloadListener2;

import app.logging.MarsLogger;

final class ShareBitmapCallback extends DownloadListener2 {
    final ShareBitmapDialog owner;

    @Override
    protected final void onStart() {
    }

    @Override
    protected final void onPause() {
    }

    @Override
    protected final void onError(BaseDownloadTask task, Throwable throwable) {
        this.owner.dismiss();
        if(this.owner.listener4 != null) {
            this.owner.listener4.onDownloadError(throwable);
        }

        MarsLogger.info("ShareBitmapDialog", StringUtils.newBuilder("Download error ").append(task.getUrl()).append(" ").append(throwable.getMessage()).toString());
    }

    @Override
    protected final void onComplete(BaseDownloadTask task) {
        String v = task.getTargetFilePath();
        this.owner.loadBitmap(v);
        ShareBitmapDialog.setSavedPath(this.owner, v);
        if(this.owner.listener4 != null) {
            this.owner.listener4.onDownloadComplete();
        }

        // handleAction runs after loadBitmap so the timeline and chat cases find a decoded bitmap.
        // pendingAction still holds the choice that startShare stored.
        this.owner.handleAction(this.owner.pendingAction);
        MarsLogger.info("ShareBitmapDialog", StringUtils.newBuilder("Download complete ").append(task.getUrl()).toString());
    }

    @Override
    protected final void onProgress(int current, int total) {
    }

    @Override
    protected final void onCancel() {
    }

    ShareBitmapCallback(ShareBitmapDialog owner) {
        super();
        this.owner = owner;
    }
}
