/*
 * Packs a collection of files and directory trees into one zip archive at a given path. zipFiles
 * opens a single ZipOutputStream and hands each top-level file to addToZip. addToZip recurses
 * through directories, builds each entry name from its parent's name, and streams file contents in
 * 8 KB chunks. Every recursive call writes to the same stream, so entries appear in traversal
 * order, and only zipFiles finishes and closes that stream.
 */
package app.click;

import app.common.StringUtils;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    /**
     * Directories recurse with their own entry name as the new parent, and plain files become
     * entries. Example: directory docs passed with parentPath "" is named docs, so its child a.txt
     * becomes docs + File.separator + a.txt.
     */
    private static boolean addToZip(File file, String parentPath, ZipOutputStream zipOutputStream) throws IOException {
        StringBuilder builder = StringUtils.newBuilder(parentPath);
        // Scans for any non-whitespace character; null, empty and whitespace-only parent paths all
        // count as blank.
        boolean blank;
        if (parentPath == null) {
            blank = true;
        } else {
            int length = parentPath.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    blank = true;
                    break;
                } else if (!Character.isWhitespace(parentPath.charAt(i))) {
                    blank = false;
                    break;
                } else {
                    i++;
                }
            }
        }
        // Top-level entries get no leading separator.
        String entryName = builder.append(blank ? "" : File.separator).append(file.getName()).toString();
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // A directory with no children, or whose listing returns null, is stored as one entry
            // ending in "/" (e.g. docs/empty/) so it still appears in the archive.
            if (listFiles == null || listFiles.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(entryName + "/");
                zipEntry.setComment(null);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            } else {
                for (File child : listFiles) {
                    if (!addToZip(child, entryName, zipOutputStream)) {
                        return false;
                    }
                }
            }
        } else {
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                ZipEntry fileEntry = new ZipEntry(entryName);
                fileEntry.setComment(null);
                zipOutputStream.putNextEntry(fileEntry);
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                zipOutputStream.closeEntry();
            } catch (Throwable th) {
                // Closes the input before rethrowing so a failed read or entry write does not leak
                // the file handle.
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                throw th;
            }
            bufferedInputStream.close();
        }
        return true;
    }

    /**
     * Returns false without creating a file when zipPath is null or empty; an empty collection
     * still yields an archive with no entries and returns true.
     */
    public static boolean zipFiles(Collection<File> collection, String zipPath) throws IOException {
        boolean zipped = false;
        if (!TextUtils.isEmpty(zipPath)) {
            ZipOutputStream zipOutputStream = null;
            try {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
                zipped = true;
                for (File file : collection) {
                    if (!addToZip(file, "", zipOutputStream)) {
                        zipped = false;
                        break;
                    }
                }
            } catch (Throwable th) {
                // On failure the stream is still finished and then closed before the exception
                // propagates; close runs even if finish throws.
                if (zipOutputStream != null) {
                    try {
                        zipOutputStream.finish();
                    } finally {
                        zipOutputStream.close();
                    }
                }
                throw th;
            }
            try {
                zipOutputStream.finish();
            } finally {
                zipOutputStream.close();
            }
        }
        return zipped;
    }
}
