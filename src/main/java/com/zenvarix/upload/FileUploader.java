package com.zenvarix.upload;

import android.os.Handler;
import android.os.Looper;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zenvarix.callback.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * First stage of a form with pictures: checks off the main thread that every picked file can be
 * read and hands the list on for the multipart request; a missing or unreadable file fails the
 * whole upload. The callback runs on the main thread.
 */
public final class FileUploader {

    private FileUploader() {
    }

    public static void upload(final List<FileUploadManager.FileInfoBean> files, final UploadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<FileUploadManager.FileInfoBean> ready = new ArrayList<>();
                for (FileUploadManager.FileInfoBean file : files) {
                    if (file.getPathUrl() == null || !new File(file.getPathUrl()).canRead()) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail();
                            }
                        });
                        return;
                    }
                    ready.add(file);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(ready);
                    }
                });
            }
        }, "file-uploader").start();
    }
}
