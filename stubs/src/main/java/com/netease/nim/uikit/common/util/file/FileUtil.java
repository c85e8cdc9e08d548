package com.netease.nim.uikit.common.util.file;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the NIM UI kit's FileUtil (com.netease.nim.uikit.common.util.file.FileUtil): file
 * names, MIME types and sizes.
 */
public class FileUtil {

    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        return dot > -1 && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
    }

    public static String getMimeType(String filePath) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionName(filePath).toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
