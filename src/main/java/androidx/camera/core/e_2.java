package androidx.camera.core;

import java.io.File;

import app.util.AppDirs;
import app.util.Md5;

/**
 * An event with no data, posted on the event bus when a report has been submitted or changed so
 * that the lists showing reports reload; and where a downloaded video is kept. App code that
 * minification placed in this library package.
 */
public class e_2 {

    /**
     * The file a video URL is downloaded to: the MD5 of the URL in the app's file folder, with
     * ".mp4". The same URL always gives the same path, so a finished download is found again.
     */
    public static String videoFilePath(String videoUrl) {
        return AppDirs.fileDir + File.separator + new Md5().hashString(videoUrl) + ".mp4";
    }
}
