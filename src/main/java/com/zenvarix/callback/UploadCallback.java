package com.zenvarix.callback;

import com.zalterel.brivirel.networklib.FileUploadManager;

import java.util.ArrayList;

/**
 * The stages of FileUploader.upload: started, the files ready to send, or failed.
 */
public interface UploadCallback {
    void onStart();

    void onSuccess(ArrayList<FileUploadManager.FileInfoBean> files);

    void onFail();
}
