package com.netease.nim.uikit.common.util.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the NIM UI kit's AttachmentStore
 * (com.netease.nim.uikit.common.util.file.AttachmentStore): copies files.
 */
public class AttachmentStore {

    /**
     * Returns the number of bytes copied, or -1 when the copy failed.
     */
    public static long copy(String srcPath, String dstPath) {
        long total = 0;
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        } catch (IOException e) {
            return -1;
        }
        return total;
    }
}
