package com.zenvarix.upload;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zenvarix.callback.ImageUploadCallback;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;

import app.util.AppDirs;

/**
 * Makes pictures ready for a multipart upload: each one is compressed into its own upload file,
 * one after another, and the callback gets them under their part names; one that can't be
 * compressed fails the whole upload.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    public static void upload(List<FileUploadManager.FileInfoBean> files, ImageUploadCallback callback) {
        callback.onStart();
        compress(new ArrayList<>(files), new ArrayList<>(), callback);
    }

    private static void compress(List<FileUploadManager.FileInfoBean> files, ArrayList<FileUploadManager.FileInfoBean> done,
                                 ImageUploadCallback callback) {
        if (done.size() == files.size()) {
            callback.onSuccess(done);
            return;
        }
        FileUploadManager.FileInfoBean file = files.get(done.size());
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.outfile = AppDirs.getUploadPath(done.size());
        Tiny.getInstance().source(file.getPathUrl()).asFile().withOptions(options).compress((isSuccess, outfile, t) -> {
            if (!isSuccess) {
                callback.onFail();
                return;
            }
            done.add(new FileUploadManager.FileInfoBean(file.getTagName(), outfile));
            compress(files, done, callback);
        });
    }
}
