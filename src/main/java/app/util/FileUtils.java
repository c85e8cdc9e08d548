package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import app.common.StringUtils;
import app.config.AppConfigUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public final class FileUtils
{
    public static String cacheDir;
    static
    {
        // External cache is used when storage is mounted or not removable. If getExternalCacheDir
        // returns null, the standard Android/data path is built by hand.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
        {
            final Context app = AppConfigUtils.getContext();
            File cacheDir = null;
            cacheDir = app.getExternalCacheDir();
            if (cacheDir == null)
            {
                final String cacheDirPath = File.separator + "Android/data/"
                        + app.getPackageName() + "/cache/";
                cacheDir = new File(Environment.getExternalStorageDirectory().getPath()
                        + cacheDirPath);
            }
            FileUtils.cacheDir = cacheDir.getPath();
        }
        else
        {
            FileUtils.cacheDir = AppConfigUtils.getContext().getCacheDir().getPath();
        }
    }

    /**
     * Recycles the bitmap, so the caller must not use it afterwards. PNG is lossless, so the
     * quality argument has no effect.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap)
    {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        bitmap.recycle();
        final byte[] data = outputStream.toByteArray();
        try
        {
            outputStream.close();
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Check if the target file path is non-empty and valid
     *
     * @param target The target file path
     */
    public static boolean isNonEmptyValid(final String target)
    {
        return !TextUtils.isEmpty(target) && isValid(target);
    }

    /**
     * Check if the target file path is valid
     *
     * @param target The target file path
     */
    public static boolean isValid(final String target)
    {
        return StringUtils.isValidFilePath(target);
    }

    /**
     * Create a file in a sub directory of the cache directory, creating the directory if needed.
     */
    public static File createCacheFile(final String name, final String extName)
    {
        // extName is used as a subdirectory name. IO errors are only logged, so the returned File
        // may not exist.
        final File parentDir = new File(cacheDir + File.separator + extName);
        final File cacheFile = new File(cacheDir + File.separator + extName + File.separator + name);

        try
        {
            if (!parentDir.exists())
            {
                parentDir.mkdirs();
            }
            if (!cacheFile.exists())
            {
                cacheFile.createNewFile();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return cacheFile;
    }

    /**
     * Delete a target file recursively
     *
     * @param targetFile
     */
    public static void deleteRecursively(File targetFile)
    {
        // Children are deleted before their directory, since File.delete fails on a non-empty
        // directory. listFiles returns null on an IO error, and then only the delete of the
        // directory itself is attempted.
        if (!targetFile.exists())
        {
            return;
        }

        if (targetFile.isFile())
        {
            targetFile.delete();
            return;
        }

        if (targetFile.isDirectory())
        {
            File[] childFiles = targetFile.listFiles();
            if (childFiles == null || childFiles.length == 0)
            {
                targetFile.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++)
            {
                deleteRecursively(childFiles[i]);
            }
            targetFile.delete();
        }
    }

    /**
     * A folder name for what an address or name keeps on disk: the MD5 of the text in hex, so the
     * same address always lands in the same folder and any text gives a safe name.
     */
    public static String toDirName(String text)
    {
        try
        {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest)
            {
                name.append(String.format("%02x", b & 0xFF));
            }
            return name.toString();
        }
        catch (Exception e)
        {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Get the extension name of a target file.
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName)
    {
        // Returns the text after the last dot, for example "a.tar.gz" gives "gz". With no dot, a
        // trailing dot, or null or empty input, the input is returned unchanged.
        if ((null != fileName) && (fileName.length() > 0))
        {
            int dotPosition = fileName.lastIndexOf('.');
            if ((dotPosition > -1) && (dotPosition < (fileName.length() - 1)))
            {
                return fileName.substring(dotPosition + 1);
            }
        }
        return fileName;
    }

    /**
     * Counts the size of a file by reading it; 0 or a partial count on error.
     */
    public static long getFileSize(File f)
    {
        // Reads the whole file to count its bytes.
        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1)
            {
                size += length;
            }
            fis.close();
        }
        catch (Exception e) {

        }
        finally {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
        return size;
    }

    public static String getFileNameWithoutExtension(String src)
    {
        if (TextUtils.isEmpty(src))
        {
            return null;
        }
        // Results: "/a/b.txt" and "b.txt" give "b"; "/a/b" and "/a.d/b" give "b", as the name has
        // no extension.
        int pathIndex = src.lastIndexOf("/");
        int extIndex = src.lastIndexOf(".");
        if (pathIndex >= extIndex)
        {
            return src.substring(pathIndex + 1);
        }
        else if (pathIndex != -1)
        {
            if (extIndex != -1)
            {
                return src.substring(pathIndex + 1, extIndex);
            }
            else
            {
                return src.substring(pathIndex + 1, src.length());
            }
        }
        return src.substring(0, extIndex);
    }

    /**
     * Formats a byte count with a B, KB, MB, GB or TB unit; the value is truncated to a whole unit.
     */
    public static String formatFileSize(long size)
    {
        // Integer division happens before BigDecimal, so the two decimals are always .00. For
        // example, 1536 gives "1.00KB" and 1023 gives "1023B".
        long one_k = 1024;
        long one_m = one_k * one_k;
        long one_g = one_k * one_m;
        long one_t = one_k * one_g;

        long i = size;
        i = i / one_k;
        if (i < 1)
        {
            return size + "B";
        }

        i /= one_k;
        if (i < 1)
        {
            return new BigDecimal(String.valueOf(size / one_k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        i /= one_k;
        if (i < 1)
        {
            return new BigDecimal(String.valueOf(size / one_m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        i /= one_k;
        if (i < 1)
        {
            return new BigDecimal(String.valueOf(size / one_g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        else
        {
            return new BigDecimal(size / one_t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    public static boolean isImageExtension(String extension)
    {
        if (TextUtils.isEmpty(extension))
        {
            return false;
        }
        // Compared case-insensitively; for example, "JPG" matches.
        boolean validImageExtension = extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("jpeg");
        return validImageExtension;
    }

    /**
     * 删除文件/文件夹
     * @param filePath
     */
    public static void deleteFile(String filePath)
    {
        File file = new File(filePath);
        deleteRecursively(file);
    }
}
