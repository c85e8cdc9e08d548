/*
 * Glide listener that, once an image has been downloaded to a file, points the first upload entry
 * at that local file and starts compression and upload, with the result handled by an
 * EmployeeInfoUploadListener holding the same map. On a failed download it shows a commit-failed
 * toast and closes the progress dialog.
 */
package com.zenvarix.dorlerex.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalterel.brivirel.networklib.FileUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.res9.StringResources;
import app.core.ImageUtils;

final class ImageDownloadCallback implements RequestListener {
    final EmployeeInfoActivity activity;
    final ArrayList<FileUploadManager.FileInfoBean> files;
    final Map map;

    ImageDownloadCallback(EmployeeInfoActivity activity, ArrayList<FileUploadManager.FileInfoBean> files, Map map) {
        this.activity = activity;
        this.files = files;
        this.map = map;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
        activity.showToastResource(StringResources.str_common_committed_failed, false);
        activity.dismissProgressDialog();
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object o, Target target, DataSource dataSource, boolean b) {
        // The cast needs the request to load a File, and files must hold at least one entry for
        // the get(0) below.
        File download = (File) resource;
        files.get(0).setPathUrl(download.getAbsolutePath());
        ImageUtils.compressAndUpload(files, new EmployeeInfoUploadListener(activity, map));
        return false;
    }
}
