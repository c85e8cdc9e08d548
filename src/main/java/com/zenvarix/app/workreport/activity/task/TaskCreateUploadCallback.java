/*
 * Links the file upload step to task submission. The form parameters captured at construction are
 * held here until the upload finishes, then passed with the returned file info to uploadTask.
 * Upload start and failure open and close the progress dialog.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zalterel.brivirel.networklib.FileUploadManager;

import java.util.ArrayList;
import java.util.Map;

import app.res5.StringIds;
import app.upload.FileUploadCallback;

final class TaskCreateUploadCallback implements FileUploadCallback {
    final Map val$params;
    final TaskCreateActivity this$0;

    TaskCreateUploadCallback(TaskCreateActivity taskCreateActivity, Map map) {
        this.this$0 = taskCreateActivity;
        this.val$params = map;
    }

    @Override // app.upload.FileUploadCallback
    public final void onFilesUploaded(ArrayList<FileUploadManager.FileInfoBean> fileInfos) {
        this.this$0.uploadTask(fileInfos, this.val$params);
    }

    @Override // app.upload.FileUploadCallback
    public final void onUploadFailed() {
        TaskCreateActivity taskCreateActivity = this.this$0;
        // On failure the task is never submitted: the user sees the commit-failed toast, and the
        // progress dialog opened in onUploadStart is closed.
        taskCreateActivity.showToastResource(StringIds.str_common_committed_failed, false);
        taskCreateActivity.dismissProgressDialog();
    }

    @Override // app.upload.FileUploadCallback
    public final void onUploadStart() {
        this.this$0.showProgressDialog(false);
    }
}
