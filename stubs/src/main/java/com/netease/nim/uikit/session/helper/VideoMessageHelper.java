package com.netease.nim.uikit.session.helper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;

/**
 * Stand-in for the NIM UI kit's VideoMessageHelper
 * (com.netease.nim.uikit.session.helper.VideoMessageHelper): picks a video, from the camera or from
 * the device's files, and hands its file to the listener.
 */
public class VideoMessageHelper {

    public interface VideoMessageHelperListener {
        void onVideoPicked(File file, String md5);
    }

    private final Activity activity;
    private final VideoMessageHelperListener listener;
    private File videoFile;

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void chooseVideoFromSystemCamera(int requestCode, int maxDurationSeconds) {
        videoFile = new File(StorageUtil.getWritePath(System.currentTimeMillis() + ".mp4", StorageType.TYPE_VIDEO));
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationSeconds);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        activity.startActivityForResult(intent, requestCode);
    }

    public void chooseVideoFromLocal(int requestCode, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onCaptureVideoResult(Intent data) {
        if (videoFile != null && videoFile.exists()) {
            listener.onVideoPicked(videoFile, null);
        }
    }

    /**
     * False, with the message shown, when no file came back or it is larger than maxSize.
     */
    public boolean onGetLocalVideoResult(Intent data, long maxSize, String tooLargeMessage) {
        String path = data == null || data.getData() == null ? null : pathOf(data.getData());
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.length() > maxSize) {
            Toast.makeText(activity, tooLargeMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
        listener.onVideoPicked(file, null);
        return true;
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
