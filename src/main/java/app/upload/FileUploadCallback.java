/*
 * Callback for a file upload: it reports the start, the uploaded files' info, or a failure.
 */
package app.upload;

import com.zalterel.brivirel.networklib.FileUploadManager;

import java.util.ArrayList;

public interface FileUploadCallback {
    void onUploadStart();

    void onFilesUploaded(ArrayList<FileUploadManager.FileInfoBean> files);

    void onUploadFailed();
}
