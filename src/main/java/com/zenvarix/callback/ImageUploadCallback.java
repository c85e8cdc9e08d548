package com.zenvarix.callback;

import com.zalterel.brivirel.networklib.FileUploadManager;

import java.util.ArrayList;

/**
 * Told how ImageUploader's preparation of pictures for an upload goes.
 */
public interface ImageUploadCallback {

    void onStart();

    void onFail();

    /** The pictures, each under its part name, ready to be sent. */
    void onSuccess(ArrayList<FileUploadManager.FileInfoBean> fileList);
}
