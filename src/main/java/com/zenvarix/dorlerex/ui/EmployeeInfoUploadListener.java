/*
 * Connects a file upload to the employee info submission. When the files are uploaded, the params
 * map captured at construction is submitted together with the returned file info list. On failure,
 * a commit-failed toast is shown and the progress dialog is dismissed, and nothing is submitted.
 */
package com.zenvarix.dorlerex.ui;

import com.zalterel.brivirel.networklib.FileUploadManager;

import app.res9.StringResources;
import app.upload.FileUploadCallback;

import java.util.ArrayList;
import java.util.Map;

final class EmployeeInfoUploadListener implements FileUploadCallback {
    final EmployeeInfoActivity activity;
    final Map params;

    EmployeeInfoUploadListener(
        EmployeeInfoActivity activity,
        Map map
    ) {
        this.activity = activity;
        this.params = map;
    }

    @Override
    public final void onFilesUploaded(
        ArrayList<FileUploadManager.FileInfoBean> fileInfoBeans
    ) {
        activity.submitRequest(params, fileInfoBeans);
    }

    @Override
    public final void onUploadFailed() {
        activity.showToastResource(
            StringResources.str_common_committed_failed,
            false
        );
        activity.dismissProgressDialog();
    }

    @Override
    public final void onUploadStart() {}
}
