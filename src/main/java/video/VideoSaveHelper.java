package video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.ImageUtils;
import app.util.AppDirs;

/**
 * Where a played video is downloaded to, and its copy into the phone's video album.
 */
public final class VideoSaveHelper {

    private VideoSaveHelper() {
    }

    /** The download file of the video at the url: one file per address, under the app's video folder. */
    public static String getSavePath(String url) {
        return AppDirs.appRootDir + "/video/" + ImageUtils.md5(url) + ".mp4";
    }

    /** Copies the downloaded file into the album's Movies folder; false when it cannot. */
    public static boolean saveToAlbum(String path, Context context) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
