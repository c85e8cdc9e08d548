package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

import com.netease.nim.uikit.NimUIKit;

import java.io.File;

/**
 * Stand-in for the NIM UI kit's StorageUtil
 * (com.netease.nim.uikit.common.util.storage.StorageUtil): where the kit writes files: below the
 * app's external files folder (or its files folder).
 */
public class StorageUtil {

    private static File root() {
        File dir = NimUIKit.getContext().getExternalFilesDir(null);
        return dir != null ? dir : NimUIKit.getContext().getFilesDir();
    }

    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(root(), "nim/" + type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    public static String getSystemImagePath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(dir, "Camera").getAbsolutePath() + "/";
    }
}
