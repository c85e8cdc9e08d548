/*
 * Builds the parts of a multipart form upload: first the text fields in sorted key order, then one
 * file part for each local path that exists. getParts first merges device info into the caller's
 * map and adds a "sign" field computed by ParaSignUtil over that same map, while getPartsForAuth
 * sends the map as given and adds no sign. When a ProgressObserver is passed, each file body
 * reports into its own observable, and these are merged so the one observer follows all files.
 */
package com.zalterel.brivirel.networklib.util;

import android.text.TextUtils;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.zalterel.brivirel.networklib.progress.FileObservable;
import com.zalterel.brivirel.networklib.progress.FileProgressListener;
import com.zalterel.brivirel.networklib.progress.FileProgressRequestBody;
import com.zalterel.brivirel.networklib.progress.ProgressObservable;
import com.zalterel.brivirel.networklib.progress.ProgressObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import app.logging.MarsLogger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultPartUtil {
    private static final String TOKEN_KEY = "token";
    private static final String LOG_TAG = "MultPartUtil";

    /**
     * These overloads default the media type to application/octet-stream; getParts and
     * getPartsForAuth pass a null observer, so no progress is reported.
     */
    public static List<MultipartBody.Part> getParts(Map<String, String> map, List<FileUploadManager.FileInfoBean> filePathUrls) {
        return getParts(map, filePathUrls, MediaType.parse("application/octet-stream"), null);
    }

    public static List<MultipartBody.Part> getPartsWithProgress(Map<String, String> map, final List<FileUploadManager.FileInfoBean> filePathUrls, ProgressObserver observer) {
        return getParts(map, filePathUrls, MediaType.parse("application/octet-stream"), observer);
    }

    public static List<MultipartBody.Part> getPartsForAuth(Map<String, String> map, final List<FileUploadManager.FileInfoBean> filePathUrls) {
        return getPartsForAuth(map, filePathUrls, MediaType.parse("application/octet-stream"), null);
    }

    /**
     * Changes the caller's map: putAll adds the phone info entries and overwrites any keys with
     * the same name, so those values are both sent and signed.
     */
    public static List<MultipartBody.Part> getParts(Map<String, String> map, final List<FileUploadManager.FileInfoBean> filePathUrls, MediaType mediaType, ProgressObserver observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        map.putAll(GlobalContext.getApp().getPhoneInfoMap());
        // 将参数按key的字典顺序排列，这样保证一致
        Object[] keys = ParaSignUtil.getSortkeyArray(map);
        // Entries with a null value are skipped here, and mapToString also leaves them out of the
        // signature, so the fields that are sent and the fields that are signed stay the same.
        for (Object key : keys) {
            if (map.get(key) != null) {
                builder.addFormDataPart((String) key, map.get(key));
            }
        }
        // The sign is computed after the merge, so it covers the device fields too; the "sign"
        // field itself is never part of the signed string.
        String signValue = ParaSignUtil.getSignValue(map);
        // 加上sign字段
        builder.addFormDataPart("sign", signValue);

        // A null observer selects plain file bodies; any other value wraps each file in a
        // progress-reporting body.
        if (observer == null) {
            buildFileParamsNormal(builder, filePathUrls, mediaType);
        } else {
            buildFileParamsWithProgress(builder, filePathUrls, mediaType, observer);
        }

        return builder.build().parts();
    }

    /**
     * Works like getParts, but it does not add phone info and does not add a sign field; the map
     * is sent only in sorted order.
     */
    public static List<MultipartBody.Part> getPartsForAuth(Map<String, String> map, final List<FileUploadManager.FileInfoBean> filePathUrls, MediaType mediaType, ProgressObserver observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Object[] keys = ParaSignUtil.getSortkeyArray(map);
        for (Object key : keys) {
            if (map.get(key) != null) {
                builder.addFormDataPart((String) key, map.get(key));
            }
        }

        if (observer == null) {
            buildFileParamsNormal(builder, filePathUrls, mediaType);
        } else {
            buildFileParamsWithProgress(builder, filePathUrls, mediaType, observer);
        }

        return builder.build().parts();
    }

    /**
     * Entries with an empty path are skipped without a message, and missing files are logged and
     * skipped, so the result can hold fewer file parts than the list has entries. The bean's tag
     * gives the part name and the file's own name gives the filename.
     */
    private static void buildFileParamsNormal(MultipartBody.Builder builder, List<FileUploadManager.FileInfoBean> filePathUrls, MediaType mediaType) {
        if (filePathUrls != null && !filePathUrls.isEmpty()) {
            for (int i = 0; i < filePathUrls.size(); i++) {
                String pathUrl = filePathUrls.get(i).getPathUrl();
                if (!TextUtils.isEmpty(pathUrl)) {
                    File file = new File(pathUrl);
                    if (!file.exists()) {
                        MarsLogger.warn(LOG_TAG, pathUrl + "not exist");
                        continue;
                    }
                    String tagName = filePathUrls.get(i).getTagName();
                    String fileName = file.getName();
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    builder.addPart(MultipartBody.Part.createFormData(tagName, fileName, requestBody));
                }
            }
        }

    }

    private static void buildFileParamsWithProgress(MultipartBody.Builder builder, final List<FileUploadManager.FileInfoBean> filePathUrls, MediaType mediaType, ProgressObserver observer) {
        if (filePathUrls != null && !filePathUrls.isEmpty()) {
            ArrayList<Observable> observerables = new ArrayList<>();
            for (int i = 0; i < filePathUrls.size(); i++) {
                String pathUrl = filePathUrls.get(i).getPathUrl();
                if (!TextUtils.isEmpty(pathUrl)) {
                    File file = new File(pathUrl);
                    // Unlike the plain path, a missing file is skipped here without logging.
                    if (!file.exists()) {
                        continue;
                    }
                    // Each observable is sized by the file's byte length when the part is built,
                    // which gives the total that its progress is measured against.
                    ProgressObservable observable = new ProgressObservable(file.length());
                    observerables.add(observable);

                    String tagName = filePathUrls.get(i).getTagName();
                    String fileName = file.getName();
                    RequestBody requestBody = new FileProgressRequestBody(file, mediaType, new FileProgressListener() {
                        @Override
                        public void onProgress(long percentage, boolean isDone) {
                            // Called as the body is written, this moves the file's progress and
                            // done flag into its own observable, which feeds the merged one.
                            observable.setData(percentage, isDone);
                        }
                    });
                    builder.addPart(MultipartBody.Part.createFormData(tagName, fileName, requestBody));
                }
            }
            // The observer is registered once, on the merged observable, after all files have been
            // wrapped.
            FileObservable.merge(observerables).addObserver(observer);
        }


    }
}
